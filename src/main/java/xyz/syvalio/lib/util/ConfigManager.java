package xyz.syvalio.lib.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

/**
 * World-scoped configuration manager.
 * 
 * <p>Per-world config storage (world-specific data):
 * <pre>
 * [minecraft]/config/[modid]/worlds/{worldId}/
 * </pre>
 * 
 * <p>Global config storage (cross-world data):
 * <pre>
 * [minecraft]/config/[modid]/
 * </pre>
 */
@Environment(EnvType.CLIENT)
public class ConfigManager {

    private final String modId;
    private final Gson gson;
    /**
     * This is null until set. Null or empty means no world is active, and every world-scoped load
     * or save then returns empty or false.
     */
    private String currentWorldId;

    public ConfigManager(String modId) {
        this.modId = modId;
        // Output is pretty-printed by default. The custom-Gson constructor keeps whatever
        // formatting that instance was built with.
        this.gson = new GsonBuilder().setPrettyPrinting().create();
    }

    /**
     * Creates a new ConfigManager with a custom Gson instance.
     */
    public ConfigManager(String modId, Gson customGson) {
        this.modId = modId;
        this.gson = customGson;
    }

    /**
     * Set the current world ID for per-world config operations.
     */
    public void setCurrentWorldId(String worldId) {
        this.currentWorldId = worldId;
    }

    /**
     * Get the current world ID.
     */
    public String getCurrentWorldId() {
        return currentWorldId;
    }

    /**
     * Check if a world is currently active.
     */
    public boolean hasWorld() {
        return currentWorldId != null && !currentWorldId.isEmpty();
    }

    /**
     * Update the current world ID from WorldIdentifier.
     * Leaves the current ID unchanged if none is available.
     */
    public void updateWorldId() {
        // An unavailable ID never clears the stored one, so the previous world's ID stays in
        // effect.
        WorldIdentifier.getCurrentWorldId().ifPresent(this::setCurrentWorldId);
    }

    /**
     * Get the per-world config directory, creating it if needed.
     * Returns empty if no world is active.
     */
    public Optional<Path> getWorldConfigDir() {
        // This is checked first so no directory is ever built from a null or empty ID.
        if (!hasWorld()) {
            return Optional.empty();
        }

        class_310 client = class_310.method_1551();
        if (client == null) {
            return Optional.empty();
        }

        // currentWorldId is resolved as a path under worlds/ in the client's game directory.
        Path configPath = client.field_1697.toPath()
            .resolve("config")
            .resolve(modId)
            .resolve("worlds")
            .resolve(currentWorldId);

        try {
            // createDirectories does not fail when the directory already exists, so this runs on
            // every call. Loading a world file therefore also creates the world folder.
            Files.createDirectories(configPath);
            return Optional.of(configPath);
        } catch (IOException e) {
            // The failure is logged and returned as empty, which callers cannot tell apart from
            // "no world".
            System.err.println("[" + modId + "] Failed to create config directory: " + e.getMessage());
            return Optional.empty();
        }
    }

    /**
     * Get the global config directory (not world-scoped), creating it if needed.
     */
    public Optional<Path> getGlobalConfigDir() {
        class_310 client = class_310.method_1551();
        if (client == null) {
            return Optional.empty();
        }

        Path configPath = client.field_1697.toPath()
            .resolve("config")
            .resolve(modId);

        try {
            Files.createDirectories(configPath);
            return Optional.of(configPath);
        } catch (IOException e) {
            System.err.println("[" + modId + "] Failed to create config directory: " + e.getMessage());
            return Optional.empty();
        }
    }

    /**
     * Save an object to a world-scoped file.
     *
     * @param filename the file name
     * @param data     the object to save
     * @return true if successful
     */
    public boolean saveToWorld(String filename, Object data) {
        // A false result covers no world, no client, a directory failure and a write failure
        // alike.
        return getWorldConfigDir()
            .map(dir -> saveJson(dir.resolve(filename), data))
            .orElse(false);
    }

    /**
     * Save an object to a global config file.
     *
     * @param filename the file name
     * @param data     the object to save
     * @return true if successful
     */
    public boolean saveGlobal(String filename, Object data) {
        return getGlobalConfigDir()
            .map(dir -> saveJson(dir.resolve(filename), data))
            .orElse(false);
    }

    /**
     * Load an object from a world-scoped file.
     *
     * @param filename the file name
     * @param type     the class to deserialize to
     * @param <T>      the object type
     * @return Optional containing the object, or empty if not found
     */
    public <T> Optional<T> loadFromWorld(String filename, Class<T> type) {
        return getWorldConfigDir()
            .flatMap(dir -> loadJson(dir.resolve(filename), type));
    }

    /**
     * Load an object from a global config file.
     *
     * @param filename the file name
     * @param type     the class to deserialize to
     * @param <T>      the object type
     * @return Optional containing the object, or empty if not found
     */
    public <T> Optional<T> loadGlobal(String filename, Class<T> type) {
        return getGlobalConfigDir()
            .flatMap(dir -> loadJson(dir.resolve(filename), type));
    }

    /**
     * Load a JSON object from a world-scoped file as a JsonObject.
     */
    public Optional<JsonObject> loadJsonObjectFromWorld(String filename) {
        return loadFromWorld(filename, JsonObject.class);
    }

    /**
     * Load a JSON object from a global config file as a JsonObject.
     */
    public Optional<JsonObject> loadJsonObjectGlobal(String filename) {
        return loadGlobal(filename, JsonObject.class);
    }

    private boolean saveJson(Path path, Object data) {
        try {
            String json = gson.toJson(data);
            // writeString replaces any existing content of the file.
            Files.writeString(path, json);
            return true;
        } catch (IOException e) {
            System.err.println("[" + modId + "] Failed to save " + path.getFileName() + ": " + e.getMessage());
            return false;
        }
    }

    private <T> Optional<T> loadJson(Path path, Class<T> type) {
        // A missing file is reported as empty without logging.
        if (!Files.exists(path)) {
            return Optional.empty();
        }
        try {
            String json = Files.readString(path);
            // Gson returns null for empty input. ofNullable turns that into an empty Optional
            // instead of a present null.
            return Optional.ofNullable(gson.fromJson(json, type));
        } catch (IOException | JsonParseException e) {
            // Malformed JSON ends up empty, just like a missing file, so callers cannot
            // distinguish an absent file from a corrupt one.
            System.err.println("[" + modId + "] Failed to load " + path.getFileName() + ": " + e.getMessage());
            return Optional.empty();
        }
    }

    /**
     * Get the Gson instance for custom serialization.
     */
    public Gson getGson() {
        return gson;
    }
}
