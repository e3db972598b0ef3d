/*
 * Holds the indicator settings as public mutable fields and stores them as pretty-printed JSON5
 * through a static YetAnotherConfigLib handler. The client loads it at start-up, the renderer
 * reads HANDLER.instance() every frame, and the settings screen writes and saves it.
 */
package net.zendenor.sci.config;

import com.google.gson.GsonBuilder;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import java.awt.Color;

import net.zendenor.sci.SimpleChatIndicator;
import net.fabricmc.loader.api.FabricLoader;

public class SimpleChatIndicatorConfig
{
    public static ConfigClassHandler<SimpleChatIndicatorConfig> HANDLER = ConfigClassHandler.createBuilder(SimpleChatIndicatorConfig.class)
            .id(SimpleChatIndicator.id("simple_chat_indicator_config"))
            .serializer(config -> GsonConfigSerializerBuilder.create(config)
                    .setPath(FabricLoader.getInstance().getConfigDir().resolve("simple_chat_indicator.json5"))
                    .appendGsonBuilder(GsonBuilder::setPrettyPrinting)
                    .setJson5(true)
                    .build())
            .build();

    @SerialEntry(comment = "Amplitude of indicator floating up/down")
    public double INDICATOR_FLOATING_AMPLITUDE = 0.1;

    @SerialEntry(comment = "How fast the indicator floats up/down")
    public double INDICATOR_FLOATING_SPEED = 0.3;

    @SerialEntry(comment = "How fast the indicator fades")
    public double INDICATOR_FADE_SPEED = 0.005;

    /**
     * Milliseconds per dot step; the renderer divides timeMillis by it, and the settings slider
     * keeps it between 1 and 500.
     */
    @SerialEntry(comment = "How fast the indicator's text cycles")
    public int INDICATOR_TEXT_CYCLE_DURATION = 500;

    @SerialEntry(comment = "Color of the text background")
    public Color INDICATOR_TEXT_BACKGROUND_COLOR = new Color(0x88000000, true);

    @SerialEntry(comment = "Color of the text")
    public Color INDICATOR_TEXT_COLOR = new Color(0xCCCCCC);

    @SerialEntry(comment = "Vertical offset of indicator")
    public double INDICATOR_Y_OFFSET = 0.0;
}
