/*
 * Covers the mc121 compat helpers: McId parsing and validation, item lookups through the game
 * registry, and McCompat's helpers for reading resource keys, game profiles and key state and for
 * building key events. When McCompat is given an argument of the wrong type, it answers without
 * throwing: the string itself for a key id, null for a profile name and false for key state.
 */
package xyz.syvalio.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.minecraft.class_11908;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import org.junit.jupiter.api.Test;

import xyz.syvalio.lib.mc121.compat.McCompat;
import xyz.syvalio.lib.mc121.compat.McId;
import xyz.syvalio.lib.mc121.compat.McItems;

class CompatTest {

    @Test
    void identifiersParseAndRejectInvalidCharacters() {
        // A bare path takes the minecraft namespace.
        McId stone = McId.parse("stone");
        assertEquals("minecraft", stone.getNamespace());
        assertEquals("stone", stone.getPath());
        assertEquals(McId.of("minecraft", "stone"), McId.tryParse("minecraft:stone"));
        assertEquals("mymod:gui/icons", McId.of("mymod", "gui/icons").toString());
        // tryParse returns null for a namespace or path with an uppercase letter or a space, while
        // parse and of throw IllegalArgumentException on bad input. A slash is allowed in a path
        // but not in a namespace.
        assertNull(McId.tryParse("My Mod:stone"));
        assertNull(McId.tryParse("mymod:gui icons"));
        assertThrows(IllegalArgumentException.class, () -> McId.parse("Bad:id"));
        assertThrows(IllegalArgumentException.class, () -> McId.of("my/mod", "x"));
    }

    @Test
    void itemsAreLookedUpInTheRegistry() {
        assertSame(class_1802.field_20391, McItems.getItem("minecraft:stone"));
        assertSame(class_1802.field_8477, McItems.getItem(McId.parse("diamond")));
        // getItem returns null, instead of throwing, for an unregistered id, an unparsable string
        // or a null McId.
        assertNull(McItems.getItem("minecraft:unknown"));
        assertNull(McItems.getItem("Not Valid"));
        assertNull(McItems.getItem((McId) null));

        // parseItemId gives a stack of count 1. Air gives null just as an unknown id does, yet
        // isValidItemId accepts minecraft:air, so a valid id is not always one that yields a
        // stack.
        class_1799 stack = McItems.parseItemId("dirt");
        assertSame(class_1802.field_8831, stack.method_7909());
        assertEquals(1, stack.method_7947());
        assertNull(McItems.parseItemId("minecraft:air"));
        assertNull(McItems.parseItemId("minecraft:unknown"));
        assertNull(McItems.parseItemId("Not Valid"));

        assertTrue(McItems.isValidItemId("minecraft:air"));
        assertFalse(McItems.isValidItemId("unknown"));
        assertFalse(McItems.isValidItemId("Not Valid"));
        assertSame(class_1802.field_8477, McItems.getDefaultStack(class_1802.field_8477).method_7909());
    }

    @Test
    void compatReadsKeysProfilesAndKeyState() throws Exception {
        class_310 client = TestHost.start();
        McCompat compat = McCompat.get();
        // The key pairs the registry id item with the value id stone, and getResourceKeyId is
        // expected to give the value id as "minecraft:stone".
        class_5321<Object> key = new class_5321<>(class_2960.method_60654("item"), class_2960.method_60654("stone"));
        assertEquals("minecraft:stone", compat.getResourceKeyId(key));
        assertEquals("plain", compat.getResourceKeyId("plain"));
        assertEquals("Steve", compat.getGameProfileName(new GameProfile(UUID.randomUUID(), "Steve")));
        assertNull(compat.getGameProfileName("Steve"));
        assertEquals(new class_11908(65, 30, 2), compat.createKeyEvent(65, 30, 2));

        // Key state is read through the host window. Pressing 65 makes isKeyDown true until the
        // key is released, and an argument that is not a window gives false.
        assertFalse(compat.isKeyDown(client.method_22683(), 65));
        client.keyPressed(65, 0, 0);
        assertTrue(compat.isKeyDown(client.method_22683(), 65));
        assertFalse(compat.isKeyDown("not a window", 65));
        client.keyReleased(65, 0, 0);
        assertFalse(compat.isKeyDown(client.method_22683(), 65));
    }
}
