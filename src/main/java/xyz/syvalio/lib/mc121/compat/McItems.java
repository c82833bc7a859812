package xyz.syvalio.lib.mc121.compat;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_7923;

/**
 * Utility class for Minecraft item operations.
 */
@Environment(EnvType.CLIENT)
public class McItems {

    /**
     * Gets the default item stack for an item.
     */
    public static class_1799 getDefaultStack(class_1792 item) {
        return McCompat.get().getDefaultItemStack(item);
    }

    /**
     * Parses an item ID string into a default item stack.
     *
     * @param id The item ID (e.g., "minecraft:stone")
     * @return The default item stack, or null if invalid or air
     */
    public static class_1799 parseItemId(String id) {
        // Malformed ids give null instead of throwing, through tryParse.
        McId mcId = McId.tryParse(id);
        if (mcId == null) {
            return null;
        }
        Optional<class_1792> optionalItem = class_7923.field_41178.method_17966(mcId.toMinecraft());
        if (!optionalItem.isPresent()) {
            return null;
        }
        class_1792 item = optionalItem.get();
        // field_8162 is treated like a missing item here, so it never yields a stack.
        if (item == class_1802.field_8162) {
            return null;
        }
        return getDefaultStack(item);
    }

    /**
     * Checks if an item ID is valid.
     */
    public static boolean isValidItemId(String id) {
        McId mcId = McId.tryParse(id);
        if (mcId == null) {
            return false;
        }
        // Unlike parseItemId, field_8162 counts as valid here, so true does not mean parseItemId
        // returns non-null.
        return class_7923.field_41178.method_17966(mcId.toMinecraft()).isPresent();
    }

    /**
     * Gets an item from an ID string.
     *
     * @param id The item ID
     * @return The item, or null if not found
     */
    public static class_1792 getItem(String id) {
        McId mcId = McId.tryParse(id);
        if (mcId == null) {
            return null;
        }
        // Malformed and unregistered ids both give null; field_8162 is returned as is.
        return class_7923.field_41178.method_17966(mcId.toMinecraft()).orElse(null);
    }

    /**
     * Gets an item from an McId.
     *
     * @param id The item ID
     * @return The item, or null if not found
     */
    public static class_1792 getItem(McId id) {
        // A null id gives null instead of a NullPointerException.
        if (id == null) {
            return null;
        }
        return class_7923.field_41178.method_17966(id.toMinecraft()).orElse(null);
    }
}
