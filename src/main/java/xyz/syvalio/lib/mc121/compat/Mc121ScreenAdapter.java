/*
 * Hosts an NlibScreen inside a game screen. Most lifecycle hooks call super and then forward to
 * the Nlib screen; closing forwards first. Input events are offered to the Nlib screen first and
 * fall back to the superclass only when it returns false. During init the Nlib screen receives the
 * screen size, and those of its widgets whose game objects implement both class_364 and class_6379
 * are added as children. Rendering optionally draws the background, then hands a wrapped graphics
 * object to the Nlib screen.
 */
package xyz.syvalio.lib.mc121.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_437;
import net.minecraft.class_6379;

import xyz.syvalio.lib.api.Nlib;
import xyz.syvalio.lib.api.graphics.NlibGraphics;
import xyz.syvalio.lib.api.screen.NlibScreen;
import xyz.syvalio.lib.api.text.NlibText;
import xyz.syvalio.lib.api.widget.NlibWidget;

/**
 * Adapter that wraps an NlibScreen as a Minecraft Screen.
 * Handles event propagation between MC and Nlib layers.
 */
@Environment(EnvType.CLIENT)
public class Mc121ScreenAdapter extends class_437 {

    private final NlibScreen nlibScreen;

    public Mc121ScreenAdapter(NlibScreen nlibScreen) {
        // The title is converted before super runs; a null title throws here, because toComponent
        // has no null check.
        super(toComponent(nlibScreen.getTitle()));
        this.nlibScreen = nlibScreen;
    }

    private static class_2561 toComponent(NlibText text) {
        Object mc = text.toMinecraft();
        if (mc instanceof class_2561 c) return c;
        return class_2561.method_43470(text.getRaw());
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        // init receives field_22789 and field_22790 after super.method_25426() has run.
        nlibScreen.init(field_22789, field_22790);

        // Add all widgets to the screen
        for (NlibWidget widget : nlibScreen.getWidgets()) {
            Object mcWidget = widget.toMinecraft();
            // Widgets whose game object fails either check are not added as children.
            if (mcWidget instanceof class_364 && mcWidget instanceof class_6379) {
                // The intersection cast expresses both interfaces that the check above proved.
                method_25429((class_364 & class_6379) mcWidget);
            }
        }
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (nlibScreen.renderBackground()) {
            // The background is drawn only when the Nlib screen asks for it.
            method_25420(guiGraphics, mouseX, mouseY, partialTick);
        }

        // Wrap and render with Nlib graphics
        NlibGraphics graphics = Nlib.graphics().wrap(guiGraphics);
        // super.method_25394 is never called, so this method draws children only through
        // nlibScreen.render.
        nlibScreen.render(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void method_25393() {
        super.method_25393();
        nlibScreen.tick();
    }

    @Override
    public void method_25419() {
        // onClose runs before super, while the screen is still open.
        nlibScreen.onClose();
        super.method_25419();
    }

    @Override
    public void method_25432() {
        super.method_25432();
        // removed runs after the superclass has finished its own removal.
        nlibScreen.removed();
    }

    @Override
    public boolean method_25421() {
        return nlibScreen.isPauseScreen();
    }

    @Override
    public boolean method_25404(class_11908 event) {
        int keyCode = event.comp_4795();
        int scanCode = event.comp_4796();
        int modifiers = event.comp_4797();
        
        if (nlibScreen.keyPressed(keyCode, scanCode, modifiers)) {
            // Check for escape to close
            if (keyCode == 256 && method_25422()) {
                method_25419();
            }
            return true;
        }
        return super.method_25404(event);
    }

    @Override
    public boolean method_16803(class_11908 event) {
        if (nlibScreen.keyReleased(event.comp_4795(), event.comp_4796(), event.comp_4797())) {
            return true;
        }
        return super.method_16803(event);
    }

    @Override
    public boolean method_25400(class_11905 event) {
        // The code point is narrowed to a char, so values above 0xFFFF keep only their low 16
        // bits.
        char c = (char) event.comp_4793();
        if (nlibScreen.charTyped(c, event.comp_4794())) {
            return true;
        }
        return super.method_25400(event);
    }

    @Override
    public boolean method_25402(class_11909 event, boolean consumed) {
        // Coordinates and button are unpacked from the event, because the Nlib screen takes plain
        // values.
        if (nlibScreen.mouseClicked(event.comp_4798(), event.comp_4799(), event.method_74245())) {
            return true;
        }
        return super.method_25402(event, consumed);
    }

    @Override
    public boolean method_25406(class_11909 event) {
        if (nlibScreen.mouseReleased(event.comp_4798(), event.comp_4799(), event.method_74245())) {
            return true;
        }
        return super.method_25406(event);
    }

    @Override
    public boolean method_25403(class_11909 event, double dragX, double dragY) {
        if (nlibScreen.mouseDragged(event.comp_4798(), event.comp_4799(), event.method_74245(), dragX, dragY)) {
            return true;
        }
        return super.method_25403(event, dragX, dragY);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (nlibScreen.mouseScrolled(mouseX, mouseY, scrollX, scrollY)) {
            return true;
        }
        return super.method_25401(mouseX, mouseY, scrollX, scrollY);
    }

    /**
     * Gets the wrapped Nlib screen.
     */
    public NlibScreen getNlibScreen() {
        return nlibScreen;
    }

    /**
     * Creates a Mc121ScreenAdapter wrapping the given Nlib screen.
     */
    public static class_437 wrap(NlibScreen screen) {
        // Returns the base screen type, so callers need not know the adapter class.
        return new Mc121ScreenAdapter(screen);
    }
}
