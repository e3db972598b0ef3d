// Stand-in for Minecraft's VertexConsumerProvider. No renderer: Immediate queues text draws and
// its draw() moves them to the list of what was drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_4597 {
	List<class_327.Draw> queued();

	class class_4598 implements class_4597 {
		private final List<class_327.Draw> queued = new ArrayList<>();
		public final List<class_327.Draw> drawn = new ArrayList<>();

		public List<class_327.Draw> queued() { return queued; }

		public void method_22993() { drawn.addAll(queued); queued.clear(); }
	}
}
