/*
 * Loads the saved config before registering the client events and receiver, so the first indicator
 * drawn already uses the stored values.
 */
package net.zendenor.sci;

import net.zendenor.sci.config.SimpleChatIndicatorConfig;
import net.fabricmc.api.ClientModInitializer;

public class SimpleChatIndicatorClient implements ClientModInitializer
{
    @Override
    public void onInitializeClient()
    {
        SimpleChatIndicatorConfig.HANDLER.load();
        ChatIndicatorManager.initClientEvents();
        ChatIndicatorManager.initClientNetworking();
    }
}
