// Stand-in for the game: one client in this JVM with its integrated server. It loads the mod's
// entrypoints from fabric.mod.json, then takes a player's commands from standard input.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import java.awt.Color;
import java.io.File;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import net.zendenor.sci.ChatIndicatorManager;

/**
 * Unlike Minecraft's Main, which parses launch options and opens a game window, this main takes
 * only an optional player name (default "Player") and prints what run returns for each input line,
 * and the server and client tick only when a tick command asks, server first in each round,
 * instead of on their own clocks.
 */
public class Main {
	static final class_310 client = class_310.method_1551();
	static final MinecraftServer server = new MinecraftServer();

	public static void main(String[] args) {
		start(args.length > 0 ? args[0] : "Player");
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("quit"); )
			System.out.print(run(line));
	}

	/** Starts the server and the client with a local player at 0 64 0, then the mod's entrypoints. */
	public static void start(String name) {
		client.server = server;
		client.field_1687 = new class_638();
		client.field_1724 = join(name, 0, 64, 0);
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}

	/** Adds a player on the server and in the client's world; returns the client's copy. */
	static class_1657 join(String name, double x, double y, double z) {
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes());
		server.method_3760().method_14571().add(new class_3222(name, uuid, new class_243(x, y, z)));
		class_1657 player = new class_1657(name, uuid, new class_243(x, y, z));
		client.field_1687.method_18456().add(player);
		return player;
	}

	/** Runs one command and returns what it prints. */
	@SuppressWarnings("unchecked")
	public static String run(String line) {
		String[] a = line.split("\\s+");
		StringBuilder out = new StringBuilder();
		try {
			switch (a[0]) {
				case "join" -> out.append(join(a[1], Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4])).name).append(" joined\n");
				case "chat" -> client.field_1755 = new class_408();
				case "close" -> client.field_1755 = null;
				case "typing" -> {
					// NAME's own client, with its copy of the mod, reports its chat state.
					class_1657 sender = client.field_1687.method_18456().stream().filter(p -> p.name.equals(a[1]) && a[2].matches("true|false")).findFirst()
							.orElseThrow(() -> new IllegalArgumentException("no player " + a[1] + " or not true|false"));
					class_2540 buf = PacketByteBufs.create();
					buf.writeBoolean(Boolean.parseBoolean(a[2]));
					ServerPlayNetworking.receive(server, sender.method_5667(), ChatIndicatorManager.CHATTING_PACKET_ID, buf);
				}
				case "tick" -> {
					for (int i = a.length > 1 ? Integer.parseInt(a[1]) : 1; i > 0; i--) {
						server.tick();
						client.tick();
					}
					ServerPlayNetworking.SENT_ELSEWHERE.forEach(packet -> out.append(packet).append('\n'));
					ServerPlayNetworking.SENT_ELSEWHERE.clear();
				}
				case "frame" -> {
					for (class_327.Draw d : frame())
						out.append(String.format("\"%s\" colour %08X background %08X at %.3f %.3f %.3f%n", d.text(), d.colour(), d.background(), d.pos().field_1352, d.pos().field_1351, d.pos().field_1350));
				}
				case "config" -> {
					client.field_1755 = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0).getModConfigScreenFactory().create(client.field_1755);
					var options = screen().options;
					for (int i = 0; i < options.size(); i++)
						out.append(String.format("%d. %s = %s (default %s)%n", i + 1, options.get(i).name().string(), show(options.get(i).pendingValue()), show(options.get(i).defaultValue())));
				}
				case "set", "reset" -> {
					Option<Object> o = (Option<Object>) screen().options.get(Integer.parseInt(a[1]) - 1);
					if (a[0].equals("reset"))
						o.requestSetDefault();
					else
						o.requestSet(o.defaultValue() instanceof Integer ? Integer.valueOf(a[2])
								: o.defaultValue() instanceof Double ? (Object) Double.valueOf(a[2]) : new Color((int) Long.parseLong(a[2], 16), true));
					out.append(o.name().string()).append(" = ").append(show(o.pendingValue())).append('\n');
				}
				case "save" -> {
					screen().save();
					for (File file : FabricLoader.getInstance().getConfigDir().toFile().listFiles())
						out.append("saved ").append(file).append('\n');
				}
				default -> out.append("unknown command: ").append(line).append('\n');
			}
		} catch (IndexOutOfBoundsException | IllegalArgumentException | IllegalStateException e) {
			out.append("bad argument: ").append(line).append(" (").append(e.getMessage()).append(")\n");
		}
		return out.toString();
	}

	/** Renders one frame and returns the indicators drawn in it. */
	public static List<class_327.Draw> frame() {
		client.render();
		List<class_327.Draw> drawn = List.copyOf(client.method_22940().method_23000().drawn);
		client.method_22940().method_23000().drawn.clear();
		return drawn;
	}

	static YetAnotherConfigLib.Screen screen() {
		if (client.field_1755 instanceof YetAnotherConfigLib.Screen screen)
			return screen;
		throw new IllegalStateException("no config screen is open");
	}

	static String show(Object value) { return value instanceof Color c ? String.format("%08X", c.getRGB()) : String.valueOf(value); }
}
