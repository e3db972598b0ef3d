// Stand-in for Minecraft's integrated server: a task queue that its tick runs, and a player list.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.class_3324;

public class MinecraftServer {
	private final class_3324 playerManager = new class_3324();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public class_3324 method_3760() { return playerManager; }

	public void execute(Runnable task) { tasks.add(task); }

	public void tick() { for (Runnable task; (task = tasks.poll()) != null; ) task.run(); }
}
