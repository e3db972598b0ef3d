// Stand-in for YACL's colour controller: a colour keeps its alpha only when alpha is allowed.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import java.awt.Color;
import java.util.function.UnaryOperator;

public class ColorControllerBuilder implements UnaryOperator<Color> {
	private boolean allowAlpha;

	public static ColorControllerBuilder create(Option<Color> option) { return new ColorControllerBuilder(); }

	public ColorControllerBuilder allowAlpha(boolean allowAlpha) { this.allowAlpha = allowAlpha; return this; }

	public Color apply(Color value) { return allowAlpha ? value : new Color(value.getRGB()); }
}
