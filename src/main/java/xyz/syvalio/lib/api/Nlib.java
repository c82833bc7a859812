package xyz.syvalio.lib.api;

import xyz.syvalio.lib.api.client.NlibClient;
import xyz.syvalio.lib.api.graphics.NlibGraphicsFactory;
import xyz.syvalio.lib.api.input.NlibKeybindRegistry;
import xyz.syvalio.lib.api.text.NlibTextFactory;
import xyz.syvalio.lib.api.widget.NlibWidgetFactory;

/**
 * Central access point for NLib's version-independent API.
 * All methods on these factories return version-independent wrappers;
 * the underlying version-specific implementation is an internal detail.
 */
public final class Nlib {

    /**
     * Set once by initialize and never reassigned. initialize does not check its arguments, so a
     * null passed there is what the matching accessor later returns.
     */
    private static NlibTextFactory textFactory;
    private static NlibGraphicsFactory graphicsFactory;
    private static NlibWidgetFactory widgetFactory;
    private static NlibKeybindRegistry keybindRegistry;
    private static NlibClient client;

    /**
     * Guards both directions: accessors throw while this is false, and initialize throws once it
     * is true.
     */
    private static boolean initialized = false;

    private Nlib() {
    }

    /**
     * Gets the text factory for creating text wrappers.
     *
     * @return the text factory
     */
    public static NlibTextFactory text() {
        // Every accessor goes through this check. The API, including the NlibText static helpers
        // and the String convenience overloads built on them, is unusable until the client
        // initializer has run.
        checkInitialized();
        return textFactory;
    }

    /**
     * Gets the graphics factory for wrapping draw contexts.
     *
     * @return the graphics factory
     */
    public static NlibGraphicsFactory graphics() {
        checkInitialized();
        return graphicsFactory;
    }

    /**
     * Gets the widget factory for creating version-independent widgets.
     *
     * @return the widget factory
     */
    public static NlibWidgetFactory widgets() {
        checkInitialized();
        return widgetFactory;
    }

    /**
     * Gets the keybind registry.
     *
     * @return the keybind registry
     */
    public static NlibKeybindRegistry keybinds() {
        checkInitialized();
        return keybindRegistry;
    }

    /**
     * Gets the client wrapper for common client operations.
     *
     * @return the client wrapper
     */
    public static NlibClient client() {
        checkInitialized();
        return client;
    }

    /**
     * Returns true if NLib has been fully initialized.
     *
     * @return true if initialized
     */
    public static boolean isInitialized() {
        // Does not throw, so callers can test availability before touching an accessor.
        return initialized;
    }

    /**
     * Initializes NLib with the provided implementations.
     * This is internal API and should only be called by the version-specific module.
     * <p>
     * May be called only once; a second call throws {@link IllegalStateException}.
     *
     * @param text the text factory implementation
     * @param graphics the graphics factory implementation
     * @param widgets the widget factory implementation
     * @param keybinds the keybind registry implementation
     * @param client the client implementation
     */
    public static void initialize(
            NlibTextFactory text,
            NlibGraphicsFactory graphics,
            NlibWidgetFactory widgets,
            NlibKeybindRegistry keybinds,
            NlibClient client) {
        // A second call throws instead of replacing the implementations, so only one module may
        // initialize the API.
        if (initialized) {
            throw new IllegalStateException("NLib has already been initialized");
        }
        Nlib.textFactory = text;
        Nlib.graphicsFactory = graphics;
        Nlib.widgetFactory = widgets;
        Nlib.keybindRegistry = keybinds;
        Nlib.client = client;
        // The flag is set only after all five fields are assigned.
        initialized = true;
    }

    private static void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException(
                    "NLib has not been initialized. Ensure the version-specific module is loaded.");
        }
    }
}
