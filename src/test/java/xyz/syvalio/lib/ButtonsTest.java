/*
 * Checks that each Buttons factory gives the expected label and size, and that clicking a button
 * runs its own action. The buttons go into a LinkedHashMap, so they are checked and clicked in
 * insertion order. That order lets the names they record in pressed be compared in one assertion
 * at the end.
 */
package xyz.syvalio.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static xyz.syvalio.lib.TestHost.at;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_4185;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import xyz.syvalio.lib.api.text.NlibText;
import xyz.syvalio.lib.ui.ResponsiveLayout;
import xyz.syvalio.lib.ui.components.Buttons;

class ButtonsTest {

    @BeforeAll
    static void start() throws Exception {
        TestHost.start();
    }

    /**
     * Renders a button as "label WxH" from its message, width and height, which is the form the
     * expected strings use.
     */
    private static String describe(class_4185 button) {
        return button.method_25369().getString() + " " + button.method_25368() + "x" + button.method_25364();
    }

    @Test
    void buttonsAreSizedFromTheLayoutAndRunTheirAction() {
        // On a 400-wide screen the layout width is min(200, 400 - 20) = 200. On a 150-wide screen
        // it is min(200, 130) = 130, which is why the narrow create and back buttons are expected
        // at 130x20.
        ResponsiveLayout wide = new ResponsiveLayout(400, 300);
        ResponsiveLayout narrow = new ResponsiveLayout(150, 300);
        List<String> pressed = new ArrayList<>();
        NlibText label = NlibText.literal("Go");
        Map<class_4185, String> buttons = new LinkedHashMap<>();
        buttons.put(Buttons.create(label, 0, 0, wide, b -> pressed.add("create")), "Go 200x20");
        buttons.put(Buttons.create(label, 0, 0, narrow, b -> pressed.add("narrow")), "Go 130x20");
        // Overloads that take a width and a layout use the given width with the layout's height of
        // 20. The overload with two ints takes both width and height as given.
        buttons.put(Buttons.create(label, 0, 0, 90, wide, b -> pressed.add("width")), "Go 90x20");
        buttons.put(Buttons.create(label, 0, 0, 50, 15, b -> pressed.add("explicit")), "Go 50x15");
        buttons.put(Buttons.small(label, 0, 0, wide, b -> pressed.add("small")), "Go 20x20");
        buttons.put(Buttons.small(label, 0, 0, 40, wide, b -> pressed.add("small width")), "Go 40x20");
        buttons.put(Buttons.toggle(label, 0, 0, 60, 20, true, b -> pressed.add("toggle")), "Go 60x20");
        buttons.put(Buttons.back(0, 0, narrow, b -> pressed.add("back")), "← Back 130x20");
        buttons.put(Buttons.close(0, 0, wide, b -> pressed.add("close")), "✕ 20x20");
        buttons.put(Buttons.done(0, 0, wide, b -> pressed.add("done")), "Done 200x20");
        buttons.put(Buttons.add(0, 0, wide, b -> pressed.add("add")), "+ 20x20");
        buttons.put(Buttons.remove(0, 0, wide, b -> pressed.add("remove")), "- 20x20");
        buttons.put(Buttons.settings(0, 0, wide, b -> pressed.add("settings")), "⚙ 20x20");
        buttons.put(Buttons.refresh(0, 0, wide, b -> pressed.add("refresh")), "↻ 20x20");
        // This toggle, built with false, is kept out of the map. Its click is expected to return
        // false and to add nothing to pressed, while its size still comes from the given width and
        // the layout height.
        class_4185 inactive = Buttons.toggle(label, 0, 0, 60, wide, false, b -> pressed.add("inactive"));

        buttons.forEach((button, expected) -> {
            assertEquals(expected, describe(button));
            // Every button sits at 0,0 and the smallest is 20x20, so a click at 5,5 falls inside
            // each one.
            button.method_25402(at(5, 5), false);
        });
        assertFalse(inactive.method_25402(at(5, 5), false));
        assertEquals("Go 60x20", describe(inactive));
        assertEquals(List.of("create", "narrow", "width", "explicit", "small", "small width", "toggle", "back",
                "close", "done", "add", "remove", "settings", "refresh"), pressed);
    }
}
