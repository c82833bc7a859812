package xyz.syvalio.lib.api.graphics;

import xyz.syvalio.lib.api.font.NlibFont;
import xyz.syvalio.lib.api.text.NlibText;

/**
 * Version-independent wrapper for draw context operations.
 */
public interface NlibGraphics {

    // ==================== Shape Rendering ====================

    /**
     * Fills a rectangle with a solid color.
     *
     * @param x1 left edge
     * @param y1 top edge
     * @param x2 right edge
     * @param y2 bottom edge
     * @param color ARGB color
     */
    void fill(int x1, int y1, int x2, int y2, int color);

    /**
     * Draws a horizontal line.
     *
     * @param x1 start x
     * @param x2 end x
     * @param y y position
     * @param color ARGB color
     */
    void hLine(int x1, int x2, int y, int color);

    /**
     * Draws a vertical line.
     *
     * @param x x position
     * @param y1 start y
     * @param y2 end y
     * @param color ARGB color
     */
    void vLine(int x, int y1, int y2, int color);

    /**
     * Draws a rectangle outline.
     *
     * @param x left edge
     * @param y top edge
     * @param width rectangle width
     * @param height rectangle height
     * @param color ARGB color
     */
    void renderOutline(int x, int y, int width, int height, int color);

    // ==================== Text Rendering ====================

    /**
     * Draws text, optionally with shadow.
     *
     * @param text the text to draw
     * @param x x position
     * @param y y position
     * @param color ARGB color
     * @param shadow whether to draw shadow
     * @return the width of the drawn text
     */
    int drawString(String text, int x, int y, int color, boolean shadow);

    /**
     * Draws text with shadow (convenience method).
     *
     * @param text the text to draw
     * @param x x position
     * @param y y position
     * @param color ARGB color
     * @return the width of the drawn text
     */
    default int drawString(String text, int x, int y, int color) {
        // The four-argument form always draws a shadow. To draw without one, call the
        // five-argument form with false. The returned width comes from that overload's
        // implementation.
        return drawString(text, x, y, color, true);
    }

    /**
     * Draws a text component, optionally with shadow.
     *
     * @param text the text component to draw
     * @param x x position
     * @param y y position
     * @param color ARGB color
     * @param shadow whether to draw shadow
     * @return the width of the drawn text
     */
    int drawString(NlibText text, int x, int y, int color, boolean shadow);

    /**
     * Draws centered text.
     *
     * @param text the text to draw
     * @param centerX x center position
     * @param y y position
     * @param color ARGB color
     */
    void drawCenteredString(String text, int centerX, int y, int color);

    /**
     * Draws centered text component.
     *
     * @param text the text component to draw
     * @param centerX x center position
     * @param y y position
     * @param color ARGB color
     */
    void drawCenteredString(NlibText text, int centerX, int y, int color);

    // ==================== Font ====================

    /**
     * Gets the default font for text measurements.
     *
     * @return the font wrapper
     */
    NlibFont getFont();

    // ==================== Unwrapping ====================

    /**
     * Returns the underlying Minecraft draw context.
     * This method should only be used by the version-specific module.
     *
     * @return the Minecraft draw context object
     */
    Object toMinecraft();

    // ==================== Scissor ====================

    /**
     * Enables scissoring for clipped rendering.
     *
     * @param x1 left edge
     * @param y1 top edge
     * @param x2 right edge
     * @param y2 bottom edge
     */
    void enableScissor(int x1, int y1, int x2, int y2);

    /**
     * Disables scissoring.
     */
    void disableScissor();
}
