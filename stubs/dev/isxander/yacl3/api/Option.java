// Stand-in for YACL's Option, its own builder: a binding, and a pending value that the screen
// changes through the controller and applies on save.
package dev.isxander.yacl3.api;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;
import net.minecraft.class_2561;

public class Option<T> {
	private class_2561 name;
	private T defaultValue, pendingValue;
	private Supplier<T> getter;
	private Consumer<T> setter;
	private UnaryOperator<T> controller;

	public static <T> Option<T> createBuilder() { return new Option<>(); }

	public Option<T> name(class_2561 name) { this.name = name; return this; }

	public Option<T> description(OptionDescription description) { return this; }

	public Option<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
		this.defaultValue = defaultValue;
		this.getter = getter;
		this.setter = setter;
		return this;
	}

	public Option<T> controller(Function<Option<T>, UnaryOperator<T>> controller) { this.controller = controller.apply(this); return this; }

	public Option<T> build() { pendingValue = getter.get(); return this; }

	public class_2561 name() { return name; }

	public T defaultValue() { return defaultValue; }

	public T pendingValue() { return pendingValue; }

	/** Sets the pending value as the controller keeps it, and returns it. */
	public T requestSet(T value) { return pendingValue = controller.apply(value); }

	public void requestSetDefault() { pendingValue = defaultValue; }

	public void applyValue() { setter.accept(pendingValue); }
}
