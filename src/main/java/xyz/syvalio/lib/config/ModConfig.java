/*
 * Holds a mod's ordered config categories and ties them to file storage. A Builder collects the
 * mod id, filename, manager, categories and backup limit, and the private constructor fills in
 * defaults and indexes the categories by name. Saving can first back up the current file under the
 * manager's global config directory, then hands the whole config to the serializer, and on success
 * marks every category as saved, which is what clears isDirty. Loading and restoring from a backup
 * both end in the serializer's load, so a restored file only takes effect if that load succeeds.
 */
package xyz.syvalio.lib.config;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import xyz.syvalio.lib.config.serialization.ConfigBackup;
import xyz.syvalio.lib.config.serialization.ConfigSerializer;
import xyz.syvalio.lib.util.ConfigManager;

@Environment(EnvType.CLIENT)
public class ModConfig {

    private final String modId;
    private final String filename;
    private final List<ConfigCategory> categories = new ArrayList<>();
    /**
     * Holds the same categories as the list, keyed by name for getCategory. If two categories
     * share a name, the later one replaces the earlier here while the list keeps both.
     */
    private final Map<String, ConfigCategory> categoriesByName = new LinkedHashMap<>();

    private final ConfigManager configManager;
    private final ConfigSerializer serializer;
    private final int maxBackups;

    private ModConfig(Builder builder) {
        this.modId = builder.modId;
        this.filename = builder.filename != null ? builder.filename : "config.json";
        this.maxBackups = builder.maxBackups;
        // A null filename becomes "config.json" and a null manager becomes a new one for this mod
        // id. The serializer is built from the chosen manager's Gson, so the manager must be
        // settled first.
        this.configManager = builder.configManager != null ? builder.configManager : new ConfigManager(modId);
        this.serializer = new ConfigSerializer(configManager.getGson());

        for (var cat : builder.categories) {
            categories.add(cat);
            categoriesByName.put(cat.getName(), cat);
        }
    }

    public String getModId() {
        return modId;
    }

    public String getFilename() {
        return filename;
    }

    public List<ConfigCategory> getCategories() {
        return Collections.unmodifiableList(categories);
    }

    public Optional<ConfigCategory> getCategory(String name) {
        return Optional.ofNullable(categoriesByName.get(name));
    }

    /**
     * Builds a fresh list on each call, ordered by category and then by each category's own option
     * order.
     */
    public List<ConfigOption<?>> getAllOptions() {
        List<ConfigOption<?>> all = new ArrayList<>();
        categories.forEach(cat -> all.addAll(cat.getOptions()));
        return all;
    }

    public boolean isDirty() {
        return categories.stream().anyMatch(ConfigCategory::isDirty);
    }

    public boolean save() {
        // The backup runs before the write so it captures the file as it was. It is skipped when
        // maxBackups is 0 or the manager has no global config directory.
        if (maxBackups > 0) {
            configManager.getGlobalConfigDir().ifPresent(dir -> {
                Path configPath = dir.resolve(filename);
                ConfigBackup.createBackup(configPath, maxBackups);
            });
        }

        boolean success = serializer.save(this, configManager);

        // Saved values are cached only after a successful write, so a failed save leaves the
        // config dirty and a later saveIfDirty tries again.
        if (success) {
            categories.forEach(ConfigCategory::cacheSavedValues);
        }

        return success;
    }

    public boolean saveIfDirty() {
        // Having nothing to write counts as success.
        if (isDirty()) return save();
        return true;
    }

    public boolean load() {
        return serializer.load(this, configManager);
    }

    public void resetAllToDefault() {
        categories.forEach(ConfigCategory::resetAllToDefault);
    }

    public ConfigManager getConfigManager() {
        return configManager;
    }

    public List<Path> getBackups() {
        return configManager.getGlobalConfigDir()
            .map(dir -> ConfigBackup.getBackups(dir.resolve(filename)))
            .orElse(Collections.emptyList());
    }

    /**
     * Returns false without touching anything when there is no config directory or the backup copy
     * fails. Otherwise the result is that of reloading from the restored file.
     */
    public boolean restoreFromBackup(Path backup) {
        var configDir = configManager.getGlobalConfigDir();
        if (configDir.isEmpty()) return false;

        Path configPath = configDir.get().resolve(filename);

        if (ConfigBackup.restoreBackup(backup, configPath)) {
            return load();
        }
        return false;
    }

    public static Builder create(String modId) {
        return new Builder(modId);
    }

    @Environment(EnvType.CLIENT)
    public static class Builder {
        private final String modId;
        private String filename;
        private ConfigManager configManager;
        private final List<ConfigCategory> categories = new ArrayList<>();
        /**
         * Defaults to three backups. maxBackups clamps into 0..10, so 15 becomes 10 and -2 becomes
         * 0, and 0 turns backups off in save.
         */
        private int maxBackups = 3;

        private Builder(String modId) {
            this.modId = modId;
        }

        public Builder filename(String filename) {
            this.filename = filename;
            return this;
        }

        public Builder configManager(ConfigManager configManager) {
            this.configManager = configManager;
            return this;
        }

        /**
         * Categories keep the order they are added in, which is the order of getCategories and
         * getAllOptions.
         */
        public Builder addCategory(ConfigCategory category) {
            categories.add(category);
            return this;
        }

        public Builder maxBackups(int maxBackups) {
            this.maxBackups = Math.max(0, Math.min(10, maxBackups));
            return this;
        }

        public Builder noBackups() {
            this.maxBackups = 0;
            return this;
        }

        public ModConfig build() {
            return new ModConfig(this);
        }
    }
}
