// Stand-in for Fabric Loader: the config folder, and the entrypoints listed in fabric.mod.json.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() { return INSTANCE; }

	/** config/ in the game folder, which is the working directory. */
	public Path getConfigDir() { return Path.of("config").toAbsolutePath(); }

	/** Creates each class that fabric.mod.json lists under the key. */
	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		try (var reader = new InputStreamReader(FabricLoader.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			var listed = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key);
			if (listed != null)
				for (JsonElement name : listed)
					entrypoints.add(Class.forName(name.getAsString()).asSubclass(type).getDeclaredConstructor().newInstance());
		} catch (Exception e) {
			throw new RuntimeException("Could not create the " + key + " entrypoints", e);
		}
		return entrypoints;
	}
}
