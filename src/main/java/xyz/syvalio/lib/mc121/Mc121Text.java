/*
 * Holds one class_2561 component and exposes it as NlibText; each string view returns
 * component.getString().
 */
package xyz.syvalio.lib.mc121;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

import xyz.syvalio.lib.api.text.NlibText;

/**
 * Minecraft 1.21 implementation of NlibText wrapping Component.
 */
@Environment(EnvType.CLIENT)
public class Mc121Text implements NlibText {

    private final class_2561 component;

    public Mc121Text(class_2561 component) {
        this.component = component;
    }

    @Override
    public String getRaw() {
        return component.getString();
    }

    /**
     * Gives the same result as getRaw, so the raw and formatted views do not differ here.
     */
    @Override
    public String getFormatted() {
        return component.getString();
    }

    @Override
    public Object toMinecraft() {
        return component;
    }

    /**
     * Gets the underlying Component directly.
     */
    public class_2561 getComponent() {
        return component;
    }

    @Override
    public String toString() {
        return component.getString();
    }
}
