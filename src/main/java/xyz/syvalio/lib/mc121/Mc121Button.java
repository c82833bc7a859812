/*
 * Adapts a class_4185 widget to NlibButton, forwarding position, size, focus, hover, scroll and
 * message calls to the wrapped widget. The press action is kept in a mutable field instead of
 * being fixed into the widget. Because of this, setOnPress can swap it later, and both the
 * widget's own callback and mouseClicked run whichever action is current. Text passes through
 * toComponent when the button is built and when its message is replaced. render draws only when
 * the graphics wrapper holds a class_332.
 */
package xyz.syvalio.lib.mc121;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;

import xyz.syvalio.lib.api.Nlib;
import xyz.syvalio.lib.api.graphics.NlibGraphics;
import xyz.syvalio.lib.api.text.NlibText;
import xyz.syvalio.lib.api.widget.NlibButton;

/**
 * Wraps Minecraft 1.21 Button (ButtonWidget).
 */
@Environment(EnvType.CLIENT)
public class Mc121Button implements NlibButton {

    private final class_4185 button;
    /**
     * Read at press time, not captured at construction; null means a press does nothing.
     */
    private Runnable onPress;

    public Mc121Button(int x, int y, int width, int height, NlibText message, Runnable onPress) {
        this.onPress = onPress;
        // The lambda reads this.onPress on every press, so a later setOnPress also takes effect on
        // the widget's own click path.
        this.button = class_4185.method_46430(toComponent(message), btn -> {
            if (this.onPress != null) this.onPress.run();
        }).method_46434(x, y, width, height).method_46431();
    }
    
    /**
     * Uses the text's own component when toMinecraft yields one, and otherwise falls back to a
     * component built from the raw string.
     */
    private static class_2561 toComponent(NlibText text) {
        Object mc = text.toMinecraft();
        if (mc instanceof class_2561 component) {
            return component;
        }
        return class_2561.method_43470(text.getRaw());
    }

    @Override
    public int method_46426() {
        return button.method_46426();
    }

    @Override
    public void method_46421(int x) {
        button.method_46421(x);
    }

    @Override
    public int method_46427() {
        return button.method_46427();
    }

    @Override
    public void method_46419(int y) {
        button.method_46419(y);
    }

    @Override
    public void method_48229(int x, int y) {
        button.method_48229(x, y);
    }

    @Override
    public int method_25368() {
        return button.method_25368();
    }

    @Override
    public void method_25358(int width) {
        button.method_25358(width);
    }

    @Override
    public int method_25364() {
        return button.method_25364();
    }

    @Override
    public void method_53533(int height) {
        button.method_53533(height);
    }

    /**
     * Visibility and the active flag are public fields on the widget, read and written directly
     * here.
     */
    @Override
    public boolean isVisible() {
        return button.field_22764;
    }

    @Override
    public void setVisible(boolean visible) {
        button.field_22764 = visible;
    }

    @Override
    public boolean method_37303() {
        return button.field_22763;
    }

    @Override
    public void setActive(boolean active) {
        button.field_22763 = active;
    }

    @Override
    public boolean method_25370() {
        return button.method_25370();
    }

    @Override
    public boolean method_49606() {
        return button.method_49606();
    }

    @Override
    public void render(NlibGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // If the graphics wrapper holds anything other than a class_332, the button is silently
        // not drawn.
        if (graphics.toMinecraft() instanceof class_332 guiGraphics) {
            button.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Handles the click itself instead of delegating. The button must be visible, active and
        // under the cursor, and only mouse button 0 runs onPress and consumes the event; any other
        // button returns false.
        if (this.button.field_22764 && this.button.field_22763 && this.button.method_25405(mouseX, mouseY)) {
            if (button == 0) {
                if (this.onPress != null) this.onPress.run();
                return true;
            }
        }
        return false;
    }

    /**
     * Release, drag, key and character events are never consumed by this wrapper.
     */
    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        return false;
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return false;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Scrolling is the one input event handed through to the widget.
        return button.method_25401(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    @Override
    public boolean charTyped(char chr, int modifiers) {
        return false;
    }

    @Override
    public NlibText getMessage() {
        // Converts the widget's current message back into NlibText through the factory returned by
        // Nlib.text().
        return Nlib.text().wrap(button.method_25369());
    }

    @Override
    public void setMessage(NlibText message) {
        button.method_25355(toComponent(message));
    }

    @Override
    public void setOnPress(Runnable onPress) {
        // Replacing the action needs no widget rebuild, since both press paths read this field.
        this.onPress = onPress;
    }

    @Override
    public Object toMinecraft() {
        return button;
    }

    /**
     * Gets the underlying ButtonWidget for internal use.
     */
    public class_4185 getButton() {
        return button;
    }
}
