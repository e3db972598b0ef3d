// Stand-in for YACL's Gson config serializer, its own builder. Every @SerialEntry field is saved
// under its name, a Color as its ARGB int, and in JSON5 its comment goes on a line above it.
package dev.isxander.yacl3.config.v2.api.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import java.awt.Color;
import java.io.Reader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.UnaryOperator;

public class GsonConfigSerializerBuilder<T> {
	private final T config;
	private Path path;
	private GsonBuilder gsonBuilder = new GsonBuilder();
	private boolean json5;
	private Gson gson;

	private GsonConfigSerializerBuilder(T config) { this.config = config; }

	public static <T> GsonConfigSerializerBuilder<T> create(ConfigClassHandler<T> handler) { return new GsonConfigSerializerBuilder<>(handler.instance()); }

	public GsonConfigSerializerBuilder<T> setPath(Path path) { this.path = path; return this; }

	public GsonConfigSerializerBuilder<T> appendGsonBuilder(UnaryOperator<GsonBuilder> operation) { gsonBuilder = operation.apply(gsonBuilder); return this; }

	public GsonConfigSerializerBuilder<T> setJson5(boolean json5) { this.json5 = json5; return this; }

	/**
	 * This build returns the builder itself, which then does the saving and loading, while YACL's
	 * build returns a separate ConfigSerializer.
	 */
	public GsonConfigSerializerBuilder<T> build() { gson = gsonBuilder.create(); return this; }

	public void save() {
		try {
			JsonObject json = new JsonObject();
			for (Field field : config.getClass().getFields())
				if (field.isAnnotationPresent(SerialEntry.class)) {
					Object value = field.get(config);
					json.add(field.getName(), gson.toJsonTree(value instanceof Color color ? color.getRGB() : value));
				}
			String text = gson.toJson(json);
			for (Field field : config.getClass().getFields())
				if (json5 && field.isAnnotationPresent(SerialEntry.class))
					text = text.replace("\"" + field.getName() + "\":", "// " + field.getAnnotation(SerialEntry.class).comment() + "\n  \"" + field.getName() + "\":");
			Files.createDirectories(path.getParent());
			Files.writeString(path, text);
		} catch (Exception e) {
			throw new IllegalStateException("Could not save " + path, e);
		}
	}

	/** Reads the file leniently, comments allowed; a missing file leaves the values as they are. */
	public void load() {
		if (Files.exists(path))
			try (Reader reader = Files.newBufferedReader(path)) {
				JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
				for (Field field : config.getClass().getFields())
					if (field.isAnnotationPresent(SerialEntry.class) && json.has(field.getName()))
						field.set(config, field.getType() == Color.class ? new Color(json.get(field.getName()).getAsInt(), true)
								: gson.fromJson(json.get(field.getName()), field.getGenericType()));
			} catch (Exception e) {
				throw new IllegalStateException("Could not load " + path, e);
			}
	}
}
