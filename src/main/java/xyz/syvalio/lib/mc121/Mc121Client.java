/*
 * Adapts the client instance, fetched once at construction from class_310.method_1551, to
 * NlibClient. It exposes the scaled window size, screen switching, chat and action-bar output, and
 * in-game state checks. The font wrapper is created on the first getFont call and reused
 * afterwards.
 */
package xyz.syvalio.lib.mc121;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;

import xyz.syvalio.lib.api.client.NlibClient;
import xyz.syvalio.lib.api.font.NlibFont;
import xyz.syvalio.lib.api.screen.NlibScreen;
import xyz.syvalio.lib.api.text.NlibText;
import xyz.syvalio.lib.mc121.compat.Mc121ScreenAdapter;

/**
 * Wraps Minecraft 1.21 client.
 */
@Environment(EnvType.CLIENT)
public class Mc121Client implements NlibClient {

    private final class_310 minecraft;
    /**
     * Built on first use and kept; it wraps field_1772 as it was at that moment.
     */
    private Mc121Font cachedFont;

    public Mc121Client() {
        this.minecraft = class_310.method_1551();
    }

    @Override
    public NlibFont getFont() {
        if (cachedFont == null) {
            cachedFont = new Mc121Font(minecraft.field_1772);
        }
        return cachedFont;
    }

    @Override
    public int getScreenWidth() {
        return minecraft.method_22683().method_4486();
    }

    @Override
    public int getScreenHeight() {
        return minecraft.method_22683().method_4502();
    }

    @Override
    public void openScreen(NlibScreen screen) {
        // A null screen is passed on as null instead of being wrapped, so Mc121ScreenAdapter.wrap
        // only ever receives a non-null screen.
        if (screen == null) {
            minecraft.method_1507(null);
        } else {
            minecraft.method_1507(Mc121ScreenAdapter.wrap(screen));
        }
    }

    @Override
    public void sendChat(String message) {
        // When field_1724 is null the message is dropped without error.
        if (minecraft.field_1724 != null) {
            minecraft.field_1724.field_3944.method_45729(message);
        }
    }

    @Override
    public void showActionBar(NlibText message) {
        if (minecraft.field_1724 != null) {
            Object mc = message.toMinecraft();
            // Prefers the text's own component and otherwise sends one built from getRaw, passing
            // true as the second argument in both branches.
            if (mc instanceof class_2561 component) {
                minecraft.field_1724.method_7353(component, true);
            } else {
                minecraft.field_1724.method_7353(class_2561.method_43470(message.getRaw()), true);
            }
        }
    }

    @Override
    public boolean isInGame() {
        // Requires both field_1687 and field_1724 to be set; if either is null, the client does
        // not count as in game.
        return minecraft.field_1687 != null && minecraft.field_1724 != null;
    }

    @Override
    public boolean hasScreenOpen() {
        return minecraft.field_1755 != null;
    }

    @Override
    public Object toMinecraft() {
        return minecraft;
    }

    /**
     * Gets the underlying Minecraft instance for internal use.
     */
    public class_310 getMinecraft() {
        return minecraft;
    }
}
