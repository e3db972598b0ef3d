// Stand-in for Fabric API's client networking: the client's connection to its integrated server.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;

public class ClientPlayNetworking {
	private static final Map<class_2960, PlayChannelHandler> RECEIVERS = new HashMap<>();

	public interface PlayChannelHandler {
		void receive(class_310 client, Object handler, class_2540 buf, Object responseSender);
	}

	public static void registerGlobalReceiver(class_2960 id, PlayChannelHandler handler) { RECEIVERS.put(id, handler); }

	/** Reaches the server as the local player's packet; with no local player there is no connection. */
	public static void send(class_2960 id, class_2540 buf) {
		class_310 client = class_310.method_1551();
		if (client.field_1724 != null)
			ServerPlayNetworking.receive(client.server, client.field_1724.method_5667(), id, buf.copy());
	}

	/** A packet from the server; one on an id that has no receiver is dropped. */
	public static void receive(class_2960 id, class_2540 buf) {
		PlayChannelHandler handler = RECEIVERS.get(id);
		if (handler != null)
			handler.receive(class_310.method_1551(), null, buf, null);
	}
}
