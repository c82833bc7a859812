/*
 * Checks that NlibGraphics, wrapped around the host draw context, forwards each drawing call with
 * the same coordinates and colour; the host context logs every call as a string in calls.
 * drawString returns the drawn width. The scissor calls switch the GL scissor test on and off.
 */
package xyz.syvalio.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_332;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import xyz.syvalio.lib.api.Nlib;
import xyz.syvalio.lib.api.graphics.NlibGraphics;
import xyz.syvalio.lib.api.text.NlibText;

class GraphicsTest {

    @Test
    void graphicsDrawIntoTheWrappedDrawContext() throws Exception {
        TestHost.start();
        class_332 context = new class_332();
        NlibGraphics graphics = Nlib.graphics().wrap(context);

        graphics.fill(0, 0, 10, 10, 0xFF112233);
        graphics.hLine(0, 10, 5, 0xFF000001);
        graphics.vLine(3, 0, 10, 0xFF000002);
        graphics.renderOutline(1, 2, 30, 40, 0xFF000003);
        // drawString draws with a shadow unless false is passed, as the "shadow" flags in the log
        // show, and returns the width: "Hello" is 30 and "Flat" is 24.
        assertEquals(30, graphics.drawString("Hello", 5, 6, 0xFFFFFFFF));
        assertEquals(24, graphics.drawString(NlibText.literal("Flat"), 5, 16, 0xFF00FF00, false));
        graphics.drawCenteredString("Mid", 100, 30, 0xFFFFFFFF);
        graphics.drawCenteredString(NlibText.literal("Middle"), 100, 40, 0xFFFFFFFF);
        graphics.enableScissor(0, 0, 50, 50);
        assertTrue(GL11.glIsEnabled(GL11.GL_SCISSOR_TEST));
        graphics.disableScissor();
        assertFalse(GL11.glIsEnabled(GL11.GL_SCISSOR_TEST));

        // A centred string starts at the given x minus half its width. "Mid" is 18 wide, so it
        // starts at 100 - 9 = 91; "Middle" is 36 wide, so it starts at 100 - 18 = 82.
        assertEquals(List.of(
                "fill 0,0,10,10 #FF112233",
                "hline 0,10,5 #FF000001",
                "vline 3,0,10 #FF000002",
                "border 1,2,30,40 #FF000003",
                "text \"Hello\" 5,6 #FFFFFFFF shadow",
                "text \"Flat\" 5,16 #FF00FF00",
                "text \"Mid\" 91,30 #FFFFFFFF shadow",
                "text \"Middle\" 82,40 #FFFFFFFF shadow",
                "scissor 0,0,50,50",
                "scissor off"), context.calls);
        assertEquals(30, graphics.getFont().width("Hello"));
        assertSame(context, graphics.toMinecraft());
        // wrap accepts only the host draw context and throws IllegalArgumentException for any
        // other object.
        assertThrows(IllegalArgumentException.class, () -> Nlib.graphics().wrap("a canvas"));
    }
}
