package xyz.syvalio.lib.api.text;

import xyz.syvalio.lib.api.Nlib;

/**
 * Version-independent wrapper for Minecraft text components.
 * Use this instead of Text or MutableText in your mod code.
 */
public interface NlibText {

    /**
     * Returns the raw string content of this text.
     *
     * @return the raw string content
     */
    String getRaw();

    /**
     * Returns a plain string representation with formatting codes applied.
     *
     * @return the formatted string
     */
    String getFormatted();

    /**
     * Returns the underlying Minecraft Text object.
     * This method should only be used by the version-specific module.
     *
     * @return the Minecraft Text object
     */
    Object toMinecraft();

    // ==================== Convenience Static Methods ====================

    /**
     * Creates a literal text from a string.
     *
     * @param text the text content
     * @return a new NlibText instance
     */
    static NlibText literal(String text) {
        // These static helpers delegate to Nlib.text(), so they throw IllegalStateException before
        // the client initializer has run.
        return Nlib.text().literal(text);
    }

    /**
     * Creates an empty text.
     *
     * @return an empty NlibText instance
     */
    static NlibText empty() {
        return Nlib.text().empty();
    }

    /**
     * Creates a formatted text (with colors, bold, etc.).
     *
     * @param text the text content
     * @param formatting the formatting to apply
     * @return a new formatted NlibText instance
     */
    static NlibText formatted(String text, TextFormatting... formatting) {
        // The formatting varargs may be empty; they are handed to the factory unchanged.
        return Nlib.text().formatted(text, formatting);
    }
}
