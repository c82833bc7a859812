// Stand-in for Minecraft 1.21's TextRenderer: a fixed metric of 6 pixels a character (9 a line).
package net.minecraft;

public class class_327 {

    private static final int CHAR_WIDTH = 6;

    public int method_1727(String text) {
        // Every character counts 6 px. The game measures each glyph.
        return text.length() * CHAR_WIDTH;
    }

    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }

    public String method_27523(String text, int maxWidth) {
        return text.substring(0, Math.max(0, Math.min(text.length(), maxWidth / CHAR_WIDTH)));
    }
}
