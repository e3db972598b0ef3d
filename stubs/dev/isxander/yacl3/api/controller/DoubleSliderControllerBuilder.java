// Stand-in for YACL's double slider: a value is clamped to the range and snapped to the step.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;
import java.math.BigDecimal;
import java.util.function.UnaryOperator;

public class DoubleSliderControllerBuilder implements UnaryOperator<Double> {
	private double min, max, step;

	public static DoubleSliderControllerBuilder create(Option<Double> option) { return new DoubleSliderControllerBuilder(); }

	public DoubleSliderControllerBuilder range(Double min, Double max) { this.min = min; this.max = max; return this; }

	public DoubleSliderControllerBuilder step(Double step) { this.step = step; return this; }

	public Double apply(Double value) { return snap(value, min, max, step); }

	static double snap(double value, double min, double max, double step) {
		// Decimal sums, so 0.01 steps from -25 give 12.35, not 12.350000000000001.
		double snapped = BigDecimal.valueOf(step).multiply(BigDecimal.valueOf(Math.round((value - min) / step))).add(BigDecimal.valueOf(min)).doubleValue();
		return Math.max(min, Math.min(max, snapped));
	}
}
