// Stand-in for Minecraft 1.21's ClickableWidget, the base of buttons, text fields, sliders and lists:
// position, size, message, visible, active, focused, hovered (from the mouse at render), left clicks.
package net.minecraft;

public abstract class class_339 implements class_364, class_6379 {

    public boolean field_22764 = true;
    public boolean field_22763 = true;
    private int x;
    private int y;
    private int width;
    private int height;
    private class_2561 message;
    private boolean focused;
    private boolean hovered;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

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

    public void method_48229(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int method_25368() {
        return width;
    }

    public void method_25358(int width) {
        this.width = width;
    }

    public int method_25364() {
        return height;
    }

    public void method_53533(int height) {
        this.height = height;
    }

    public class_2561 method_25369() {
        return message;
    }

    public void method_25355(class_2561 message) {
        this.message = message;
    }

    public boolean method_49606() {
        return hovered;
    }

    @Override
    public boolean method_25370() {
        return focused;
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (!field_22764) {
            return;
        }
        hovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        renderWidget(context, mouseX, mouseY, delta);
    }

    /** Draws the widget (stand-in hook, called by render when visible). */
    protected abstract void renderWidget(class_332 context, int mouseX, int mouseY, float delta);

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return field_22763 && field_22764
                && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (click.method_74245() != 0 || !method_25405(click.comp_4798(), click.comp_4799())) {
            return false;
        }
        // No click sound is played here, unlike the game, which plays the press sound before
        // handling the click.
        onClick(click.comp_4798(), click.comp_4799());
        return true;
    }

    /** Called on a left click inside the widget (stand-in hook). */
    protected void onClick(double mouseX, double mouseY) {
    }

    /** Draws the message centred on the widget. */
    protected void drawMessage(class_332 context) {
        int color = field_22763 ? 0xFFFFFFFF : 0xFFA0A0A0;
        // Always draws the message centred; the game scrolls a message that is too wide for the
        // widget.
        context.method_27534(class_310.method_1551().field_1772, message, x + width / 2, y + (height - 8) / 2, color);
    }
}
