package xyz.syvalio.lib.config;

import java.util.Optional;
import java.util.function.Consumer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Base interface for all configuration options in NLib.
 * Provides common functionality for tracking values, defaults, changes, and callbacks.
 *
 * @param <T> the type of value this option holds
 */
@Environment(EnvType.CLIENT)
public interface ConfigOption<T> {

    /**
     * Gets the internal name of this option.
     *
     * @return the option name
     */
    String getName();

    /**
     * Gets the display name of this option (shown in the UI).
     *
     * @return the display name
     */
    String getDisplayName();

    /**
     * Gets the comment/tooltip for this option.
     *
     * @return the comment text
     */
    String getComment();

    /**
     * Gets the current value of this option.
     *
     * @return the current value
     */
    T getValue();

    /**
     * Sets the current value of this option.
     *
     * @param value the new value
     */
    void setValue(T value);

    /**
     * Gets the default value of this option.
     *
     * @return the default value
     */
    T getDefaultValue();

    /**
     * Resets this option to its default value.
     */
    void resetToDefault();

    /**
     * Returns true if this option's value has been modified since it was last saved.
     *
     * @return true if the value is dirty (unsaved changes)
     */
    boolean isDirty();

    /**
     * Caches the current value as the "saved" value.
     */
    void cacheSavedValue();

    /**
     * Returns true if this option is locked and cannot be modified.
     *
     * @return true if locked
     */
    boolean isLocked();

    /**
     * Sets whether this option is locked.
     *
     * @param locked true to lock the option
     */
    void setLocked(boolean locked);

    /**
     * Registers a callback to be invoked when this option's value changes.
     *
     * @param callback the callback to invoke with the new value
     * @return this option for chaining
     */
    ConfigOption<T> onValueChanged(Consumer<T> callback);

    /**
     * Registers a callback to be invoked when this option is loaded from config.
     *
     * @param callback the callback to invoke with the loaded value
     * @return this option for chaining
     */
    ConfigOption<T> onLoad(Consumer<T> callback);

    /**
     * Gets the legacy property names that map to this option.
     *
     * @return optional array of legacy names
     */
    Optional<String[]> getLegacyNames();
}
