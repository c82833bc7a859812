package xyz.syvalio.lib.api.text;

/**
 * Factory for creating version-independent text wrappers.
 */
public interface NlibTextFactory {

    /**
     * Creates a literal text from a string.
     *
     * @param text the text content
     * @return a new NlibText instance
     */
    NlibText literal(String text);

    /**
     * Creates an empty text.
     *
     * @return an empty NlibText instance
     */
    NlibText empty();

    /**
     * Creates a formatted text (with colors, bold, etc.).
     *
     * @param text the text content
     * @param formatting the formatting to apply
     * @return a new formatted NlibText instance
     */
    NlibText formatted(String text, TextFormatting... formatting);

    /**
     * Wraps a Minecraft Text object into an NlibText.
     * This method should only be used by the version-specific module.
     *
     * @param minecraftText the Minecraft Text object
     * @return a new NlibText wrapper
     */
    NlibText wrap(Object minecraftText);
}
