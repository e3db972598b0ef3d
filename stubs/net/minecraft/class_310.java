// Stand-in for Minecraft's MinecraftClient: the one client in this JVM, beside its integrated server.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.server.MinecraftServer;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_1657 field_1724;
	public class_437 field_1755;
	public class_638 field_1687;
	public final class_327 field_1772 = new class_327();
	public MinecraftServer server;
	private final class_898 entityRenderDispatcher = new class_898();
	private final class_4599 bufferBuilders = new class_4599();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public static class_310 method_1551() { return INSTANCE; }

	public class_898 method_1561() { return entityRenderDispatcher; }

	public class_4599 method_22940() { return bufferBuilders; }

	public void execute(Runnable task) { tasks.add(task); }

	/** One client tick: the queued tasks, then the end-of-tick event. */
	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null; ) task.run();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	/** One frame: the camera at the local player's eyes, then the last world render event. */
	public void render() {
		if (field_1724 != null) entityRenderDispatcher.field_4686.pos = field_1724.method_19538().method_1031(0, 1.62, 0);
		class_4587 matrices = new class_4587();
		WorldRenderEvents.LAST.invoker().onLast(() -> matrices);
	}
}
