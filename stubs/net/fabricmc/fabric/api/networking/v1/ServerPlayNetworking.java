// Stand-in for Fabric API's server networking. The local player's packets go to this JVM's client;
// those to players whose clients run elsewhere are recorded for the game stand-in to print.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBufUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class ServerPlayNetworking {
	private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();
	public static final List<String> SENT_ELSEWHERE = new ArrayList<>();

	public interface PlayChannelHandler {
		void receive(MinecraftServer server, class_3222 player, Object handler, class_2540 buf, Object responseSender);
	}

	public static void registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) { RECEIVERS.put(id, handler); }

	public static void send(class_3222 player, class_2960 id, class_2540 buf) {
		class_1657 local = class_310.method_1551().field_1724;
		if (local != null && local.method_5667().equals(player.method_5667()))
			ClientPlayNetworking.receive(id, buf.copy());
		else
			SENT_ELSEWHERE.add("to " + player.name + ": " + id + " " + ByteBufUtil.hexDump(buf.buf));
	}

	/** A packet from the client of the joined player with that UUID. */
	public static void receive(MinecraftServer server, UUID sender, class_2960 id, class_2540 buf) {
		for (class_3222 player : server.method_3760().method_14571())
			if (player.method_5667().equals(sender) && RECEIVERS.containsKey(id))
				RECEIVERS.get(id).receive(server, player, null, buf, null);
	}
}
