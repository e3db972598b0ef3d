// Stand-in for YACL's integer slider: a value is clamped to the range and snapped to the step.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import java.util.function.UnaryOperator;

public class IntegerSliderControllerBuilder implements UnaryOperator<Integer> {
	private int min, max, step;

	public static IntegerSliderControllerBuilder create(Option<Integer> option) { return new IntegerSliderControllerBuilder(); }

	public IntegerSliderControllerBuilder range(Integer min, Integer max) { this.min = min; this.max = max; return this; }

	public IntegerSliderControllerBuilder step(Integer step) { this.step = step; return this; }

	public Integer apply(Integer value) { return (int) DoubleSliderControllerBuilder.snap(value, min, max, step); }
}
