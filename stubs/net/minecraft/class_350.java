// Stand-in for Minecraft 1.21's EntryListWidget and its Entry: entries in rows of a fixed height, laid out
// from the list's top less the scroll amount; a click selects the row under the mouse; render draws the
// list background, the rows inside a scissor, and a scrollbar when the rows overflow.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the game's list, rows are drawn only by the subclass's method_25311, and neither the
 * mouse wheel nor dragging the scrollbar moves the list; only method_25307 changes the scroll
 * amount.
 */
public abstract class class_350<E extends class_350.class_351<E>> extends class_339 {

    private static final int SCROLLBAR_WIDTH = 6;

    private final int itemHeight;
    private final List<E> entries = new ArrayList<>();
    private double scrollAmount;
    private E selected;

    public class_350(class_310 client, int width, int height, int y, int itemHeight) {
        super(0, y, width, height, class_2561.method_43473());
        this.itemHeight = itemHeight;
    }

    public List<E> method_25396() {
        return entries;
    }

    protected int method_25321(E entry) {
        entries.add(entry);
        return entries.size() - 1;
    }

    protected void method_25339() {
        entries.clear();
        selected = null;
    }

    protected int method_25340() {
        return entries.size();
    }

    public int method_25322() {
        return 220;
    }

    public int method_25342() {
        return method_46426() + method_25368() / 2 - method_25322() / 2 + 2;
    }

    protected int method_25337(int index) {
        return method_46427() + 4 - (int) scrollAmount + index * itemHeight;
    }

    protected int method_65507() {
        return method_25342() + method_25322() + 6;
    }

    public void method_25313(E entry) {
        selected = entry;
    }

    public E method_25336() {
        return selected;
    }

    public class_364 method_25399() {
        return selected;
    }

    public double method_25341() {
        return scrollAmount;
    }

    public void method_25307(double amount) {
        scrollAmount = Math.max(0, Math.min(maxScroll(), amount));
    }

    private int maxScroll() {
        return Math.max(0, entries.size() * itemHeight + 8 - method_25364());
    }

    @Override
    protected void onClick(double mouseX, double mouseY) {
        int index = (int) Math.floor((mouseY - method_46427() - 4 + scrollAmount) / itemHeight);
        int rowLeft = method_25342();
        if (index >= 0 && index < entries.size() && mouseX >= rowLeft && mouseX < rowLeft + method_25322()) {
            method_25313(entries.get(index));
        }
    }

    @Override
    protected void renderWidget(class_332 context, int mouseX, int mouseY, float delta) {
        int top = method_46427();
        int bottom = top + method_25364();
        method_57715(context);
        context.method_44379(method_46426(), top, method_46426() + method_25368(), bottom);
        method_25311(context, mouseX, mouseY, delta);
        context.method_44380();
        // The scrollbar is a flat grey bar and the background a translucent fill here, where the
        // game draws textured sprites.
        if (maxScroll() > 0) {
            int x = method_65507();
            context.method_25294(x, top, x + SCROLLBAR_WIDTH, bottom, 0xFF808080);
        }
    }

    protected abstract void method_25311(class_332 context, int mouseX, int mouseY, float delta);

    protected void method_57715(class_332 context) {
        context.method_25294(method_46426(), method_46427(), method_46426() + method_25368(), method_46427() + method_25364(), 0x80000000);
    }

    public abstract static class class_351<E extends class_351<E>> implements class_364 {
        private int x;
        private int y;
        private int width;
        private int height;

        public int method_46426() {
            return x;
        }

        public void method_46421(int x) {
            this.x = x;
        }

        public int method_46427() {
            return y;
        }

        public void method_46419(int y) {
            this.y = y;
        }

        public int method_25368() {
            return width;
        }

        public void method_73381(int width) {
            this.width = width;
        }

        public int method_25364() {
            return height;
        }

        public void method_73383(int height) {
            this.height = height;
        }

        public abstract void method_25343(class_332 context, int mouseX, int mouseY, boolean hovered, float delta);
    }
}
