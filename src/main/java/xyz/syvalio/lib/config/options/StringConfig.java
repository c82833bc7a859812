/*
 * Holds a string-valued option whose setValue normalizes input before storing it. Null becomes the
 * empty string, text longer than a positive maxLength is cut to that length, and an optional
 * predicate may then reject the result, which leaves the previous value in place. Instances are
 * made only through create and the nested Builder, whose collected fields the private constructor
 * hands to the base option and copies into the two final fields here.
 */
package xyz.syvalio.lib.config.options;

import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * String value config option.
 *
 * <h2>Character Limit</h2>
 * Use {@link Builder#maxLength(int)} to set a character limit.
 * Text will be truncated if it exceeds the limit.
 *
 * <h2>Validation</h2>
 * Use {@link Builder#validator(Predicate)} to add custom validation.
 */
@Environment(EnvType.CLIENT)
public class StringConfig extends BaseConfigOption<String> {

    /**
     * Zero or negative means no limit.
     */
    private final int maxLength;
    /**
     * May be null, in which case every normalized value is accepted.
     */
    private final Predicate<String> validator;

    private StringConfig(Builder builder) {
        super(
                builder.name,
                builder.defaultValue,
                builder.displayName,
                builder.comment,
                builder.legacyNames
        );
        this.maxLength = builder.maxLength;
        this.validator = builder.validator;
    }

    @Override
    public void setValue(String value) {
        // Mapping null to empty means the length check and the predicate never receive null.
        if (value == null) {
            value = "";
        }

        // Truncation runs before validation, so the predicate judges the cut text: with maxLength
        // 5, "abcdefgh" is tested as "abcde".
        if (maxLength > 0 && value.length() > maxLength) {
            value = value.substring(0, maxLength);
        }

        // A rejected value is dropped silently, so the caller gets no signal and the old value
        // stays.
        if (validator != null && !validator.test(value)) {
            return;
        }
        super.setValue(value);
    }

    public int getMaxLength() {
        return maxLength;
    }

    /**
     * Calls isEmpty on getValue() with no null check.
     */
    public boolean isEmpty() {
        return getValue().isEmpty();
    }

    public static Builder create(String name, String defaultValue) {
        return new Builder(name, defaultValue);
    }

    @Environment(EnvType.CLIENT)
    public static class Builder {
        private final String name;
        private final String defaultValue;
        private String displayName;
        private String comment;
        private String[] legacyNames;
        /**
         * -1 keeps the limit off unless maxLength is called with a positive number.
         */
        private int maxLength = -1;
        private Predicate<String> validator;

        private Builder(String name, String defaultValue) {
            this.name = name;
            // A null default is stored as the empty string, matching what setValue does with null.
            this.defaultValue = defaultValue != null ? defaultValue : "";
        }

        public Builder displayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public Builder maxLength(int max) {
            this.maxLength = max;
            return this;
        }

        public Builder validator(Predicate<String> validator) {
            this.validator = validator;
            return this;
        }

        public Builder legacyNames(String... names) {
            // The varargs array itself is stored, so later changes to a caller-supplied array show
            // through.
            this.legacyNames = names;
            return this;
        }

        public StringConfig build() {
            return new StringConfig(this);
        }
    }
}
