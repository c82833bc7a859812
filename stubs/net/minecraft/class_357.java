// Stand-in for Minecraft 1.21's SliderWidget: a value in 0..1 that a click or drag sets from the mouse x
// and the arrow keys step; each change calls applyValue, and updateMessage follows.
package net.minecraft;

/**
 * The track and handle are flat fills here, where the game uses sprites; arrow keys step the value
 * at once, while the game's slider first needs Enter or Space to take them.
 */
public abstract class class_357 extends class_339 {

    private static final int KEY_RIGHT = 262;
    private static final int KEY_LEFT = 263;
    private static final int HANDLE_WIDTH = 8;

    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 text, double value) {
        super(x, y, width, height, text);
        this.field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    private void method_25347(double value) {
        double old = field_22753;
        field_22753 = Math.max(0.0, Math.min(1.0, value));
        if (old != field_22753) {
            method_25344();
        }
        method_25346();
    }

    private void method_25345(double mouseX) {
        method_25347((mouseX - (method_46426() + HANDLE_WIDTH / 2)) / (method_25368() - HANDLE_WIDTH));
    }

    @Override
    protected void onClick(double mouseX, double mouseY) {
        method_25345(mouseX);
    }

    @Override
    public boolean method_25403(class_11909 click, double dragX, double dragY) {
        if (click.method_74245() != 0 || !field_22763 || !field_22764) {
            return false;
        }
        method_25345(click.comp_4798());
        return true;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        int key = input.comp_4795();
        if (key != KEY_LEFT && key != KEY_RIGHT) {
            return false;
        }
        method_25347(field_22753 + (key == KEY_LEFT ? -1.0 : 1.0) / (method_25368() - HANDLE_WIDTH));
        return true;
    }

    @Override
    protected void renderWidget(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426();
        int y = method_46427();
        context.method_25294(x, y, x + method_25368(), y + method_25364(), 0xFF404040);
        int handleX = x + (int) (field_22753 * (method_25368() - HANDLE_WIDTH));
        context.method_25294(handleX, y, handleX + HANDLE_WIDTH, y + method_25364(), 0xFFC0C0C0);
        drawMessage(context);
    }
}
