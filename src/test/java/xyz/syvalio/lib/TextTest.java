/*
 * Checks that `NlibText` factories keep their raw string and turn each `TextFormatting` into the
 * matching formatting in the style of the Minecraft text they convert to. It also checks that
 * wrapping an existing Minecraft text hands back the same object and that wrapping anything else
 * is rejected.
 */
package xyz.syvalio.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Set;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import xyz.syvalio.lib.api.Nlib;
import xyz.syvalio.lib.api.text.NlibText;
import xyz.syvalio.lib.api.text.TextFormatting;

class TextTest {

    @BeforeAll
    static void start() throws Exception {
        TestHost.start();
    }

    /**
     * Converts to the Minecraft text and reads the formatting set collected in its style.
     */
    private static Set<class_124> formattingsOf(NlibText text) {
        return ((class_2561) text.toMinecraft()).method_10866().formattings;
    }

    @Test
    void textsCarryTheirContentAndFormatting() {
        NlibText warning = NlibText.formatted("Warning", TextFormatting.RED, TextFormatting.BOLD);
        assertEquals("Warning", warning.getRaw());
        assertEquals(Set.of(class_124.field_1061, class_124.field_1067), formattingsOf(warning));

        assertEquals("Hello", NlibText.literal("Hello").getRaw());
        assertEquals("", NlibText.empty().getRaw());
        assertEquals(Set.of(), formattingsOf(NlibText.formatted("plain")));

        class_2561 minecraftText = class_2561.method_43470("from the game");
        // `assertSame` checks identity, so `wrap` followed by `toMinecraft` must return the very
        // object passed in, not a copy.
        assertSame(minecraftText, Nlib.text().wrap(minecraftText).toMinecraft());
        assertThrows(IllegalArgumentException.class, () -> Nlib.text().wrap("not a text"));
    }

    @Test
    void everyFormattingMapsToTheSameMinecraftCode() {
        // The expected formatting is found by ordinal, so `TextFormatting` must declare its
        // constants in the same order as `class_124`; adding or reordering one fails this loop,
        // and the constant name is reported.
        for (TextFormatting formatting : TextFormatting.values()) {
            assertEquals(Set.of(class_124.values()[formatting.ordinal()]),
                    formattingsOf(NlibText.formatted("x", formatting)), formatting.name());
        }
    }
}
