/*
 * Exercises the Nlib client facade against the host client that TestHost starts: window size,
 * whether a world is joined, screen opening, font metrics, and chat and action-bar output. The
 * host client is kept in a static field so the tests can join and leave worlds and inspect the
 * player that joining creates.
 */
package xyz.syvalio.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_746;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import xyz.syvalio.lib.api.Nlib;
import xyz.syvalio.lib.api.client.NlibClient;
import xyz.syvalio.lib.api.font.NlibFont;
import xyz.syvalio.lib.api.screen.NlibScreen;
import xyz.syvalio.lib.api.text.NlibText;
import xyz.syvalio.lib.api.text.TextFormatting;

class ClientTest {

    private static class_310 client;

    @BeforeAll
    static void start() throws Exception {
        client = TestHost.start();
    }

    @Test
    void clientReportsWindowStateAndFont() {
        NlibClient nlib = Nlib.client();
        assertEquals(320, nlib.getScreenWidth());
        assertEquals(240, nlib.getScreenHeight());

        assertFalse(nlib.isInGame());
        client.joinSingleplayer("World");
        assertTrue(nlib.isInGame());
        // With the player field cleared, isInGame is expected to be false even before leaveWorld,
        // so it depends on the player being present.
        client.field_1724 = null;
        assertFalse(nlib.isInGame());
        client.leaveWorld();

        assertFalse(nlib.hasScreenOpen());
        nlib.openScreen(new NlibScreen(NlibText.literal("Menu")) { });
        assertTrue(nlib.hasScreenOpen());
        nlib.closeScreen();
        assertFalse(nlib.hasScreenOpen());

        NlibFont font = nlib.getFont();
        // The expected widths work out to 6 per character: "Hello" is 5 × 6 = 30 and "Goodbye" is
        // 7 × 6 = 42. Trimming "Hello" to 20 keeps "Hel" (18), because a fourth character would
        // make it 24.
        assertEquals(30, font.width("Hello"));
        assertEquals(42, font.width(NlibText.literal("Goodbye")));
        assertEquals(9, font.getLineHeight());
        assertEquals("Hel", font.trimToWidth("Hello", 20));
    }

    @Test
    void chatAndActionBarReachThePlayerOnlyInAWorld() {
        NlibClient nlib = Nlib.client();
        // Sending chat or action-bar text with no world loaded must not fail. The lists checked
        // below belong to the player that joinServer creates, so they hold only what is sent after
        // joining.
        client.leaveWorld();
        nlib.sendChat("nobody hears this");
        nlib.showActionBar("nor this");

        client.joinServer("localhost");
        class_746 player = client.field_1724;
        nlib.sendChat("hello");
        nlib.showActionBar("plain");
        nlib.showActionBar(NlibText.formatted("alert", TextFormatting.RED));

        assertEquals(List.of("hello"), player.field_3944.sentChat);
        assertEquals(List.of("plain", "alert"),
                player.actionBar.stream().map(class_2561::getString).collect(Collectors.toList()));
        // Action-bar text is expected to stay out of the chat HUD.
        assertTrue(player.chatHud.isEmpty());
    }
}
