// Stand-in for Minecraft's PlayerEntity: a name, a UUID and a position given by whoever creates it.
package net.minecraft;

import java.util.UUID;

public class class_1657 {
	public final String name;
	private final UUID uuid;
	private final class_243 pos;

	public class_1657(String name, UUID uuid, class_243 pos) { this.name = name; this.uuid = uuid; this.pos = pos; }

	public class_243 method_19538() { return pos; }

	public float method_17682() { return 1.8f; }

	public UUID method_5667() { return uuid; }
}
