package xyz.syvalio.lib.api.input;

/**
 * Represents a key binding that can be registered with Minecraft.
 */
public interface NlibKeybind {

    /**
     * Gets the translation key for this keybind.
     *
     * @return the translation key
     */
    String getTranslationKey();

    /**
     * Gets the category this keybind belongs to.
     *
     * @return the category translation key
     */
    String getCategory();

    /**
     * Gets the default key code for this keybind.
     *
     * @return the default key code
     */
    int getDefaultKey();

    /**
     * Returns whether this key is currently pressed.
     *
     * @return true if the key is pressed
     */
    boolean isDown();

    /**
     * Returns whether this key was clicked since the last check.
     * This consumes the click - subsequent calls will return false until the next press.
     *
     * @return true if the key was clicked
     */
    boolean consumeClick();

    /**
     * Consumes all queued clicks and returns the count.
     *
     * @return the number of clicks since last call
     */
    default int consumeClicks() {
        // Relies on consumeClick eventually returning false; an implementation that kept returning
        // true would never leave this loop.
        int count = 0;
        while (consumeClick()) {
            count++;
        }
        // Example: three presses queued since the last call return 3, and an immediate second call
        // returns 0.
        return count;
    }

    /**
     * Returns whether this keybind matches the given key code.
     *
     * @param keyCode the key code to check
     * @return true if this keybind's current binding matches
     */
    boolean matches(int keyCode);

    /**
     * Returns the underlying Minecraft keybind object.
     *
     * @return the Minecraft keybind object
     */
    Object toMinecraft();
}
