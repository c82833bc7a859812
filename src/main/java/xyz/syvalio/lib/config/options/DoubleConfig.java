/*
 * A double option with an optional inclusive range whose limits default to -Double.MAX_VALUE and
 * Double.MAX_VALUE, meaning unbounded. Out-of-range writes are clamped to the nearest limit, or
 * ignored if rejectInvalid was set. The default is stored by the base constructor without this
 * check.
 */
package xyz.syvalio.lib.config.options;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class DoubleConfig extends BaseConfigOption<Double> {

    private final double minValue;
    private final double maxValue;
    private final boolean rejectInvalid;

    private DoubleConfig(Builder builder) {
        super(builder.name, builder.defaultValue, builder.displayName, builder.comment, builder.legacyNames);
        this.minValue = builder.minValue;
        this.maxValue = builder.maxValue;
        this.rejectInvalid = builder.rejectInvalid;
    }

    @Override
    public void setValue(Double value) {
        // With range(0, 1), setting 1.5 stores 1.0, or leaves the value unchanged under
        // rejectInvalid. Only in-range or clamped values reach the base, where lock and callbacks
        // apply.
        if (value < minValue || value > maxValue) {
            if (rejectInvalid) return;
            value = Math.max(minValue, Math.min(maxValue, value));
        }
        super.setValue(value);
    }

    public double getMinValue() {
        return minValue;
    }

    public double getMaxValue() {
        return maxValue;
    }

    public boolean hasRange() {
        // Compares against the builder's sentinels, so explicitly setting min(-Double.MAX_VALUE)
        // and max(Double.MAX_VALUE) still reads as no range.
        return minValue != -Double.MAX_VALUE || maxValue != Double.MAX_VALUE;
    }

    /**
     * A read-only check for text input. It trims and parses, and returns empty for blank,
     * unparsable or out-of-range text instead of clamping, whether or not rejectInvalid is set.
     */
    public Optional<Double> tryParseString(String str) {
        if (str == null || str.isBlank()) {
            return Optional.empty();
        }

        try {
            double parsed = Double.parseDouble(str.trim());
            if (parsed >= minValue && parsed <= maxValue) {
                return Optional.of(parsed);
            }
        } catch (NumberFormatException ignored) {}

        return Optional.empty();
    }

    public static Builder create(String name, double defaultValue) {
        return new Builder(name, defaultValue);
    }

    @Environment(EnvType.CLIENT)
    public static class Builder {
        private final String name;
        private final double defaultValue;
        private String displayName;
        private String comment;
        private String[] legacyNames;
        private double minValue = -Double.MAX_VALUE;
        private double maxValue = Double.MAX_VALUE;
        private boolean rejectInvalid = false;

        private Builder(String name, double defaultValue) {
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
        public Builder range(double min, double max) {
            this.minValue = min;
            this.maxValue = max;
            return this;
        }

        public Builder min(double min) {
            this.minValue = min;
            return this;
        }

        public Builder max(double max) {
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

        public DoubleConfig build() {
            return new DoubleConfig(this);
        }
    }
}
