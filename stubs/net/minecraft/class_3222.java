// Stand-in for Minecraft's ServerPlayerEntity.
package net.minecraft;

import java.util.UUID;

public class class_3222 extends class_1657 {
	/**
	 * Built from a name, UUID and position, unlike the game's ServerPlayerEntity, whose
	 * constructor takes the server, world and profile.
	 */
	public class_3222(String name, UUID uuid, class_243 pos) { super(name, uuid, pos); }
}
