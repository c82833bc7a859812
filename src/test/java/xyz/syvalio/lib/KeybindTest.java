/*
 * Registers a bound and an unbound keybind through Nlib, then drives the host client's key events
 * to check the down state, the count of presses and key matching.
 */
package xyz.syvalio.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_310;
import org.junit.jupiter.api.Test;

import xyz.syvalio.lib.api.Nlib;
import xyz.syvalio.lib.api.input.NlibKeybind;

class KeybindTest {

    @Test
    void registeredKeybindsCountPressesOfTheirKey() throws Exception {
        class_310 client = TestHost.start();
        NlibKeybind zoom = Nlib.keybinds().register("key.test.zoom", "key.categories.test", 90);
        NlibKeybind unbound = Nlib.keybinds().registerUnbound("key.test.other", "key.categories.test");
        assertTrue(client.keyBindings.contains(zoom.toMinecraft()));
        assertTrue(client.keyBindings.contains(unbound.toMinecraft()));

        // Two press and release cycles of key 90 are expected to queue two clicks, and pressing 65
        // adds none. consumeClicks drains every queued press, so consumeClick then finds nothing.
        client.keyPressed(90, 0, 0);
        assertTrue(zoom.isDown());
        client.keyReleased(90, 0, 0);
        assertFalse(zoom.isDown());
        client.keyPressed(90, 0, 0);
        client.keyReleased(90, 0, 0);
        client.keyPressed(65, 0, 0);

        assertEquals(2, zoom.consumeClicks());
        assertFalse(zoom.consumeClick());
        assertTrue(zoom.matches(90));
        assertFalse(zoom.matches(65));
        // An unbound keybind reports -1 as its default key.
        assertEquals(-1, unbound.getDefaultKey());
        assertFalse(unbound.isDown());
    }
}
