/*
 * Turns a raw graphics object into an NlibGraphics, pairing it with the client's field_1772 font
 * as read at each call to wrap.
 */
package xyz.syvalio.lib.mc121;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;

import xyz.syvalio.lib.api.graphics.NlibGraphics;
import xyz.syvalio.lib.api.graphics.NlibGraphicsFactory;

/**
 * Factory for creating Mc121Graphics instances.
 */
@Environment(EnvType.CLIENT)
public class Mc121GraphicsFactory implements NlibGraphicsFactory {

    @Override
    public NlibGraphics wrap(Object minecraftGraphics) {
        // Anything other than a class_332, including null, fails at once with an
        // IllegalArgumentException naming the class received.
        if (minecraftGraphics instanceof class_332 guiGraphics) {
            return new Mc121Graphics(guiGraphics, class_310.method_1551().field_1772);
        }
        throw new IllegalArgumentException("Expected GuiGraphics, got: " +
            (minecraftGraphics == null ? "null" : minecraftGraphics.getClass().getName()));
    }
}
