// Stand-in for Fabric API's world render context.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4587;

public interface WorldRenderContext {
	class_4587 matrixStack();
}
