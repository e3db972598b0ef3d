// Stand-in for Minecraft's TextRenderer. No renderer: each draw is queued as a record of the text,
// colours, light and the world position of the text's origin.
package net.minecraft;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_327 {
	public record Draw(String text, int colour, int background, int light, class_243 pos) {}

	public enum class_6415 { field_33993 }

	public int method_1727(String text) { return 6 * text.length(); }

	public void method_27521(String text, float x, float y, int colour, boolean shadow, Matrix4f matrix, class_4597 consumers, class_6415 layer, int background, int light) {
		Vector3f v = matrix.transformPosition(new Vector3f(x, y, 0));
		class_243 camera = class_310.method_1551().method_1561().field_4686.method_19326();
		consumers.queued().add(new Draw(text, colour, background, light, camera.method_1031(v.x, v.y, v.z)));
	}
}
