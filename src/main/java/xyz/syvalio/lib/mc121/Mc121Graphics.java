/*
 * Adapts NLib's version-independent NlibGraphics calls to Minecraft 1.21's draw context
 * (class_332), using the font given at construction both to draw text and to measure it. Each
 * method forwards to one draw-context call. Text given as NlibText is first turned into a game
 * component by toComponent. Both fields are fixed when the object is built, so one instance serves
 * one draw context and one font.
 */
package xyz.syvalio.lib.mc121;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;

import xyz.syvalio.lib.api.font.NlibFont;
import xyz.syvalio.lib.api.graphics.NlibGraphics;
import xyz.syvalio.lib.api.text.NlibText;

/**
 * Wraps Minecraft 1.21 GuiGraphics (DrawContext).
 */
@Environment(EnvType.CLIENT)
public class Mc121Graphics implements NlibGraphics {

    private final class_332 guiGraphics;
    private final class_327 font;

    public Mc121Graphics(class_332 guiGraphics, class_327 font) {
        this.guiGraphics = guiGraphics;
        this.font = font;
    }

    /**
     * Uses the game component that the text already wraps; any other value from toMinecraft() is
     * replaced by a plain literal of getRaw(), so the result carries only that raw string.
     */
    private static class_2561 toComponent(NlibText text) {
        Object mc = text.toMinecraft();
        if (mc instanceof class_2561 component) {
            return component;
        }
        return class_2561.method_43470(text.getRaw());
    }

    @Override
    public void fill(int x1, int y1, int x2, int y2, int color) {
        guiGraphics.method_25294(x1, y1, x2, y2, color);
    }

    @Override
    public void hLine(int x1, int x2, int y, int color) {
        guiGraphics.method_25292(x1, x2, y, color);
    }

    @Override
    public void vLine(int x, int y1, int y2, int color) {
        guiGraphics.method_25301(x, y1, y2, color);
    }

    @Override
    public void renderOutline(int x, int y, int width, int height, int color) {
        guiGraphics.method_49601(x, y, width, height, color);
    }

    /**
     * Returns the drawn width as the font measures it, so a caller can place the next piece of
     * text right after this one.
     */
    @Override
    public int drawString(String text, int x, int y, int color, boolean shadow) {
        guiGraphics.method_51433(font, text, x, y, color, shadow);
        return font.method_1727(text);
    }

    @Override
    public int drawString(NlibText text, int x, int y, int color, boolean shadow) {
        class_2561 component = toComponent(text);
        guiGraphics.method_51439(font, component, x, y, color, shadow);
        return font.method_27525(component);
    }

    @Override
    public void drawCenteredString(String text, int centerX, int y, int color) {
        guiGraphics.method_25300(font, text, centerX, y, color);
    }

    @Override
    public void drawCenteredString(NlibText text, int centerX, int y, int color) {
        guiGraphics.method_27534(font, toComponent(text), centerX, y, color);
    }

    /**
     * Each call makes a new Mc121Font around the same font.
     */
    @Override
    public NlibFont getFont() {
        return new Mc121Font(font);
    }

    @Override
    public Object toMinecraft() {
        return guiGraphics;
    }

    /**
     * The game keeps scissor areas on a stack, so each enableScissor needs a matching
     * disableScissor.
     */
    @Override
    public void enableScissor(int x1, int y1, int x2, int y2) {
        guiGraphics.method_44379(x1, y1, x2, y2);
    }

    @Override
    public void disableScissor() {
        guiGraphics.method_44380();
    }
}
