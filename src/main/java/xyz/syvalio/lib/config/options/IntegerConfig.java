/*
 * An int option with an optional inclusive range whose limits default to Integer.MIN_VALUE and
 * Integer.MAX_VALUE, meaning unbounded. Out-of-range writes are clamped to the nearest limit, or
 * ignored if rejectInvalid was set. The default is stored by the base constructor without this
 * check.
 */
package xyz.syvalio.lib.config.options;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class IntegerConfig extends BaseConfigOption<Integer> {

    private final int minValue;
    private final int maxValue;
    private final boolean rejectInvalid;

    private IntegerConfig(Builder builder) {
        super(builder.name, builder.defaultValue, builder.displayName, builder.comment, builder.legacyNames);
        this.minValue = builder.minValue;
        this.maxValue = builder.maxValue;
        this.rejectInvalid = builder.rejectInvalid;
    }

    @Override
    public void setValue(Integer value) {
        // With range(1, 5), setting 9 stores 5 and setting -3 stores 1, or under rejectInvalid
        // both leave the value unchanged. Only in-range or clamped values reach the base.
        if (value < minValue || value > maxValue) {
            if (rejectInvalid) return;
            value = Math.max(minValue, Math.min(maxValue, value));
        }
        super.setValue(value);
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public boolean hasRange() {
        // Compares against the builder's sentinels, so explicitly setting the full int range still
        // reads as no range.
        return minValue != Integer.MIN_VALUE || maxValue != Integer.MAX_VALUE;
    }

    /**
     * A read-only check for text input. Integer.parseInt rejects decimals such as "1.5" and values
     * beyond int such as "3000000000", and in-range-only filtering returns empty rather than
     * clamping, whether or not rejectInvalid is set.
     */
    public Optional<Integer> tryParseString(String str) {
        if (str == null || str.isBlank()) {
            return Optional.empty();
        }

        try {
            int parsed = Integer.parseInt(str.trim());
            if (parsed >= minValue && parsed <= maxValue) {
                return Optional.of(parsed);
            }
        } catch (NumberFormatException ignored) {}

        return Optional.empty();
    }

    public static Builder create(String name, int defaultValue) {
        return new Builder(name, defaultValue);
    }

    @Environment(EnvType.CLIENT)
    public static class Builder {
        private final String name;
        private final int defaultValue;
        private String displayName;
        private String comment;
        private String[] legacyNames;
        private int minValue = Integer.MIN_VALUE;
        private int maxValue = Integer.MAX_VALUE;
        private boolean rejectInvalid = false;

        private Builder(String name, int defaultValue) {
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
         * Both limits are inclusive. min and max each set one side and leave the other at its
         * sentinel or its earlier value.
         */
        public Builder range(int min, int max) {
            this.minValue = min;
            this.maxValue = max;
            return this;
        }

        public Builder min(int min) {
            this.minValue = min;
            return this;
        }

        public Builder max(int max) {
            this.maxValue = max;
            return this;
        }

        public Builder rejectInvalid() {
            this.rejectInvalid = true;
            return this;
        }

        public Builder legacyNames(String... names) {
            this.legacyNames = names;
            return this;
        }

        public IntegerConfig build() {
            return new IntegerConfig(this);
        }
    }
}
