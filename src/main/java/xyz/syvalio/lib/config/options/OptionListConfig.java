/*
 * An option whose value is one constant of an enum, limited to an allowed list that defaults to
 * every constant in declaration order. The list order drives cycling in both directions, and
 * writes outside the list are ignored. setFromName maps an exact constant name to a value within
 * the list.
 */
package xyz.syvalio.lib.config.options;

import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class OptionListConfig<E extends Enum<E>> extends BaseConfigOption<E> {

    private final Class<E> enumClass;
    private final List<E> allowedValues;

    private OptionListConfig(Builder<E> builder) {
        super(builder.name, builder.defaultValue, builder.displayName, builder.comment, builder.legacyNames);
        this.enumClass = builder.enumClass;
        // getEnumConstants gives the constants in declaration order. A list from the builder keeps
        // the order it was passed in.
        this.allowedValues = builder.allowedValues != null
            ? builder.allowedValues
            : Arrays.asList(enumClass.getEnumConstants());
    }

    public Class<E> getEnumClass() {
        return enumClass;
    }

    public List<E> getAllowedValues() {
        return allowedValues;
    }

    @Override
    public void setValue(E value) {
        // Values not in the allowed list are ignored without notice. Accepted values still pass
        // through the base lock and change check.
        if (allowedValues.contains(value)) {
            super.setValue(value);
        }
    }


    public void cycleNext() {
        // If the current value is not in the list, indexOf gives -1 and the next index is 0, the
        // first entry. From the last of three entries, (2 + 1) % 3 wraps to 0.
        int currentIndex = allowedValues.indexOf(getValue());
        int nextIndex = (currentIndex + 1) % allowedValues.size();
        setValue(allowedValues.get(nextIndex));
    }


    public void cyclePrevious() {
        int currentIndex = allowedValues.indexOf(getValue());
        // Index 0 wraps to the last entry, and so does -1 for a current value missing from the
        // list.
        int prevIndex = currentIndex - 1;
        if (prevIndex < 0) prevIndex = allowedValues.size() - 1;
        setValue(allowedValues.get(prevIndex));
    }


    public boolean setFromName(String enumName) {
        try {
            // Enum.valueOf needs the exact, case-sensitive constant name. An unknown name throws
            // and ends in false.
            E enumValue = Enum.valueOf(enumClass, enumName);
            if (allowedValues.contains(enumValue)) {
                setValue(enumValue);
                // true means the name was allowed, even if a lock kept setValue from changing
                // anything.
                return true;
            }
        } catch (IllegalArgumentException ignored) {}
        return false;
    }

    public static <E extends Enum<E>> Builder<E> create(String name, E defaultValue, Class<E> enumClass) {
        return new Builder<>(name, defaultValue, enumClass);
    }

    @Environment(EnvType.CLIENT)
    public static class Builder<E extends Enum<E>> {
        private final String name;
        private final E defaultValue;
        private final Class<E> enumClass;
        private String displayName;
        private String comment;
        private String[] legacyNames;
        private List<E> allowedValues;

        private Builder(String name, E defaultValue, Class<E> enumClass) {
            this.name = name;
            this.defaultValue = defaultValue;
            this.enumClass = enumClass;
        }

        public Builder<E> displayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder<E> comment(String comment) {
            this.comment = comment;
            return this;
        }


        @SafeVarargs
        public final Builder<E> allowedValues(E... values) {
            // Arrays.asList wraps the given array in a fixed-size list, and its order becomes the
            // cycle order.
            this.allowedValues = Arrays.asList(values);
            return this;
        }

        public Builder<E> legacyNames(String... names) {
            this.legacyNames = names;
            return this;
        }

        public OptionListConfig<E> build() {
            return new OptionListConfig<>(this);
        }
    }
}
