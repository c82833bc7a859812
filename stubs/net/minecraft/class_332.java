// Stand-in for Minecraft 1.21's DrawContext: keeps each call made on it, in order, as a readable line
// (what, where, colour, text); that record stands in for pixels. The scissor also sets GL11's state.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.lwjgl.opengl.GL11;

public class class_332 {

    /** The draw record, one line a call. */
    public final List<String> calls = new ArrayList<>();

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        calls.add(String.format("fill %d,%d,%d,%d #%08X", x1, y1, x2, y2, color));
    }

    public void method_25292(int x1, int x2, int y, int color) {
        calls.add(String.format("hline %d,%d,%d #%08X", x1, x2, y, color));
    }

    public void method_25301(int x, int y1, int y2, int color) {
        calls.add(String.format("vline %d,%d,%d #%08X", x, y1, y2, color));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        calls.add(String.format("border %d,%d,%d,%d #%08X", x, y, width, height, color));
    }

    public void method_51433(class_327 font, String text, int x, int y, int color, boolean shadow) {
        calls.add(String.format("text \"%s\" %d,%d #%08X%s", text, x, y, color, shadow ? " shadow" : ""));
    }

    public void method_51439(class_327 font, class_2561 text, int x, int y, int color, boolean shadow) {
        method_51433(font, text.getString(), x, y, color, shadow);
    }

    public void method_25300(class_327 font, String text, int centerX, int y, int color) {
        method_51433(font, text, centerX - font.method_1727(text) / 2, y, color, true);
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        method_25300(font, text.getString(), centerX, y, color);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        GL11.glEnable(GL11.GL_SCISSOR_TEST);
        calls.add(String.format("scissor %d,%d,%d,%d", x1, y1, x2, y2));
    }

    public void method_44380() {
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        calls.add("scissor off");
    }
}
