/*
 * Supplies a YetAnotherConfigLib settings screen when the ModMenu API asks for one. The screen
 * holds one category with one group of seven options, each bound through a getter and setter
 * lambda to a field of the shared SimpleChatIndicatorConfig instance. Setters write straight into
 * that instance, which the renderer reads again every frame, and the save action persists it
 * through HANDLER.save().
 */
package net.zendenor.sci.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;
import dev.isxander.yacl3.api.controller.DoubleSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;

import java.awt.Color;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ModMenuIntegration implements ModMenuApi
{
    /**
     * ModMenu calls this to get a factory, and the factory receives the screen that opened it as
     * parent.
     */
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory()
    {
        // A method reference, so a new screen with fresh bindings is built on each request.
        return this::buildConfigScreen;
    }

    /**
     * All colour options allow alpha, but only the background keeps it: the renderer masks the
     * text colour with 0xFFFFFF and applies its own pulsing alpha, while the background default
     * 0x88000000 is black at alpha 0x88. The Y-offset slider spans ±25 text units, which the
     * renderer negates and scales by 0.025, moving the text by up to 0.625. Floating amplitude
     * 0.01–0.2 sets how far the bob goes each way.
     */
    private class_437 buildConfigScreen(class_437 parent)
    {
        // Read once per screen; every getter and setter below works on this object, so it has to
        // be the same instance the renderer gets from HANDLER.instance().
        SimpleChatIndicatorConfig config = SimpleChatIndicatorConfig.HANDLER.instance();

        // Each binding takes the reset default, a getter and a setter; the defaults repeat the
        // field initialisers in SimpleChatIndicatorConfig and must be kept in step with them.
        // Slider limits bound only values set here: the cycle duration stays within 1–500, giving
        // the renderer's division a positive divisor, floating speed 0.01–0.5 means a bob period
        // from 100 down to 2 seconds, and the fade speed default 0.005 gives a 200 second pulse.
        return YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43470("My Mod Config"))
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("General"))
                        .tooltip(class_2561.method_43470("General settings for MyMod."))
                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43470("Basic Options"))
                                .description(OptionDescription.of(class_2561.method_43470("These are basic config options.")))
                                .option(Option.<Integer>createBuilder()
                                        .name(class_2561.method_43470("Indicator Text Cycle Duration"))
                                        .description(OptionDescription.of(class_2561.method_43470("How fast the indicator's text cycles")))
                                        .binding(
                                                500,
                                                () -> config.INDICATOR_TEXT_CYCLE_DURATION,
                                                newVal -> config.INDICATOR_TEXT_CYCLE_DURATION = newVal
                                        )
                                        .controller(opt -> IntegerSliderControllerBuilder
                                                .create(opt)
                                                .range(1, 500)
                                                .step(1))
                                        .build()
                                )
                                .option(Option.<Double>createBuilder()
                                        .name(class_2561.method_43470("Indicator Floating Amplitude"))
                                        .description(OptionDescription.of(class_2561.method_43470("Amplitude of indicator floating up/down")))
                                        .binding(
                                                0.1,
                                                () -> config.INDICATOR_FLOATING_AMPLITUDE,
                                                newVal -> config.INDICATOR_FLOATING_AMPLITUDE = newVal
                                        )
                                        .controller(opt -> DoubleSliderControllerBuilder
                                                .create(opt)
                                                .range(0.01, 0.2)
                                                .step(0.01))
                                        .build()
                                )
                                .option(Option.<Double>createBuilder()
                                        .name(class_2561.method_43470("Indicator Floating Speed"))
                                        .description(OptionDescription.of(class_2561.method_43470("How fast the indicator floats up/down")))
                                        .binding(
                                                0.3,
                                                () -> config.INDICATOR_FLOATING_SPEED,
                                                newVal -> config.INDICATOR_FLOATING_SPEED = newVal
                                        )
                                        .controller(opt -> DoubleSliderControllerBuilder
                                                .create(opt)
                                                .range(0.01, 0.5)
                                                .step(0.01))
                                        .build()
                                )
                                .option(Option.<Double>createBuilder()
                                        .name(class_2561.method_43470("Indicator Fade Speed"))
                                        .description(OptionDescription.of(class_2561.method_43470("How fast the indicator fades")))
                                        .binding(
                                                0.005,
                                                () -> config.INDICATOR_FADE_SPEED,
                                                newVal -> config.INDICATOR_FADE_SPEED = newVal
                                        )
                                        .controller(opt -> DoubleSliderControllerBuilder
                                                .create(opt)
                                                .range(0.001, 0.5)
                                                .step(0.01))
                                        .build()
                                )
                                .option(Option.<Color>createBuilder()
                                        .name(class_2561.method_43470("Indicator Text Background Color"))
                                        .description(OptionDescription.of(class_2561.method_43470("Color of indicator text background")))
                                        .binding(
                                                new Color(0x88000000, true),
                                                () -> config.INDICATOR_TEXT_BACKGROUND_COLOR,
                                                newVal -> config.INDICATOR_TEXT_BACKGROUND_COLOR = newVal
                                        )
                                        .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(true))
                                        .build()
                                )
                                .option(Option.<Color>createBuilder()
                                        .name(class_2561.method_43470("Indicator Text Color"))
                                        .description(OptionDescription.of(class_2561.method_43470("Color of indicator text")))
                                        .binding(
                                                new Color(0xCCCCCC),
                                                () -> config.INDICATOR_TEXT_COLOR,
                                                newVal -> config.INDICATOR_TEXT_COLOR = newVal
                                        )
                                        .controller(opt -> ColorControllerBuilder.create(opt).allowAlpha(true))
                                        .build()
                                )
                                .option(Option.<Double>createBuilder()
                                        .name(class_2561.method_43470("Indicator Y-Offset"))
                                        .description(OptionDescription.of(class_2561.method_43470("Vertical offset of indicator")))
                                        .binding(
                                                0.0,
                                                () -> config.INDICATOR_Y_OFFSET,
                                                newVal -> config.INDICATOR_Y_OFFSET = newVal
                                        )
                                        .controller(opt -> DoubleSliderControllerBuilder
                                                .create(opt)
                                                .range(-25.0, 25.0)
                                                .step(0.01))
                                        .build()
                                )
                                .build()
                        )
                        .build()
                )
                .save(() -> SimpleChatIndicatorConfig.HANDLER.save())
                .build()
                .generateScreen(parent);
    }
}
