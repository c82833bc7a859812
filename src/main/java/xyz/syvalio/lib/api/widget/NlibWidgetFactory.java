package xyz.syvalio.lib.api.widget;

import java.util.function.Consumer;

import xyz.syvalio.lib.api.text.NlibText;

/**
 * Factory for creating version-independent widgets.
 */
public interface NlibWidgetFactory {

    /**
     * Creates a button widget.
     *
     * @param x X position
     * @param y Y position
     * @param width button width
     * @param height button height
     * @param message button message
     * @param onPress press action
     * @return the button
     */
    NlibButton button(int x, int y, int width, int height, NlibText message, Runnable onPress);

    /**
     * Creates a button widget with a string message.
     *
     * @param x X position
     * @param y Y position
     * @param width button width
     * @param height button height
     * @param message button message
     * @param onPress press action
     * @return the button
     */
    default NlibButton button(int x, int y, int width, int height, String message, Runnable onPress) {
        // Wraps the string with NlibText.literal, so this overload needs Nlib initialized.
        return button(x, y, width, height, NlibText.literal(message), onPress);
    }

    /**
     * Creates a text field widget.
     *
     * @param x X position
     * @param y Y position
     * @param width field width
     * @param height field height
     * @return the text field
     */
    NlibTextField textField(int x, int y, int width, int height);

    /**
     * Creates a text field widget with initial text.
     *
     * @param x X position
     * @param y Y position
     * @param width field width
     * @param height field height
     * @param initialText initial text content
     * @return the text field
     */
    default NlibTextField textField(int x, int y, int width, int height, String initialText) {
        // The value is set right after creation, before the caller can attach an onValueChange
        // callback, so that callback never sees the initial text.
        NlibTextField field = textField(x, y, width, height);
        field.setValue(initialText);
        return field;
    }

    /**
     * Creates a slider widget.
     *
     * @param x X position
     * @param y Y position
     * @param width slider width
     * @param height slider height
     * @param label slider label
     * @param initialValue initial value (0.0 to 1.0)
     * @return the slider
     */
    NlibSlider slider(int x, int y, int width, int height, NlibText label, double initialValue);

    /**
     * Creates a slider widget with a string label.
     *
     * @param x X position
     * @param y Y position
     * @param width slider width
     * @param height slider height
     * @param label slider label
     * @param initialValue initial value (0.0 to 1.0)
     * @return the slider
     */
    default NlibSlider slider(int x, int y, int width, int height, String label, double initialValue) {
        return slider(x, y, width, height, NlibText.literal(label), initialValue);
    }

    /**
     * Creates a slider widget with an integer range.
     *
     * @param x X position
     * @param y Y position
     * @param width slider width
     * @param height slider height
     * @param label slider label
     * @param min minimum value
     * @param max maximum value
     * @param initialValue initial value
     * @param onValueChange callback for value changes
     * @return the slider
     */
    default NlibSlider intSlider(int x, int y, int width, int height, String label,
                                  int min, int max, int initialValue,
                                  Consumer<Integer> onValueChange) {
        // Normalizes the initial value into 0.0 to 1.0. Example: min 0, max 20 and initial 5 give
        // 0.25. Requires max different from min; an initial value outside the range gives a
        // fraction outside 0.0 to 1.0.
        double normalizedValue = (double) (initialValue - min) / (max - min);
        // The first label is built from initialValue directly, e.g. "Size: 5", before the message
        // provider takes over.
        NlibSlider slider = slider(x, y, width, height, label + ": " + initialValue, normalizedValue);
        // Both callbacks convert back with the same rounding, so the shown and reported numbers
        // agree. Example: 0.33 over 0 to 20 gives 6.6, shown and reported as 7.
        slider.setMessageProvider(value -> {
            int intVal = (int) Math.round(min + value * (max - min));
            return NlibText.literal(label + ": " + intVal);
        });
        slider.setOnValueChange(value -> {
            int intVal = (int) Math.round(min + value * (max - min));
            // onValueChange is called only from this change handler, so a null consumer fails at
            // the first change rather than at creation.
            onValueChange.accept(intVal);
        });
        return slider;
    }
}
