/*
 * Drives the mod through text commands to the game's Main and checks what comes out: packets
 * relayed to Alice as printed lines, the UUIDs in ChatIndicatorManager, the text draws of one
 * rendered frame, and the saved config file. The client, the config handler's live instance and
 * the file path are shared by every test, so order matters: startGame writes a file before the
 * client starts and joins Alice, and reset runs before each test to undo what the previous one
 * left behind. The expected numbers are the defaults that the config screen test prints: fade
 * speed 0.005, floating amplitude 0.1, floating speed 0.3.
 */
package net.zendenor.sci;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.client.main.Main;
import net.zendenor.sci.config.ModMenuIntegration;
import net.zendenor.sci.config.SimpleChatIndicatorConfig;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs the mod in the game stand-in: the local player "Player" at 0 64 0 and "Alice" at 3 64 4. */
class SimpleChatIndicatorTest
{
	static final class_310 client = class_310.method_1551();
	static final Path file = FabricLoader.getInstance().getConfigDir().resolve("simple_chat_indicator.json5");
	/**
	 * The handler's one live instance, which the mod also reads, so reset changes its fields in
	 * place instead of replacing it.
	 */
	static final SimpleChatIndicatorConfig config = SimpleChatIndicatorConfig.HANDLER.instance();
	static UUID player, alice;

	@BeforeAll
	static void startGame() throws Exception
	{
		Files.createDirectories(file.getParent());
		// Written before Main.start so that the load at client start reads 250; the // comment
		// also checks that a commented file parses.
		Files.writeString(file, "{ // saved earlier\n \"INDICATOR_TEXT_CYCLE_DURATION\": 250 }");
		Main.start("Player");
		assertEquals(250, config.INDICATOR_TEXT_CYCLE_DURATION, "the file is loaded at client start");
		run("join Alice 3 64 4");
		player = client.field_1724.method_5667();
		// Alice is read as the second entry of the client world's player list, after the local
		// player.
		alice = client.field_1687.method_18456().get(1).method_5667();
	}

	@BeforeEach
	void reset() throws Exception
	{
		// Closes the chat screen and clears Alice's typing so both are back at "not chatting", and
		// ticks twice so those changes are handled before the test begins.
		run("close", "typing Alice false", "tick 2", "frame");
		// Copies each public non-static field from a fresh instance, so values such as the 250
		// from the file or a cycle duration of 1 go back to their defaults; static fields like
		// HANDLER are skipped.
		for (Field field : SimpleChatIndicatorConfig.class.getFields())
			if (!Modifier.isStatic(field.getModifiers()))
				field.set(config, field.get(new SimpleChatIndicatorConfig()));
		Files.deleteIfExists(file);
	}

	/**
	 * Joins the output of each command in order; commands that print nothing add "".
	 */
	static String run(String... commands)
	{
		StringBuilder out = new StringBuilder();
		for (String command : commands)
			out.append(Main.run(command));
		return out.toString();
	}

	/**
	 * The line printed for a packet to Alice: the sender's UUID as 32 hex digits, most significant
	 * long first, then one byte, 01 for true and 00 for false. The local player's copy goes to
	 * this JVM's client, so it is never printed.
	 */
	static String relay(UUID sender, boolean chatting)
	{
		return "to Alice: sci:broadcast_player_chatting " + sender.toString().replace("-", "") + (chatting ? "01\n" : "00\n");
	}

	@Test
	void loaderCreatesTheThreeEntrypointsAndTheirReceiversAnswer()
	{
		assertEquals(List.of(SimpleChatIndicator.class, SimpleChatIndicatorClient.class, ModMenuIntegration.class),
				Stream.of("main", "client", "modmenu").map(key -> FabricLoader.getInstance().getEntrypoints(key, Object.class).get(0).getClass()).toList());
		assertEquals(relay(alice, true), run("typing Alice true", "tick"));
	}

	@Test
	void chatScreenIsReportedOncePerChangeAndNotWithoutPlayer()
	{
		// Five ticks with the screen open still give exactly one packet.
		assertEquals(relay(player, true), run("chat", "tick 5"));
		assertEquals(relay(player, false), run("close", "tick 5"));

		class_1657 local = client.field_1724;
		// With no local player the client has no connection, so nothing is sent even though the
		// chat screen is open.
		client.field_1724 = null;
		assertEquals("", run("chat", "tick 3"));
		client.field_1724 = local;
		// Once the player is back, the still-open chat screen is reported within two ticks.
		assertEquals(relay(player, true), run("tick 2"));
	}

	@Test
	void serverRelaysToEveryPlayerTheSenderIncluded()
	{
		assertEquals(relay(player, true), run("chat", "tick 2"));
		// The server's copy to the local player comes back to this client, so the sender lists
		// itself.
		assertEquals(List.of(player), ChatIndicatorManager.CHATTING_PLAYERS_UUID);
	}

	@Test
	void clientListsPlayersWhileTheyType()
	{
		run("typing Alice true", "tick");
		assertEquals(List.of(alice), ChatIndicatorManager.CHATTING_PLAYERS_UUID);
		run("typing Alice false", "tick");
		assertEquals(List.of(), ChatIndicatorManager.CHATTING_PLAYERS_UUID);
		// A rejoined client starts again from "not chatting" and may report true twice.
		run("typing Alice true", "typing Alice true", "typing Alice false", "tick");
		assertEquals(List.of(), ChatIndicatorManager.CHATTING_PLAYERS_UUID);
	}

	@Test
	void dotsPulseAndBobAboveTypingPlayersOnly()
	{
		run("typing Alice true", "tick");
		long before = System.currentTimeMillis();
		List<class_327.Draw> drawn = Main.frame();
		// The midpoint of the times before and after the frame stands in for the time the frame
		// was drawn.
		double seconds = (before + System.currentTimeMillis()) / 2000.0;
		assertEquals(1, drawn.size(), "only Alice types");
		class_327.Draw dots = drawn.get(0);
		// Alpha is (0.65 + 0.35·sin(t·2π·0.005))·255, which ranges from 76 to 255; at sin 0 it is
		// 165.75, checked as 165 within 1.
		assertEquals((int) ((0.65 + 0.35 * Math.sin(seconds * 2 * Math.PI * 0.005)) * 255), dots.colour() >>> 24, 1);
		assertEquals(0xCCCCCC, dots.colour() & 0xFFFFFF);
		assertEquals(0x88000000, dots.background());
		// The origin is Alice's x plus half the text width at 0.025 scale: "..." is 18 wide,
		// giving 3 + 0.025·18/2 = 3.225.
		assertEquals(3 + 0.025 * client.field_1772.method_1727(dots.text()) / 2, dots.pos().field_1352, 1e-4);
		// Height 1.8, plus 0.5, plus a bob of 0.1·sin(t·2π·0.3), with the default y offset of 0.
		assertEquals(64 + 1.8 + 0.5 + 0.1 * Math.sin(seconds * 2 * Math.PI * 0.3), dots.pos().field_1351, 1e-2);
		assertEquals(4, dots.pos().field_1350, 1e-4);

		config.INDICATOR_TEXT_CYCLE_DURATION = 1;
		Set<String> seen = new HashSet<>();
		while (seen.size() < 3 && System.currentTimeMillis() < before + 200)
		{
			long millis = System.currentTimeMillis();
			String text = Main.frame().get(0).text();
			// A sample counts only if the millisecond did not change during the frame. With a
			// cycle of 1 ms, millis ending in 5 gives 5 % 3 + 1 = 3 dots.
			if (millis == System.currentTimeMillis() && seen.add(text))
				assertEquals(".".repeat((int) (millis % 3) + 1), text);
		}
		assertEquals(3, seen.size());
	}

	@Test
	void fileKeepsCommentsAndIsLoadedUnclamped() throws Exception
	{
		config.INDICATOR_Y_OFFSET = 3.5;
		SimpleChatIndicatorConfig.HANDLER.save();
		String saved = Files.readString(file);
		assertTrue(saved.contains("  // Vertical offset of indicator\n  \"INDICATOR_Y_OFFSET\": 3.5\n"), saved);

		// 400 is far above the slider range, and "500" becomes "0" to set the cycle duration to 0;
		// load must keep both unchanged.
		Files.writeString(file, saved.replace("3.5", "400.0").replace("500", "0"));
		config.INDICATOR_Y_OFFSET = 0;
		SimpleChatIndicatorConfig.HANDLER.load();
		assertEquals(400.0, config.INDICATOR_Y_OFFSET);
		assertEquals(0, config.INDICATOR_TEXT_CYCLE_DURATION);
		assertEquals(0x88000000, config.INDICATOR_TEXT_BACKGROUND_COLOR.getRGB());
	}

	@Test
	void screenEditsTheSevenSettingsWithinTheirLimits() throws Exception
	{
		assertEquals("""
				1. Indicator Text Cycle Duration = 500 (default 500)
				2. Indicator Floating Amplitude = 0.1 (default 0.1)
				3. Indicator Floating Speed = 0.3 (default 0.3)
				4. Indicator Fade Speed = 0.005 (default 0.005)
				5. Indicator Text Background Color = 88000000 (default 88000000)
				6. Indicator Text Color = FFCCCCCC (default FFCCCCCC)
				7. Indicator Y-Offset = 0.0 (default 0.0)
				""", run("config"));
		// Each set is clamped and snapped: 0 becomes the minimum 1, 9 becomes 0.2 and 0.5, 0
		// becomes 0.01, and 12.3456 snaps to 12.35 on a 0.01 step; reset 7 returns to 0.0.
		assertEquals("""
				Indicator Text Cycle Duration = 1
				Indicator Floating Amplitude = 0.2
				Indicator Floating Speed = 0.01
				Indicator Fade Speed = 0.5
				Indicator Y-Offset = 12.35
				Indicator Y-Offset = 0.0
				""", run("set 1 0", "set 2 9", "set 3 0", "set 4 9", "set 7 12.3456", "reset 7"));

		run("typing Alice true", "tick");
		// Set before "config" so the new screen starts from 0 and saving keeps it, which removes
		// the bob; through the slider, 0 would become 0.01.
		config.INDICATOR_FLOATING_SPEED = 0;
		run("config", "set 7 20", "save");
		assertTrue(Files.readString(file).contains("\"INDICATOR_Y_OFFSET\": 20.0"));
		// An offset of 20 adds only 0.5, that is 20 × 0.025.
		assertEquals(64 + 1.8 + 0.5 + 0.5, Main.frame().get(0).pos().field_1351, 1e-4);
	}
}
