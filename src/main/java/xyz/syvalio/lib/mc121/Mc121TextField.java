/*
 * Wraps one edit box behind the NlibTextField interface, forwarding position, size, visibility,
 * activity, value, hint, filter, length and cursor calls to it. Value changes run from the box's
 * callback into the stored onChange consumer. The consumer may be set or replaced at any time,
 * because the callback reads the field on each change. Mouse clicks set or clear focus here, while
 * release, drag, key and character events report unhandled without reaching the box. The editable
 * flag is kept locally and also pushed to the box.
 */
package xyz.syvalio.lib.mc121;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;

import xyz.syvalio.lib.api.graphics.NlibGraphics;
import xyz.syvalio.lib.api.text.NlibText;
import xyz.syvalio.lib.api.widget.NlibTextField;

/**
 * MC 1.21 implementation of NlibTextField wrapping an edit box.
 */
@Environment(EnvType.CLIENT)
public class Mc121TextField implements NlibTextField {

    /**
     * Built once and never replaced; every delegating method below acts on this same instance, and
     * toMinecraft hands it out for the screen adapter to register.
     */
    private final class_342 editBox;
    private Consumer<String> onChange;
    private boolean editable = true;

    public Mc121TextField(int x, int y, int width, int height) {
        this.editBox = new class_342(
            class_310.method_1551().field_1772,
            x, y, width, height,
            class_2561.method_43473()
        );

        // Set up value change listener
        editBox.method_1863(value -> {
            // Changes that occur before setOnValueChange are dropped. Because the lambda reads the
            // field at call time, a later setter takes effect without registering again.
            if (onChange != null) {
                onChange.accept(value);
            }
        });
    }

    /**
     * A null text becomes the empty component. A text whose toMinecraft() is already a class_2561
     * is reused as is; anything else is rebuilt from getRaw().
     */
    private static class_2561 toComponent(NlibText text) {
        if (text == null) return class_2561.method_43473();
        Object mc = text.toMinecraft();
        if (mc instanceof class_2561 c) return c;
        return class_2561.method_43470(text.getRaw());
    }

    @Override
    public int method_46426() {
        return editBox.method_46426();
    }

    @Override
    public void method_46421(int x) {
        editBox.method_46421(x);
    }

    @Override
    public int method_46427() {
        return editBox.method_46427();
    }

    @Override
    public void method_46419(int y) {
        editBox.method_46419(y);
    }

    @Override
    public void method_48229(int x, int y) {
        editBox.method_48229(x, y);
    }

    @Override
    public int method_25368() {
        return editBox.method_25368();
    }

    @Override
    public void method_25358(int width) {
        editBox.method_25358(width);
    }

    @Override
    public int method_25364() {
        return editBox.method_25364();
    }

    @Override
    public void method_53533(int height) {
        editBox.method_53533(height);
    }

    @Override
    public boolean isVisible() {
        // Visibility and activity are read and written straight on the box's fields, so changes
        // made on the box itself are seen here too.
        return editBox.field_22764;
    }

    @Override
    public void setVisible(boolean visible) {
        editBox.field_22764 = visible;
    }

    @Override
    public boolean method_37303() {
        return editBox.field_22763;
    }

    @Override
    public void setActive(boolean active) {
        editBox.field_22763 = active;
    }

    @Override
    public boolean method_25370() {
        return editBox.method_25370();
    }

    @Override
    public boolean method_49606() {
        return editBox.method_49606();
    }

    @Override
    public void render(NlibGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Draws only when the graphics wrapper holds a class_332; any other backend gets nothing
        // drawn and no error.
        if (graphics.toMinecraft() instanceof class_332 guiGraphics) {
            editBox.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Focus the box when a visible, active box is clicked; a click elsewhere unfocuses it
        if (editBox.field_22764 && editBox.field_22763 && editBox.method_25405(mouseX, mouseY)) {
            // Returning true marks the click as consumed.
            editBox.method_25365(true);
            return true;
        }
        // Any other click, including one on a hidden or inactive box, clears focus and returns
        // false. For example, with the box spanning x 10 to 110, a click at x 200 unfocuses it.
        editBox.method_25365(false);
        return false;
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        return false;
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        return editBox.method_25401(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Keys and typed characters are not passed to the box from this method and always report
        // unhandled.
        return false;
    }

    @Override
    public boolean charTyped(char chr, int modifiers) {
        return false;
    }

    @Override
    public String getValue() {
        return editBox.method_1882();
    }

    @Override
    public void setValue(String value) {
        editBox.method_1852(value);
    }

    @Override
    public NlibText getHint() {
        return NlibText.empty();
    }

    @Override
    public void setHint(NlibText hint) {
        // Goes through toComponent, so a null hint sets empty text.
        editBox.method_47404(toComponent(hint));
    }

    @Override
    public void setOnValueChange(Consumer<String> onChange) {
        // Only stored; the consumer is not called for the current value.
        this.onChange = onChange;
    }

    @Override
    public void setFilter(Predicate<String> filter) {
        // The predicate is passed to the box unchanged.
        editBox.method_1890(filter);
    }

    @Override
    public void setMaxLength(int maxLength) {
        editBox.method_1880(maxLength);
    }

    @Override
    public boolean isEditable() {
        return editable;
    }

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
        // The local flag is kept because isEditable reads it rather than asking the box.
        editBox.method_1888(editable);
    }

    @Override
    public void setFocused(boolean focused) {
        editBox.method_25365(focused);
    }

    @Override
    public int getCursorPosition() {
        // Cursor and highlight positions are passed to and from the box without range checks here.
        return editBox.method_1881();
    }

    @Override
    public void setCursorPosition(int position) {
        editBox.method_1875(position);
    }

    @Override
    public void setHighlightPos(int position) {
        editBox.method_1884(position);
    }

    @Override
    public Object toMinecraft() {
        // Returns the box itself, not this wrapper, so callers that need the game widget get the
        // object that actually draws.
        return editBox;
    }

    /**
     * Gets the underlying edit box.
     */
    public class_342 getEditBox() {
        return editBox;
    }
}
