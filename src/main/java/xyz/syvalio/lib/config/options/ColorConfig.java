/*
 * A colour option stored as one packed ARGB int, with alpha in the top byte and blue in the
 * lowest. Hex strings and separate 0-255 components are converted to and from that int, and every
 * change goes through setValue, so lock and callbacks apply. includeAlpha only affects how
 * getHexValue formats the value.
 */
package xyz.syvalio.lib.config.options;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class ColorConfig extends BaseConfigOption<Integer> {

    private final boolean includeAlpha;

    private ColorConfig(Builder builder) {
        super(builder.name, builder.defaultValue, builder.displayName, builder.comment, builder.legacyNames);
        this.includeAlpha = builder.includeAlpha;
    }

    public boolean includesAlpha() {
        return includeAlpha;
    }


    /**
     * With alpha, all eight digits are printed, so 0xFF112233 gives "FF112233". Without it, the
     * top byte is masked off first, giving "112233".
     */
    public String getHexValue() {
        return includeAlpha 
            ? String.format("%08X", getValue()) 
            : String.format("%06X", getValue() & 0xFFFFFF);
    }


    public void setFromHex(String hex) {
        // Every '#' is removed, but whitespace is not trimmed, unlike tryParseString.
        String cleaned = hex.replace("#", "").toUpperCase();

        try {
            int parsed = switch (cleaned.length()) {
                // Six digits get an opaque alpha byte, so "#112233" becomes 0xFF112233. Parsing as
                // long lets eight-digit values such as "80FF0000" exceed int range before the cast
                // keeps the low 32 bits.
                case 6 -> (int) (0xFF000000L | Long.parseLong(cleaned, 16));
                case 8 -> (int) Long.parseLong(cleaned, 16);
                // Any other length re-sets the current value, which changes nothing and fires no
                // callback. Text with non-hex digits ends in the empty catch and also changes
                // nothing.
                default -> getValue();
            };
            setValue(parsed);
        } catch (NumberFormatException ignored) {}
    }

    public int getAlpha() {
        // The mask removes the sign bits that the arithmetic shift copies in, so 0x80FF0000 gives
        // 128, not -128.
        return (getValue() >> 24) & 0xFF;
    }

    public int getRed() {
        return (getValue() >> 16) & 0xFF;
    }

    public int getGreen() {
        return (getValue() >> 8) & 0xFF;
    }

    public int getBlue() {
        return getValue() & 0xFF;
    }

    public void setFromComponents(int alpha, int red, int green, int blue) {
        // Each component is cut to its low 8 bits, so 256 becomes 0 and -1 becomes 255.
        int color = ((alpha & 0xFF) << 24) |
                    ((red & 0xFF) << 16) |
                    ((green & 0xFF) << 8) |
                    (blue & 0xFF);
        setValue(color);
    }

    public void setFromRgb(int red, int green, int blue) {
        setFromComponents(0xFF, red, green, blue);
    }

    /**
     * Parses without changing the option. It uses the same hex rules as setFromHex but trims
     * first, and any length other than 6 or 8 yields empty.
     */
    public Optional<Integer> tryParseString(String str) {
        if (str == null || str.isBlank()) {
            return Optional.empty();
        }

        String cleaned = str.trim().replace("#", "").toUpperCase();

        try {
            int parsed = switch (cleaned.length()) {
                case 6 -> (int) (0xFF000000L | Long.parseLong(cleaned, 16));
                case 8 -> (int) Long.parseLong(cleaned, 16);
                default -> throw new NumberFormatException("Invalid length");
            };

            return Optional.of(parsed);
        } catch (NumberFormatException e) {
            return Optional.empty();
        }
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
        /**
         * Alpha is included by default.
         */
        private boolean includeAlpha = true;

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

        public Builder includeAlpha(boolean include) {
            this.includeAlpha = include;
            return this;
        }

        public Builder legacyNames(String... names) {
            this.legacyNames = names;
            return this;
        }

        public ColorConfig build() {
            return new ColorConfig(this);
        }
    }
}
