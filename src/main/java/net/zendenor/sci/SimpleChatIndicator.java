/*
 * Common entry point that registers the server receiver for typing packets and builds namespaced
 * ids by pairing MOD_ID with a name, e.g. "sci" with "player_chatting".
 */
package net.zendenor.sci;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleChatIndicator implements ModInitializer
{
	public static final String MOD_ID = "sci";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() { ChatIndicatorManager.initServerNetworking(); }

	public static class_2960 id(String name) { return new class_2960(MOD_ID, name); }
}
