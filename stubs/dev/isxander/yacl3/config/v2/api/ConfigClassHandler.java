// Stand-in for YACL's ConfigClassHandler, its own builder: one live instance of the config class,
// loaded and saved through its serializer.
package dev.isxander.yacl3.config.v2.api;

import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;
import java.util.function.Function;
import net.minecraft.class_2960;

public class ConfigClassHandler<T> {
	private final T instance;
	private GsonConfigSerializerBuilder<T> serializer;

	private ConfigClassHandler(T instance) { this.instance = instance; }

	public static <T> ConfigClassHandler<T> createBuilder(Class<T> configClass) {
		try {
			return new ConfigClassHandler<>(configClass.getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The id is ignored in this stub; YACL keeps it as the handler's identifier.
	 */
	public ConfigClassHandler<T> id(class_2960 id) { return this; }

	public ConfigClassHandler<T> serializer(Function<ConfigClassHandler<T>, GsonConfigSerializerBuilder<T>> factory) { serializer = factory.apply(this); return this; }

	public ConfigClassHandler<T> build() { return this; }

	public T instance() { return instance; }

	public void load() { serializer.load(); }

	public void save() { serializer.save(); }
}
