// Stand-in for Minecraft 1.21's TextFieldWidget: text, max length (32 unless set), predicate, changed
// listener, editable, cursor and selection end, placeholder. Typing (when focused and editable) inserts
// at the cursor, Backspace deletes; a change that breaks the predicate or the max length is refused.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Predicate;

public class class_342 extends class_339 {

    private static final int KEY_BACKSPACE = 259;

    private String text = "";
    private int maxLength = 32;
    private Predicate<String> predicate = s -> true;
    private Consumer<String> changedListener;
    private boolean editable = true;
    private int cursor;
    private int selectionEnd;
    private class_2561 placeholder;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public void method_1852(String text) {
        // Text longer than the max length is refused here; the game cuts it to the max length
        // instead.
        if (set(text)) {
            cursor = selectionEnd = text.length();
        }
    }

    public String method_1882() {
        return text;
    }

    public void method_1863(Consumer<String> listener) {
        this.changedListener = listener;
    }

    public void method_1890(Predicate<String> predicate) {
        this.predicate = predicate;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    public void method_1888(boolean editable) {
        this.editable = editable;
    }

    public int method_1881() {
        return cursor;
    }

    public void method_1875(int cursor) {
        this.cursor = Math.max(0, Math.min(text.length(), cursor));
    }

    public void method_1884(int selectionEnd) {
        this.selectionEnd = Math.max(0, Math.min(text.length(), selectionEnd));
    }

    public void method_47404(class_2561 placeholder) {
        this.placeholder = placeholder;
    }

    /** Replaces the selection with the given text and puts the cursor after it. */
    public void method_1867(String insert) {
        int start = Math.min(cursor, selectionEnd);
        if (set(text.substring(0, start) + insert + text.substring(Math.max(cursor, selectionEnd)))) {
            cursor = selectionEnd = start + insert.length();
        }
    }

    private boolean set(String newText) {
        // An insert that would pass the max length is refused whole here; the game keeps as much
        // of it as fits.
        if (newText.length() > maxLength || !predicate.test(newText)) {
            return false;
        }
        text = newText;
        if (changedListener != null) {
            changedListener.accept(newText);
        }
        return true;
    }

    private boolean takesInput() {
        return field_22764 && method_25370() && editable;
    }

    @Override
    public boolean method_25400(class_11905 input) {
        if (!takesInput()) {
            return false;
        }
        method_1867(Character.toString(input.comp_4793()));
        return true;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        // Only Backspace is handled here; the game also handles the arrow keys, Delete, Home, End,
        // copy, cut, paste and select-all.
        if (!takesInput() || input.comp_4795() != KEY_BACKSPACE) {
            return false;
        }
        if (cursor == selectionEnd && cursor > 0) {
            cursor--;
        }
        method_1867("");
        return true;
    }

    @Override
    protected void renderWidget(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        context.method_25294(x, y, x + method_25368(), y + method_25364(), method_25370() ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_25294(x + 1, y + 1, x + method_25368() - 1, y + method_25364() - 1, 0xFF000000);
        int textY = y + (method_25364() - 8) / 2;
        class_327 font = class_310.method_1551().field_1772;
        if (text.isEmpty() && placeholder != null) {
            context.method_51439(font, placeholder, x + 4, textY, 0xFF707070, true);
        } else {
            context.method_51433(font, text, x + 4, textY, editable ? 0xFFE0E0E0 : 0xFF707070, true);
        }
    }
}
