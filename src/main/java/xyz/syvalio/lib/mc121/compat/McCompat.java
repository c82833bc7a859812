package xyz.syvalio.lib.mc121.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_304;

/**
 * Minecraft compatibility layer for 1.21.
 * This is an internal API for accessing MC-version-specific APIs.
 */
@Environment(EnvType.CLIENT)
public interface McCompat {

    /**
     * Gets the compatibility instance.
     */
    static McCompat get() {
        // Always the single McCompatImpl.INSTANCE.
        return McCompatImpl.INSTANCE;
    }

    // ==================== Resource Location ====================

    Object parseIdentifier(String id);
    /**
     * Identifier methods return Object, so callers such as McId must cast the result to
     * class_2960.
     */
    Object createIdentifier(String namespace, String path);

    // ==================== Keybinds ====================

    Object createKeyEvent(int keyCode, int scanCode, int modifiers);
    /**
     * Scan code and modifiers take part in the match; Mc121Keybind always passes 0 for both.
     */
    boolean keybindMatches(class_304 keyMapping, int keyCode, int scanCode, int modifiers);

    // ==================== Items ====================

    class_1799 getDefaultItemStack(class_1792 item);

    // ==================== Resource Keys ====================

    String getResourceKeyId(Object resourceKey);

    // ==================== Screen ====================

    boolean isKeyDown(Object window, int keyCode);

    // ==================== GameProfile ====================

    String getGameProfileName(Object gameProfile);
}
