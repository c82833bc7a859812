/*
 * Shared state and behaviour for one typed config option: a live value, the last saved value, a
 * default, a lock flag and two callback lists. Writes go through setValue, which subclasses
 * override to validate or clamp before calling up. Change callbacks fire only when the value
 * really differs. Dirty tracking compares the live value with savedValue, which moves only when
 * cacheSavedValue is called.
 */
package xyz.syvalio.lib.config.options;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import xyz.syvalio.lib.config.ConfigOption;

@Environment(EnvType.CLIENT)
public abstract class BaseConfigOption<T> implements ConfigOption<T> {

    protected final String name;
    protected final String displayName;
    protected final String comment;
    protected final T defaultValue;
    protected final String[] legacyNames;

    /**
     * value and savedValue both start at the default, so a new option is not dirty.
     */
    protected T value;
    protected T savedValue;
    protected boolean locked = false;

    protected final List<Consumer<T>> valueChangeCallbacks = new ArrayList<>();
    protected final List<Consumer<T>> loadCallbacks = new ArrayList<>();

    protected BaseConfigOption(String name, T defaultValue, String displayName, String comment, String[] legacyNames) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.displayName = displayName != null ? displayName : name;
        this.comment = comment != null ? comment : "";
        this.legacyNames = legacyNames;
        this.value = defaultValue;
        this.savedValue = defaultValue;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public void setValue(T value) {
        // A locked option silently ignores every write, including resetToDefault, which goes
        // through here.
        if (locked) return;

        T oldValue = this.value;
        this.value = value;

        // Callbacks receive the new value in registration order. Setting a value equal by
        // valuesEqual notifies no one.
        if (!valuesEqual(oldValue, value)) {
            valueChangeCallbacks.forEach(cb -> cb.accept(value));
        }
    }

    @Override
    public T getDefaultValue() {
        return defaultValue;
    }

    @Override
    public void resetToDefault() {
        // Calls the overridable setValue, so a subclass's range or allowed-value checks also apply
        // to the default here.
        setValue(defaultValue);
    }

    @Override
    public boolean isDirty() {
        return !valuesEqual(value, savedValue);
    }

    @Override
    public void cacheSavedValue() {
        savedValue = value;
    }

    @Override
    public boolean isLocked() {
        return locked;
    }

    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public ConfigOption<T> onValueChanged(Consumer<T> callback) {
        valueChangeCallbacks.add(callback);
        return this;
    }

    @Override
    public ConfigOption<T> onLoad(Consumer<T> callback) {
        loadCallbacks.add(callback);
        return this;
    }

    @Override
    public Optional<String[]> getLegacyNames() {
        // Null and zero-length arrays both map to empty. Otherwise the held array itself is
        // wrapped.
        return legacyNames != null && legacyNames.length > 0
            ? Optional.of(legacyNames)
            : Optional.empty();
    }

    /**
     * Passes the current value to each load callback, whether or not it changed.
     */
    public void notifyLoaded() {
        loadCallbacks.forEach(cb -> cb.accept(value));
    }

    /**
     * Null-safe equality used by both change detection and isDirty. Subclasses may override it.
     */
    protected boolean valuesEqual(T a, T b) {
        return Objects.equals(a, b);
    }
}
