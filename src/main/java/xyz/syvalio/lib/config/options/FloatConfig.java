/*
 * A float option with an optional inclusive range whose limits default to -Float.MAX_VALUE and
 * Float.MAX_VALUE, meaning unbounded. Out-of-range writes are clamped to the nearest limit, or
 * ignored if rejectInvalid was set. The default is stored by the base constructor without this
 * check.
 */
package xyz.syvalio.lib.config.options;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class FloatConfig extends BaseConfigOption<Float> {

    private final float minValue;
    private final float maxValue;
    private final boolean rejectInvalid;

    private FloatConfig(Builder builder) {
        super(builder.name, builder.defaultValue, builder.displayName, builder.comment, builder.legacyNames);
        this.minValue = builder.minValue;
        this.maxValue = builder.maxValue;
        this.rejectInvalid = builder.rejectInvalid;
    }

    @Override
    public void setValue(Float value) {
        // With range(0, 10), setting 12.5 stores 10.0, or leaves the value unchanged under
        // rejectInvalid. Only in-range or clamped values reach the base, where lock and callbacks
        // apply.
        if (value < minValue || value > maxValue) {
            if (rejectInvalid) return;
            value = Math.max(minValue, Math.min(maxValue, value));
        }
        super.setValue(value);
    }

    public float getMinValue() {
        return minValue;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public boolean hasRange() {
        // Compares against the builder's sentinels, so explicitly setting min(-Float.MAX_VALUE)
        // and max(Float.MAX_VALUE) still reads as no range.
        return minValue != -Float.MAX_VALUE || maxValue != Float.MAX_VALUE;
    }

    /**
     * A read-only check for text input. It trims and parses, and returns empty for blank,
     * unparsable or out-of-range text instead of clamping, whether or not rejectInvalid is set.
     */
    public Optional<Float> tryParseString(String str) {
        if (str == null || str.isBlank()) {
            return Optional.empty();
        }

        try {
            float parsed = Float.parseFloat(str.trim());
            if (parsed >= minValue && parsed <= maxValue) {
                return Optional.of(parsed);
            }
        } catch (NumberFormatException ignored) {}

        return Optional.empty();
    }

    public static Builder create(String name, float defaultValue) {
        return new Builder(name, defaultValue);
    }

    @Environment(EnvType.CLIENT)
    public static class Builder {
        private final String name;
        private final float defaultValue;
        private String displayName;
        private String comment;
        private String[] legacyNames;
        private float minValue = -Float.MAX_VALUE;
        private float maxValue = Float.MAX_VALUE;
        private boolean rejectInvalid = false;

        private Builder(String name, float defaultValue) {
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
        public Builder range(float min, float max) {
            this.minValue = min;
            this.maxValue = max;
            return this;
        }

        public Builder min(float min) {
            this.minValue = min;
            return this;
        }

        public Builder max(float max) {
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

        public FloatConfig build() {
            return new FloatConfig(this);
        }
    }
}
