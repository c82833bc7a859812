/*
 * A true/false option built through a Builder, where an unset display name falls back to the
 * option name and an unset comment to an empty string.
 */
package xyz.syvalio.lib.config.options;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class BooleanConfig extends BaseConfigOption<Boolean> {

    private BooleanConfig(Builder builder) {
        super(builder.name, builder.defaultValue, builder.displayName, builder.comment, builder.legacyNames);
    }

    /**
     * Inverts the current value through setValue, so it does nothing while locked and fires change
     * callbacks otherwise.
     */
    public void toggle() {
        setValue(!getValue());
    }

    public static Builder create(String name, boolean defaultValue) {
        return new Builder(name, defaultValue);
    }

    @Environment(EnvType.CLIENT)
    public static class Builder {
        private final String name;
        private final boolean defaultValue;
        private String displayName;
        private String comment;
        private String[] legacyNames;

        private Builder(String name, boolean defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }

        public Builder displayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        /**
         * The varargs array is stored as given. Called with no arguments it is empty, which
         * getLegacyNames reports as no legacy names.
         */
        public Builder legacyNames(String... names) {
            this.legacyNames = names;
            return this;
        }

        public BooleanConfig build() {
            return new BooleanConfig(this);
        }
    }
}
