package xyz.syvalio.lib.api.input;

/**
 * Registry for keybindings.
 */
public interface NlibKeybindRegistry {

    /**
     * Registers a new keybinding.
     *
     * @param translationKey the translation key for the keybind name
     * @param category the category for grouping in the Controls menu
     * @param defaultKey the default key code
     * @return the registered keybind
     */
    NlibKeybind register(String translationKey, String category, int defaultKey);

    /**
     * Registers a new unbound keybinding.
     *
     * @param translationKey the translation key for the keybind name
     * @param category the category for grouping in the Controls menu
     * @return the registered keybind
     */
    default NlibKeybind registerUnbound(String translationKey, String category) {
        // Passes -1 as the default key code for an unbound keybind, so register implementations
        // must accept -1.
        return register(translationKey, category, -1);
    }
}
