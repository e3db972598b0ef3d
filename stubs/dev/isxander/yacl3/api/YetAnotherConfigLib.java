// Stand-in for YACL's YetAnotherConfigLib, its own builder. No GUI: the generated screen holds the
// options in order and saves them.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;
import net.minecraft.class_437;

public class YetAnotherConfigLib {
	private final List<Option<?>> options = new ArrayList<>();
	private Runnable saveAction = () -> {};

	public static YetAnotherConfigLib createBuilder() { return new YetAnotherConfigLib(); }

	public YetAnotherConfigLib title(class_2561 title) { return this; }

	public YetAnotherConfigLib category(ConfigCategory category) { options.addAll(category.options); return this; }

	public YetAnotherConfigLib save(Runnable saveAction) { this.saveAction = saveAction; return this; }

	public YetAnotherConfigLib build() { return this; }

	public class_437 generateScreen(class_437 parent) { return new Screen(); }

	public class Screen extends class_437 {
		public final List<Option<?>> options = YetAnotherConfigLib.this.options;

		/** Applies every pending value through its binding, then runs the save action. */
		public void save() {
			options.forEach(Option::applyValue);
			saveAction.run();
		}
	}
}
