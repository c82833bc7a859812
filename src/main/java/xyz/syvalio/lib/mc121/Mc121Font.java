/*
 * Adapts a class_327 font to NlibFont, forwarding width measurement and trimming to it and
 * reporting a constant line height.
 */
package xyz.syvalio.lib.mc121;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_327;

import xyz.syvalio.lib.api.font.NlibFont;
import xyz.syvalio.lib.api.text.NlibText;

/**
 * Wraps Minecraft 1.21 Font (TextRenderer).
 */
@Environment(EnvType.CLIENT)
public class Mc121Font implements NlibFont {

    private final class_327 font;

    public Mc121Font(class_327 font) {
        this.font = font;
    }

    @Override
    public int width(String text) {
        return font.method_1727(text);
    }

    @Override
    public int width(NlibText text) {
        Object mc = text.toMinecraft();
        // Measures the component when the text supplies one, and otherwise falls back to measuring
        // the raw string.
        if (mc instanceof class_2561 component) {
            return font.method_27525(component);
        }
        return font.method_1727(text.getRaw());
    }

    /**
     * Not read from the wrapped font, so the value stays 9 whichever font was passed in.
     */
    @Override
    public int getLineHeight() {
        // The font's line height is a fixed 9 pixels
        return 9;
    }

    @Override
    public String trimToWidth(String text, int maxWidth) {
        // Passes the pixel width through unchanged to method_27523.
        return font.method_27523(text, maxWidth);
    }

    /**
     * Gets the underlying Minecraft font for internal use.
     */
    public class_327 getMinecraftFont() {
        return font;
    }
}
