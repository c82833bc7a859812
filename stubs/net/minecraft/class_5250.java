// Stand-in for Minecraft 1.21's MutableText: a literal string with a style that fillStyle adds to.
package net.minecraft;

public class class_5250 implements class_2561 {

    private final String content;
    private class_2583 style;

    class_5250(String content, class_2583 style) {
        this.content = content;
        this.style = style;
    }

    @Override
    public String getString() {
        return content;
    }

    @Override
    public class_2583 method_10866() {
        return style;
    }

    public class_5250 method_27696(class_2583 styleOverride) {
        for (class_124 formatting : styleOverride.formattings) {
            style = style.method_27706(formatting);
        }
        return this;
    }
}
