/*
 * Fills NlibListWidget with ten rows and checks rendering, scrolling, click selection and clearing
 * through the calls that the host draw context logs. Each Row keeps a reference to its list so
 * that it can ask, while rendering, whether it is the selected entry.
 */
package xyz.syvalio.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static xyz.syvalio.lib.TestHost.at;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.class_310;
import net.minecraft.class_332;
import org.junit.jupiter.api.Test;
import org.lwjgl.opengl.GL11;

import xyz.syvalio.lib.mc121.compat.NlibListWidget;

class ListWidgetTest {

    /**
     * Draws its background with the hovered and selected state, then its label at the row's
     * top-left corner in white.
     */
    static class Row extends NlibListWidget.Entry<Row> {
        final String label;
        final NlibListWidget<Row> list;

        Row(String label, NlibListWidget<Row> list) {
            this.label = label;
            this.list = list;
        }

        @Override
        public void method_25343(class_332 context, int mouseX, int mouseY, boolean hovered, float delta) {
            renderBackground(context, method_46426(), method_46427(), method_25368(), method_25364(),
                    hovered, list.method_25399() == this);
            renderText(context, class_310.method_1551().field_1772, label, method_46426(), method_46427(), 0xFFFFFFFF);
        }
    }

    @Test
    void listLaysOutVisibleRowsWithScrollbarAndSelection() throws Exception {
        // The expected output fits a list 200 wide whose viewport runs from y 20 to 120, with rows
        // placed 24 apart.
        NlibListWidget<Row> list = new NlibListWidget<>(TestHost.start(), 200, 100, 20, 24);
        for (int i = 0; i < 10; i++) {
            list.addEntryToList(new Row("Row " + i, list));
        }
        assertEquals(10, list.getEntryCount());

        class_332 frame = new class_332();
        // Rows 0 to 4 are drawn at y 24, 48, 72, 96 and 120. The mouse at 50,60 falls in row 1 (y
        // 48 to 68), which gets the translucent white fill. The scrollbar at x 194 to 200 is the
        // last call, and the scissor test is off after rendering.
        list.method_25394(frame, 50, 60, 0);
        assertEquals("scissor 0,20,200,120", frame.calls.get(0));
        assertEquals(List.of("text \"Row 0\" 8,24 #FFFFFFFF", "text \"Row 1\" 8,48 #FFFFFFFF",
                "text \"Row 2\" 8,72 #FFFFFFFF", "text \"Row 3\" 8,96 #FFFFFFFF", "text \"Row 4\" 8,120 #FFFFFFFF"),
                frame.calls.stream().filter(call -> call.startsWith("text")).collect(Collectors.toList()));
        assertTrue(frame.calls.contains("fill 8,48,196,68 #40FFFFFF"));
        assertEquals("fill 194,20,200,120 #FF808080", frame.calls.get(frame.calls.size() - 1));
        assertFalse(GL11.glIsEnabled(GL11.GL_SCISSOR_TEST));

        // Scrolling by 48, two rows, moves row 2 from y 72 to 24, so a click at y 30 selects it.
        // Rendered again, it gets the yellow selected fill, and row 0, which would sit at y -24,
        // is not drawn.
        list.method_25307(48);
        assertTrue(list.method_25402(at(50, 30), false));
        Row selected = list.method_25396().get(2);
        assertSame(selected, list.method_25399());
        frame = new class_332();
        list.method_25394(frame, 0, 0, 0);
        assertTrue(frame.calls.contains("fill 8,24,196,44 #40FFFF00"));
        assertFalse(frame.calls.contains("text \"Row 0\" 8,-24 #FFFFFFFF"));

        // This call is expected to empty the list.
        list.method_25339();
        assertEquals(0, list.getEntryCount());
    }
}
