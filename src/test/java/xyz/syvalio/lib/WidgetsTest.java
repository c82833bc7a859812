/*
 * Exercises the widgets made by `Nlib.widgets()`, both through their NLib methods and through the
 * Minecraft widgets that `toMinecraft` returns. Button clicks count only inside the bounds while
 * the button is visible and active. Typed text in a field is checked against focus, filter,
 * maximum length and editability, with each change reported. Slider clicks and drags are mapped
 * onto integer and double ranges.
 */
package xyz.syvalio.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static xyz.syvalio.lib.TestHost.at;
import static xyz.syvalio.lib.TestHost.type;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11908;
import net.minecraft.class_339;
import net.minecraft.class_342;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import xyz.syvalio.lib.api.Nlib;
import xyz.syvalio.lib.api.widget.NlibButton;
import xyz.syvalio.lib.api.widget.NlibSlider;
import xyz.syvalio.lib.api.widget.NlibTextField;

class WidgetsTest {

    @BeforeAll
    static void start() throws Exception {
        TestHost.start();
    }

    @Test
    void buttonClickRunsOnPressWhenVisibleAndActive() {
        List<String> presses = new ArrayList<>();
        NlibButton button = Nlib.widgets().button(10, 10, 100, 20, "Go", () -> presses.add("go"));
        class_339 widget = (class_339) button.toMinecraft();

        // The button spans x 10..110 and y 10..30, so (20,15) hits and (200,15) misses.
        assertTrue(widget.method_25402(at(20, 15), false));
        assertFalse(widget.method_25402(at(200, 15), false));
        button.setVisible(false);
        assertFalse(widget.method_25402(at(20, 15), false));
        button.setVisible(true);
        button.setActive(false);
        // An inactive button refuses the click and its handler does not run, so only "go" and,
        // after `setOnPress` replaces the handler, "changed" are recorded.
        assertFalse(button.mouseClicked(20, 15, 0));
        button.setActive(true);
        button.setOnPress(() -> presses.add("changed"));
        assertTrue(button.mouseClicked(20, 15, 0));
        button.setMessage("Stop");

        assertEquals(List.of("go", "changed"), presses);
        assertEquals("Stop", button.getMessage().getRaw());
    }

    @Test
    void textFieldTakesTypedTextWithinItsRules() {
        List<String> changes = new ArrayList<>();
        NlibTextField field = Nlib.widgets().textField(0, 0, 100, 20, "ab");
        field.setOnValueChange(changes::add);
        class_342 box = (class_342) field.toMinecraft();

        // The field is not focused yet, so "c" is ignored.
        type(box, "c");
        assertEquals("ab", field.getValue());
        field.setFocused(true);
        // Each accepted character fires one change: "abc", then "abc1".
        type(box, "c1");
        field.setFilter(text -> !text.contains(" "));
        type(box, " ");
        field.setMaxLength(5);
        // The space was refused by the filter; with max length 5 only 'd' fits, giving "abc1d",
        // and 'e' and 'f' are dropped without a change event.
        type(box, "def");
        assertEquals("abc1d", field.getValue());
        // `setValue` with 7 characters over the 5 limit leaves the value as it was and fires no
        // change.
        field.setValue("toolong");
        assertEquals("abc1d", field.getValue());

        // Key 259 is the GLFW backspace key; it deletes the last character, giving "abc1".
        // Selecting all and typing replaces everything with "x", then typing at the end gives
        // "xy", and once the field is not editable 'z' is ignored.
        box.method_25404(new class_11908(259, 0, 0));
        field.selectAll();
        type(box, "x");
        field.moveCursorToEnd();
        type(box, "y");
        field.setEditable(false);
        type(box, "z");

        assertEquals("xy", field.getValue());
        assertEquals(2, field.getCursorPosition());
        assertEquals(List.of("abc", "abc1", "abc1d", "abc1", "x", "xy"), changes);
    }

    @Test
    void slidersMoveByMouseAndMapValues() {
        List<Integer> reported = new ArrayList<>();
        // The integer range is 0..10 with a start value of 5; `reported` receives only values set
        // by the mouse.
        NlibSlider slider = Nlib.widgets().intSlider(0, 0, 108, 20, "Size", 0, 10, 5, reported::add);
        class_339 widget = (class_339) slider.toMinecraft();
        assertEquals("Size: 5", slider.getLabel().getRaw());

        // The numbers fit a track 108 - 8 = 100 pixels wide that starts 4 pixels in: (24 - 4) /
        // 100 = 0.2, which maps to 2.
        widget.method_25402(at(24, 10), false);
        assertEquals("Size: 2", slider.getLabel().getRaw());
        // Dragging past the right end clamps to 1.0, which maps to 10.
        widget.method_25403(at(200, 10), 176, 0);
        assertEquals(List.of(2, 10), reported);
        assertEquals("Size: 10", slider.getLabel().getRaw());

        // Setting 3 in 0..10 stores the fraction 0.3; it is not reported to the callback.
        slider.setIntValue(3, 0, 10);
        assertEquals(0.3, slider.getValue(), 1e-9);
        assertEquals("Size: 3", slider.getLabel().getRaw());
        // (7.5 - 5) / (10 - 5) = 0.5, and 0.5 read back over 0..10 gives 5.
        slider.setDoubleValue(7.5, 5, 10);
        assertEquals(0.5, slider.getValue(), 1e-9);
        assertEquals(5, slider.getIntValue(0, 10));
    }
}
