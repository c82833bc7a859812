/*
 * Provides the single shared McCompat implementation, reached through INSTANCE. The private
 * constructor keeps it the only instance. Each method turns loosely typed arguments into this
 * version's game types: identifiers, key events, default item stacks, resource key ids, window key
 * state and profile names. Arguments of an unexpected type get a fallback instead of an exception:
 * toString, false or null.
 */
package xyz.syvalio.lib.mc121.compat;

import com.mojang.authlib.GameProfile;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;
import net.minecraft.class_11908;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_5321;

/**
 * Implementation of McCompat for Minecraft 1.21.
 */
@Environment(EnvType.CLIENT)
public class McCompatImpl implements McCompat {

    public static final McCompat INSTANCE = new McCompatImpl();

    private McCompatImpl() {
    }

    @Override
    public Object parseIdentifier(String id) {
        return class_2960.method_60654(id);
    }

    @Override
    public Object createIdentifier(String namespace, String path) {
        return class_2960.method_60655(namespace, path);
    }

    @Override
    public Object createKeyEvent(int keyCode, int scanCode, int modifiers) {
        return new class_11908(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean keybindMatches(class_304 keyMapping, int keyCode, int scanCode, int modifiers) {
        // A fresh key event is built from the three ints so that the mapping can do the comparison
        // itself.
        class_11908 event = new class_11908(keyCode, scanCode, modifiers);
        return keyMapping.method_1417(event);
    }

    @Override
    public class_1799 getDefaultItemStack(class_1792 item) {
        return item.method_7854();
    }

    @Override
    public String getResourceKeyId(Object resourceKey) {
        // Keys yield their identifier's string. Any other non-null object uses its own toString,
        // and null throws.
        if (resourceKey instanceof class_5321<?> key) {
            return key.method_29177().toString();
        }
        return resourceKey.toString();
    }

    @Override
    public boolean isKeyDown(Object window, int keyCode) {
        if (window instanceof class_1041 w) {
            return class_3675.method_15987(w, keyCode);
        }
        // Any object other than a class_1041 window reports the key as up.
        return false;
    }

    @Override
    public String getGameProfileName(Object gameProfile) {
        if (gameProfile instanceof GameProfile gp) {
            return gp.name();
        }
        // Anything other than a GameProfile yields null rather than a name.
        return null;
    }
}
