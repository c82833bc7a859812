/*
 * Is both the game slider, since it extends class_357, and the NlibSlider, so toMinecraft returns
 * this. The value lives in the inherited field_22753. Two overridden hooks tie it to Nlib:
 * method_25346 rebuilds the label from messageProvider, and method_25344 passes the value to
 * onChange. The Nlib-style mouse and key methods never move the slider; the game event overrides
 * only call super. Setting the value through method_25347 refreshes the label but does not call
 * onChange.
 */
package xyz.syvalio.lib.mc121.compat;

import java.util.function.Consumer;
import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_357;

import xyz.syvalio.lib.api.Nlib;
import xyz.syvalio.lib.api.graphics.NlibGraphics;
import xyz.syvalio.lib.api.text.NlibText;
import xyz.syvalio.lib.api.widget.NlibSlider;

/**
 * MC 1.21 implementation of the slider interface wrapping the vanilla slider button.
 */
@Environment(EnvType.CLIENT)
public class Mc121Slider extends class_357 implements NlibSlider {

    private Consumer<Double> onChange;
    private Function<Double, NlibText> messageProvider;
    private NlibText currentMessage;

    public Mc121Slider(int x, int y, int width, int height, NlibText message, double initialValue) {
        super(x, y, width, height, toComponent(message), initialValue);
        // getLabel returns this constructor text until setLabel or the message provider replaces
        // it.
        this.currentMessage = message;
    }

    private static class_2561 toComponent(NlibText text) {
        Object mc = text.toMinecraft();
        if (mc instanceof class_2561 c) return c;
        return class_2561.method_43470(text.getRaw());
    }

    @Override
    protected void method_25346() {
        // With no provider, the label stays as it is when the value changes.
        if (messageProvider != null) {
            currentMessage = messageProvider.apply(field_22753);
            method_25355(toComponent(currentMessage));
        }
    }

    @Override
    protected void method_25344() {
        // Receives the current field_22753; with no consumer set, the change goes unreported.
        if (onChange != null) {
            onChange.accept(field_22753);
        }
    }

    @Override
    public int method_46426() {
        // These geometry and state overrides only call the inherited methods or read inherited
        // fields.
        return super.method_46426();
    }

    @Override
    public void method_46421(int x) {
        super.method_46421(x);
    }

    @Override
    public int method_46427() {
        return super.method_46427();
    }

    @Override
    public void method_46419(int y) {
        super.method_46419(y);
    }

    @Override
    public void method_48229(int x, int y) {
        super.method_48229(x, y);
    }

    @Override
    public int method_25368() {
        return super.method_25368();
    }

    @Override
    public void method_25358(int width) {
        super.method_25358(width);
    }

    @Override
    public int method_25364() {
        return super.method_25364();
    }

    @Override
    public void method_53533(int height) {
        super.method_53533(height);
    }

    @Override
    public boolean isVisible() {
        return field_22764;
    }

    @Override
    public void setVisible(boolean visible) {
        this.field_22764 = visible;
    }

    @Override
    public boolean method_37303() {
        return field_22763;
    }

    @Override
    public void setActive(boolean active) {
        this.field_22763 = active;
    }

    @Override
    public boolean method_25370() {
        return super.method_25370();
    }

    @Override
    public boolean method_49606() {
        return super.method_49606();
    }

    @Override
    public void render(NlibGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (graphics.toMinecraft() instanceof class_332 guiGraphics) {
            super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Reports handled when method_49606() holds and the slider is active. The value and focus
        // are not changed here.
        return method_49606() && this.field_22763;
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
        return super.method_25401(mouseX, mouseY, scrollX, scrollY);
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
    public boolean method_25402(class_11909 event, boolean consumed) {
        // Game input events go unchanged to the superclass, which is where dragging and keys move
        // the slider.
        return super.method_25402(event, consumed);
    }

    @Override
    public boolean method_25406(class_11909 event) {
        return super.method_25406(event);
    }

    @Override
    public boolean method_25403(class_11909 event, double dragX, double dragY) {
        return super.method_25403(event, dragX, dragY);
    }

    @Override
    public boolean method_25404(class_11908 event) {
        return super.method_25404(event);
    }

    @Override
    public boolean method_25400(class_11905 event) {
        return super.method_25400(event);
    }

    @Override
    public double getValue() {
        return field_22753;
    }

    @Override
    public void method_25347(double value) {
        // The value is stored without clamping. Only the label refresh follows; onChange is not
        // called.
        this.field_22753 = value;
        method_25346();
    }

    @Override
    public NlibText getLabel() {
        // Falls back to wrapping the superclass's current message when no Nlib label is held.
        return currentMessage != null ? currentMessage : Nlib.text().wrap(super.method_25369());
    }

    @Override
    public void setLabel(NlibText label) {
        this.currentMessage = label;
        // A label set here is overwritten by the message provider, if one is set, on the next
        // value change.
        super.method_25355(toComponent(label));
    }

    @Override
    public void setOnValueChange(Consumer<Double> onChange) {
        this.onChange = onChange;
    }

    @Override
    public void setMessageProvider(Function<Double, NlibText> messageProvider) {
        this.messageProvider = messageProvider;
        // Applies the new provider at once to the current value; a null provider leaves the label
        // unchanged.
        method_25346();
    }

    @Override
    public Object toMinecraft() {
        return this;
    }
}
