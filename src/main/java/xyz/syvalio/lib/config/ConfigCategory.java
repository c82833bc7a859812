package xyz.syvalio.lib.config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * A category that groups related config options together.
 */
@Environment(EnvType.CLIENT)
public class ConfigCategory {

    private final String name;
    private final String displayName;
    private final List<ConfigOption<?>> options;
    /**
     * Holds the same options as the list, keyed by name. The list keeps insertion order and
     * duplicates; the map keeps only the last option added under each name.
     */
    private final Map<String, ConfigOption<?>> optionsByName;

    private ConfigCategory(String name, String displayName) {
        this.name = name;
        this.displayName = displayName;
        this.options = new ArrayList<>();
        this.optionsByName = new LinkedHashMap<>();
    }

    /**
     * Gets the internal name of this category.
     *
     * @return the category name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets the display name of this category.
     *
     * @return the display name
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Gets all options in this category.
     *
     * @return unmodifiable list of options
     */
    public List<ConfigOption<?>> getOptions() {
        // Read-only view over the live list, not a copy.
        return Collections.unmodifiableList(options);
    }

    /**
     * Gets an option by its name.
     *
     * @param name the option name
     * @return Optional containing the option, or empty if not found
     */
    public Optional<ConfigOption<?>> getOption(String name) {
        // Empty when no option has that name; with duplicate names this returns the last one
        // added.
        return Optional.ofNullable(optionsByName.get(name));
    }

    /**
     * Checks if any option in this category is dirty.
     *
     * @return true if any option has unsaved changes
     */
    public boolean isDirty() {
        // False for a category with no options.
        return options.stream().anyMatch(ConfigOption::isDirty);
    }

    /**
     * Caches saved values for all options.
     */
    public void cacheSavedValues() {
        options.forEach(ConfigOption::cacheSavedValue);
    }

    /**
     * Resets all options to their default values.
     */
    public void resetAllToDefault() {
        options.forEach(ConfigOption::resetToDefault);
    }

    /**
     * Creates a new category builder.
     *
     * @param name the category name
     * @return a new builder
     */
    public static Builder create(String name) {
        return new Builder(name);
    }

    /**
     * Builder for creating ConfigCategory instances.
     */
    @Environment(EnvType.CLIENT)
    public static class Builder {
        private final String name;
        private String displayName;
        private final List<ConfigOption<?>> options = new ArrayList<>();

        private Builder(String name) {
            this.name = name;
            // The display name defaults to the internal name until displayName is called.
            this.displayName = name;
        }

        /**
         * Sets the display name for this category.
         *
         * @param displayName the display name
         * @return this builder
         */
        public Builder displayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        /**
         * Adds an option to this category.
         *
         * @param option the option to add
         * @return this builder
         */
        public Builder addOption(ConfigOption<?> option) {
            options.add(option);
            return this;
        }

        /**
         * Adds multiple options at once.
         *
         * @param options the options to add
         * @return this builder
         */
        public Builder addOptions(ConfigOption<?>... options) {
            // Appended in argument order after any options already added.
            this.options.addAll(Arrays.asList(options));
            return this;
        }

        /**
         * Builds the category.
         *
         * @return the built category
         */
        public ConfigCategory build() {
            // Options are copied into the new category, so later additions to this builder do not
            // change categories already built. build may run more than once; the option objects
            // themselves are shared between results.
            ConfigCategory category = new ConfigCategory(name, displayName);
            for (ConfigOption<?> opt : options) {
                category.options.add(opt);
                category.optionsByName.put(opt.getName(), opt);
            }
            return category;
        }
    }
}
