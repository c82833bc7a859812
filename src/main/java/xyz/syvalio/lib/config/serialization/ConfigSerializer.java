package xyz.syvalio.lib.config.serialization;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import xyz.syvalio.lib.config.ConfigCategory;
import xyz.syvalio.lib.config.ConfigOption;
import xyz.syvalio.lib.config.ModConfig;
import xyz.syvalio.lib.config.options.BaseConfigOption;
import xyz.syvalio.lib.config.options.BooleanConfig;
import xyz.syvalio.lib.config.options.ColorConfig;
import xyz.syvalio.lib.config.options.DoubleConfig;
import xyz.syvalio.lib.config.options.FloatConfig;
import xyz.syvalio.lib.config.options.IntegerConfig;
import xyz.syvalio.lib.config.options.OptionListConfig;
import xyz.syvalio.lib.config.options.StringConfig;
import xyz.syvalio.lib.util.ConfigManager;

/**
 * Handles serialization and deserialization of mod configurations.
 *
 * <h2>JSON Format</h2>
 * Config files are structured as:
 * <pre>
 * {
 *   "_version": 1,
 *   "Category Name": {
 *     "option_name": "value",
 *     "bool_option": true,
 *     "int_option": 42
 *   }
 * }
 * </pre>
 *
 * <h2>Legacy Name Migration</h2>
 * When loading, if an option's name doesn't match but a legacy name does,
 * the value is migrated to use the new name on next save.
 */
@Environment(EnvType.CLIENT)
public class ConfigSerializer {

    private static final int CONFIG_VERSION = 1;

    private final Gson gson;

    public ConfigSerializer(Gson gson) {
        this.gson = gson;
    }

    /**
     * Saves a ModConfig to a JSON file.
     *
     * @param config The config to save
     * @param manager The config manager for file operations
     * @return true if saved successfully
     */
    public boolean save(ModConfig config, ConfigManager manager) {
        JsonObject root = new JsonObject();
        // The version is written on every save, but load never reads it.
        root.addProperty("_version", CONFIG_VERSION);

        for (ConfigCategory category : config.getCategories()) {
            JsonObject catObj = new JsonObject();
            for (ConfigOption<?> option : category.getOptions()) {
                // Options are written only under their current name. A value loaded through a
                // legacy key is therefore rewritten under the new key, and the legacy key is gone
                // after the next save.
                catObj.add(option.getName(), serializeValue(option));
            }
            root.add(category.getName(), catObj);
        }

        return manager.saveGlobal(config.getFilename(), root);
    }

    /**
     * Loads a ModConfig from a JSON file.
     *
     * @param config The config to populate
     * @param manager The config manager for file operations
     * @return true if loaded successfully (or file didn't exist)
     */
    public boolean load(ModConfig config, ConfigManager manager) {
        Optional<JsonObject> loaded = manager.loadJsonObjectGlobal(config.getFilename());

        if (loaded.isEmpty()) {
            return true; // No file is OK
        }

        JsonObject root = loaded.get();

        for (ConfigCategory category : config.getCategories()) {
            JsonObject catObj = root.getAsJsonObject(category.getName());
            // A category missing from the file leaves all its options at their current values.
            if (catObj == null) {
                continue;
            }

            for (ConfigOption<?> option : category.getOptions()) {
                loadOption(option, catObj);
            }
        }

        return true;
    }

    /**
     * Serializes a config option value to JSON.
     * Handles different types appropriately (strings, numbers, booleans, enums).
     */
    private JsonElement serializeValue(ConfigOption<?> option) {
        Object value = option.getValue();

        // A value of any type not listed below becomes JSON null. Load skips null, so such an
        // option keeps its current value on reload.
        if (value instanceof Boolean b) {
            return new JsonPrimitive(b);
        } else if (value instanceof Integer i) {
            return new JsonPrimitive(i);
        } else if (value instanceof Float f) {
            return new JsonPrimitive(f);
        } else if (value instanceof Double d) {
            return new JsonPrimitive(d);
        } else if (value instanceof String s) {
            return new JsonPrimitive(s);
        } else if (value instanceof Enum<?> e) {
            // Enums are stored by constant name, so renaming a constant changes the name load
            // looks up.
            return new JsonPrimitive(e.name());
        }

        return JsonNull.INSTANCE;
    }

    /**
     * Loads a single option value from JSON.
     * Supports legacy name migration.
     */
    private void loadOption(ConfigOption<?> option, JsonObject parent) {
        String name = option.getName();

        // Try current name first
        JsonElement element = parent.get(name);

        // Fall back to legacy names
        if (element == null) {
            Optional<String[]> legacyNames = option.getLegacyNames();
            if (legacyNames.isPresent()) {
                // The current name always wins. Among legacy names, the first one present in array
                // order is used.
                for (String legacy : legacyNames.get()) {
                    element = parent.get(legacy);
                    if (element != null) {
                        break;
                    }
                }
            }
        }

        // An explicit JSON null is treated the same as a missing key.
        if (element == null || element.isJsonNull()) {
            return; // Use default
        }

        // Cast and set based on option type
        try {
            if (option instanceof BooleanConfig bc) {
                // Gson parses a string primitive here, so a quoted value is accepted. Any string
                // other than "true", such as "yes", loads as false.
                bc.setValue(element.getAsBoolean());
            } else if (option instanceof IntegerConfig ic) {
                // A quoted "42" is accepted and a number like 42.7 loads as 42. A non-numeric
                // string throws and is caught below, leaving the option unchanged.
                ic.setValue(element.getAsInt());
            } else if (option instanceof FloatConfig fc) {
                fc.setValue(element.getAsFloat());
            } else if (option instanceof DoubleConfig dc) {
                dc.setValue(element.getAsDouble());
            } else if (option instanceof StringConfig sc) {
                sc.setValue(element.getAsString());
            } else if (option instanceof ColorConfig cc) {
                // Colors accept a number or a string. Booleans, arrays and objects are ignored
                // without an error.
                if (element.isJsonPrimitive()) {
                    JsonPrimitive prim = element.getAsJsonPrimitive();
                    if (prim.isNumber()) {
                        cc.setValue(prim.getAsInt());
                    } else if (prim.isString()) {
                        cc.setFromHex(prim.getAsString());
                    }
                }
            } else if (option instanceof OptionListConfig<?> olc) {
                loadEnumOption(olc, element.getAsString());
            }

            // Cache saved value for modification detection (BaseConfigOption subclasses)
            if (option instanceof BaseConfigOption<?> base) {
                base.cacheSavedValue();
                base.notifyLoaded();
            }
        } catch (Exception e) {
            // Log but don't fail load
            System.err.println("[nlib] Failed to load config option " + name + ": " + e.getMessage());
        }
    }

    /**
     * Loads an enum option by its constant name.
     */
    private void loadEnumOption(OptionListConfig<?> option, String enumName) {
        option.setFromName(enumName);
    }

    public Gson getGson() {
        return gson;
    }
}
