/*
 * Opens an `NlibScreen` subclass on the shared client, feeds it clicks, typed characters and key
 * presses, and checks its log for the exact order in which init, input, widget callbacks,
 * `onClose` and `removed` reach it. It also checks the draw calls of one rendered frame. The first
 * test follows the default background and an escape that the screen does not handle. The second
 * covers a resize, a screen without background that returns true for escape, and a screen closed
 * directly through `closeScreen`.
 */
package xyz.syvalio.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_332;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import xyz.syvalio.lib.api.Nlib;
import xyz.syvalio.lib.api.screen.NlibScreen;
import xyz.syvalio.lib.api.text.NlibText;
import xyz.syvalio.lib.api.widget.NlibTextField;

class ScreenTest {

    /**
     * Shared by both tests; `TestHost` starts it once with a 320x240 window.
     */
    private static class_310 client;

    @BeforeAll
    static void start() throws Exception {
        client = TestHost.start();
    }

    /** A mod's screen that logs what reaches it. */
    static class LoggingScreen extends NlibScreen {
        /**
         * Entries are appended in call order, and both tests assert the whole sequence.
         */
        final List<String> log = new ArrayList<>();
        /**
         * When set, `keyPressed` returns true for key code 256, the GLFW escape key.
         */
        boolean handlesEscape;
        /**
         * When false, `renderBackground` returns false and the second test expects the frame not
         * to start with the full-window fill.
         */
        boolean background = true;
        NlibTextField field;

        LoggingScreen() {
            super(NlibText.literal("Log"));
        }

        @Override
        public void init(int width, int height) {
            super.init(width, height);
            log.add("init " + width + "x" + height);
            addWidget(Nlib.widgets().button(10, 10, 100, 20, "OK", () -> log.add("button")));
            // The returned field is kept so its value-change callback can log "field <value>" on
            // each edit.
            field = addWidget(Nlib.widgets().textField(10, 40, 100, 20));
            field.setOnValueChange(value -> log.add("field " + value));
        }

        @Override
        public boolean renderBackground() {
            return background;
        }

        @Override
        public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
            log.add("key " + keyCode);
            return handlesEscape && keyCode == 256;
        }

        @Override
        public boolean charTyped(char chr, int modifiers) {
            log.add("char " + chr);
            return false;
        }

        @Override
        public boolean mouseClicked(double mouseX, double mouseY, int button) {
            log.add("click");
            return false;
        }

        @Override
        public void onClose() {
            log.add("onClose");
        }

        @Override
        public void removed() {
            log.add("removed");
        }
    }

    @Test
    void openedScreenInitsRendersTakesInputAndClosesOnEscape() {
        LoggingScreen screen = new LoggingScreen();
        Nlib.client().openScreen(screen);
        // Two children, the button and the text field, show that `openScreen` ran `init`.
        assertEquals(2, client.field_1755.method_25396().size());

        class_332 frame = client.render(0, 0);
        // The background fill comes first and covers the whole 320x240 window.
        assertEquals("fill 0,0,320,240 #C0101010", frame.calls.get(0));
        // The label is centred on the button: centre x = 10 + 100/2 = 60, and "OK" is 12 pixels
        // wide, so it starts at 60 - 6 = 54.
        assertTrue(frame.calls.contains("text \"OK\" 54,16 #FFFFFFFF shadow"));
        // The text field's inner box is inset one pixel from its 10,40 to 110,60 bounds.
        assertTrue(frame.calls.contains("fill 11,41,109,59 #FF000000"));

        // The screen's own `mouseClicked` logs "click" and returns false, so the button under
        // (20,15) still gets the click and logs "button"; the second click focuses the field, so
        // the typed 'a' reaches it as "char a" then "field a".
        client.mouseClicked(20, 15, 0);
        client.mouseClicked(20, 45, 0);
        client.charTyped('a');
        client.keyPressed(256, 0, 0);

        assertEquals(List.of("init 320x240", "click", "button", "click", "char a", "field a",
                "key 256", "onClose", "removed"), screen.log);
        assertFalse(Nlib.client().hasScreenOpen());
    }

    @Test
    void escapeAndCloseScreenPaths() {
        LoggingScreen screen = new LoggingScreen();
        screen.handlesEscape = true;
        screen.background = false;
        Nlib.client().openScreen(screen);
        // Calling `method_25423` with a new size runs `init` again; the widget count staying at 2
        // shows the old widgets are not kept alongside the new ones.
        client.field_1755.method_25423(client, 400, 300);
        assertEquals(2, screen.getWidgets().size());
        assertFalse(client.render(0, 0).calls.get(0).startsWith("fill 0,0,"));

        // Key 65 is not escape, so the screen stays open.
        client.keyPressed(65, 0, 0);
        assertTrue(Nlib.client().hasScreenOpen());
        // The screen returns true for escape here, yet the expected log still ends with `onClose`
        // and `removed` and no screen remains open.
        client.keyPressed(256, 0, 0);
        assertEquals(List.of("init 320x240", "init 400x300", "key 65", "key 256", "onClose", "removed"), screen.log);
        assertFalse(Nlib.client().hasScreenOpen());

        LoggingScreen closed = new LoggingScreen();
        Nlib.client().openScreen(closed);
        // A direct `closeScreen` logs only "removed"; `onClose` is not called on this path.
        Nlib.client().closeScreen();
        assertEquals(List.of("init 320x240", "removed"), closed.log);
    }
}
