package xyz.syvalio.lib.config;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import xyz.syvalio.lib.config.options.BooleanConfig;
import xyz.syvalio.lib.config.options.ColorConfig;
import xyz.syvalio.lib.config.options.DoubleConfig;
import xyz.syvalio.lib.config.options.FloatConfig;
import xyz.syvalio.lib.config.options.IntegerConfig;
import xyz.syvalio.lib.config.options.OptionListConfig;
import xyz.syvalio.lib.config.options.StringConfig;
import xyz.syvalio.lib.util.ConfigManager;

/**
 * Represents a saved configuration profile.
 * Profiles can be saved, loaded, and switched at runtime.
 */
@Environment(EnvType.CLIENT)
public class ConfigProfile {

    /**
     * Subdirectory of the global config directory; each profile is stored there as name.json.
     */
    private static final String PROFILES_DIR = "profiles";

    private final String name;
    /** Maps category name -> (option name -> value) */
    private final Map<String, Map<String, Object>> values = new LinkedHashMap<>();

    private ConfigProfile(String name) {
        this.name = name;
    }

    /**
     * Gets the profile name.
     *
     * @return the profile name
     */
    public String getName() {
        return name;
    }

    /**
     * Captures the current configuration values from a ModConfig.
     *
     * @param config the config to capture from
     * @return this profile for chaining
     */
    public ConfigProfile captureFrom(ModConfig config) {
        // Clears first, so a reused profile holds only the options present in the config now.
        values.clear();

        for (ConfigCategory category : config.getCategories()) {
            Map<String, Object> categoryValues = new LinkedHashMap<>();
            for (ConfigOption<?> option : category.getOptions()) {
                // Values are stored exactly as getValue returns them; a null value is later
                // skipped by both applyTo and save.
                categoryValues.put(option.getName(), option.getValue());
            }
            values.put(category.getName(), categoryValues);
        }

        return this;
    }

    /**
     * Applies this profile's values to a ModConfig.
     *
     * @param config the config to apply to
     */
    public void applyTo(ModConfig config) {
        for (ConfigCategory category : config.getCategories()) {
            Map<String, Object> categoryValues = values.get(category.getName());
            // Categories and options missing from the profile are skipped, leaving those options
            // at their current values.
            if (categoryValues == null) continue;

            for (ConfigOption<?> option : category.getOptions()) {
                Object value = categoryValues.get(option.getName());
                if (value == null) continue;

                // A failure on one option is logged and the remaining options are still applied.
                try {
                    applyValue(option, value);
                } catch (Exception e) {
                    System.err.println("[nlib] Failed to apply profile value for " +
                            option.getName() + ": " + e.getMessage());
                }
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void applyValue(ConfigOption<?> option, Object value) {
        // A value whose type does not match the option's kind is ignored without a message. After
        // loading, numbers arrive as a generic Number, hence the intValue, doubleValue and
        // floatValue conversions.
        if (option instanceof BooleanConfig bc && value instanceof Boolean b) {
            bc.setValue(b);
        } else if (option instanceof IntegerConfig ic && value instanceof Number n) {
            ic.setValue(n.intValue());
        } else if (option instanceof DoubleConfig dc && value instanceof Number n) {
            dc.setValue(n.doubleValue());
        } else if (option instanceof FloatConfig fc && value instanceof Number n) {
            fc.setValue(n.floatValue());
        } else if (option instanceof StringConfig sc && value instanceof String s) {
            sc.setValue(s);
        } else if (option instanceof ColorConfig cc && value instanceof Number n) {
            cc.setValue(n.intValue());
        } else if (option instanceof OptionListConfig olc && value instanceof String s) {
            olc.setFromName(s);
        } else if (option instanceof OptionListConfig olc && value instanceof Enum e) {
            olc.setValue(e);
        }
    }

    /**
     * Saves this profile to a file.
     *
     * @param configManager the config manager (for paths and gson)
     * @return true if save succeeded
     */
    public boolean save(ConfigManager configManager) {
        Optional<Path> profilesDir = getProfilesDir(configManager);
        if (profilesDir.isEmpty()) return false;

        JsonObject root = new JsonObject();
        // Metadata key. load skips every top-level key starting with '_', so a category named that
        // way would not be read back.
        root.addProperty("_profileName", name);

        for (Map.Entry<String, Map<String, Object>> categoryEntry : values.entrySet()) {
            JsonObject catObj = new JsonObject();
            for (Map.Entry<String, Object> optEntry : categoryEntry.getValue().entrySet()) {
                // Only booleans, numbers, strings and enums are written; any other value,
                // including null, is dropped.
                Object value = optEntry.getValue();
                if (value instanceof Boolean b) {
                    catObj.addProperty(optEntry.getKey(), b);
                } else if (value instanceof Number n) {
                    catObj.addProperty(optEntry.getKey(), n);
                } else if (value instanceof String s) {
                    catObj.addProperty(optEntry.getKey(), s);
                } else if (value instanceof Enum<?> e) {
                    catObj.addProperty(optEntry.getKey(), e.name());
                }
            }
            root.add(categoryEntry.getKey(), catObj);
        }

        try {
            // The profile name becomes the file name directly, e.g. "pvp" is stored as
            // profiles/pvp.json. An existing file is overwritten.
            Path profileFile = profilesDir.get().resolve(name + ".json");
            Files.writeString(profileFile, configManager.getGson().toJson(root));
            return true;
        } catch (IOException e) {
            System.err.println("[nlib] Failed to save profile " + name + ": " + e.getMessage());
            return false;
        }
    }

    /**
     * Loads a profile from a file.
     *
     * @param configManager the config manager (for paths and gson)
     * @param name the profile name
     * @return Optional containing the profile, or empty if not found
     */
    public static Optional<ConfigProfile> load(ConfigManager configManager, String name) {
        Optional<Path> profilesDir = getProfilesDir(configManager);
        if (profilesDir.isEmpty()) return Optional.empty();

        Path profileFile = profilesDir.get().resolve(name + ".json");
        // A missing file yields empty without logging; read or parse failures are logged and also
        // yield empty.
        if (!Files.exists(profileFile)) return Optional.empty();

        try {
            String json = Files.readString(profileFile);
            JsonObject root = configManager.getGson().fromJson(json, JsonObject.class);

            ConfigProfile profile = new ConfigProfile(name);

            for (String categoryName : root.keySet()) {
                // Keys starting with '_' hold metadata such as the profile name
                if (categoryName.startsWith("_")) continue;

                JsonObject catObj = root.getAsJsonObject(categoryName);
                if (catObj == null) continue;

                Map<String, Object> categoryValues = new LinkedHashMap<>();
                for (String optName : catObj.keySet()) {
                    var element = catObj.get(optName);
                    // Only primitive values are kept; arrays, objects and JSON null are skipped.
                    if (element.isJsonPrimitive()) {
                        var prim = element.getAsJsonPrimitive();
                        if (prim.isBoolean()) {
                            categoryValues.put(optName, prim.getAsBoolean());
                        } else if (prim.isNumber()) {
                            categoryValues.put(optName, prim.getAsNumber());
                        } else if (prim.isString()) {
                            categoryValues.put(optName, prim.getAsString());
                        }
                    }
                }
                // A category with no readable options is still recorded, as an empty map.
                profile.values.put(categoryName, categoryValues);
            }

            return Optional.of(profile);
        } catch (Exception e) {
            System.err.println("[nlib] Failed to load profile " + name + ": " + e.getMessage());
            return Optional.empty();
        }
    }

    /**
     * Lists all available profiles.
     *
     * @param configManager the config manager (for paths)
     * @return list of profile names
     */
    public static List<String> listProfiles(ConfigManager configManager) {
        Optional<Path> profilesDir = getProfilesDir(configManager);
        if (profilesDir.isEmpty()) return Collections.emptyList();

        // try-with-resources closes the directory stream that Files.list holds open.
        try (Stream<Path> files = Files.list(profilesDir.get())) {
            return files
                    .filter(p -> p.toString().endsWith(".json"))
                    .map(p -> {
                        String filename = p.getFileName().toString();
                        // Strips the five characters of ".json", e.g. "pvp.json" becomes "pvp".
                        // Names are then sorted in natural String order.
                        return filename.substring(0, filename.length() - 5); // Remove .json
                    })
                    .sorted()
                    .toList();
        } catch (IOException e) {
            // An unreadable directory is reported as having no profiles.
            return Collections.emptyList();
        }
    }

    /**
     * Deletes a profile.
     *
     * @param configManager the config manager (for paths)
     * @param name the profile name
     * @return true if deleted successfully
     */
    public static boolean delete(ConfigManager configManager, String name) {
        Optional<Path> profilesDir = getProfilesDir(configManager);
        if (profilesDir.isEmpty()) return false;

        try {
            Path profileFile = profilesDir.get().resolve(name + ".json");
            // False both when the file did not exist and when nothing was deleted.
            return Files.deleteIfExists(profileFile);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Creates an empty profile.
     *
     * @param name the profile name
     * @return the new profile
     */
    public static ConfigProfile create(String name) {
        return new ConfigProfile(name);
    }

    /**
     * Creates a profile from current config values.
     *
     * @param config the config to capture
     * @param name the profile name
     * @return the new profile
     */
    public static ConfigProfile captureFrom(ModConfig config, String name) {
        return new ConfigProfile(name).captureFrom(config);
    }

    private static Optional<Path> getProfilesDir(ConfigManager configManager) {
        // Empty when there is no global config directory. createDirectories runs on every call and
        // does nothing if the directory already exists.
        return configManager.getGlobalConfigDir().map(dir -> {
            Path profilesDir = dir.resolve(PROFILES_DIR);
            try {
                Files.createDirectories(profilesDir);
                return profilesDir;
            } catch (IOException e) {
                // Returning null from Optional.map yields an empty Optional. A directory that
                // cannot be created therefore looks the same to callers as having no config
                // directory.
                return null;
            }
        });
    }
}
