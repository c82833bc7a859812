package xyz.syvalio.lib.api.font;

import xyz.syvalio.lib.api.text.NlibText;

/**
 * Version-independent font/text rendering metrics.
 */
public interface NlibFont {

    /**
     * Gets the width of a string in pixels.
     *
     * @param text the text to measure
     * @return the width in pixels
     */
    int width(String text);

    /**
     * Gets the width of text component in pixels.
     *
     * @param text the text component to measure
     * @return the width in pixels
     */
    int width(NlibText text);

    /**
     * Gets the line height of the font.
     *
     * @return the line height in pixels
     */
    int getLineHeight();

    /**
     * Trims a string to fit within a maximum width.
     *
     * @param text the text to trim
     * @param maxWidth the maximum width in pixels
     * @return the trimmed string
     */
    String trimToWidth(String text, int maxWidth);
}
