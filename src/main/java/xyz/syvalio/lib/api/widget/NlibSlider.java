package xyz.syvalio.lib.api.widget;

import java.util.function.Consumer;
import java.util.function.Function;

import xyz.syvalio.lib.api.text.NlibText;

/**
 * A slider widget with a label and value.
 */
public interface NlibSlider extends NlibWidget {

    /**
     * Returns the current slider value (0.0 to 1.0).
     *
     * @return the value
     */
    double getValue();

    /**
     * Sets the slider value (0.0 to 1.0).
     *
     * @param value the value
     */
    void method_25347(double value);

    /**
     * Returns the slider's label.
     *
     * @return the label
     */
    NlibText getLabel();

    /**
     * Sets the slider's label.
     *
     * @param label the new label
     */
    void setLabel(NlibText label);

    /**
     * Sets the callback for when the value changes.
     *
     * @param onChanged the change handler receiving the new value
     */
    void setOnValueChange(Consumer<Double> onChanged);

    /**
     * Sets a custom message provider for the slider display.
     *
     * @param provider a function that converts a 0.0-1.0 value to display text
     */
    void setMessageProvider(Function<Double, NlibText> provider);

    /**
     * Gets the value as an integer in a custom range.
     *
     * @param min minimum value
     * @param max maximum value
     * @return the integer value
     */
    default int getIntValue(int min, int max) {
        // Maps the 0.0 to 1.0 value into min..max and rounds to the nearest integer. Example:
        // value 0.46 with min 0 and max 10 gives 4.6, which rounds to 5.
        return (int) Math.round(min + getValue() * (max - min));
    }

    /**
     * Sets the value from an integer in a custom range.
     *
     * @param value the integer value
     * @param min minimum value
     * @param max maximum value
     */
    default void setIntValue(int value, int min, int max) {
        // Inverse of getIntValue. Example: value 5 with min 0 and max 20 sets 0.25. The cast makes
        // this a floating-point division, so max equal to min yields NaN or infinity rather than
        // an exception. A value outside the range gives a result outside 0.0 to 1.0.
        method_25347((double) (value - min) / (max - min));
    }

    /**
     * Gets the value as a double in a custom range.
     *
     * @param min minimum value
     * @param max maximum value
     * @return the value in the custom range
     */
    default double getDoubleValue(double min, double max) {
        // Same linear mapping as getIntValue, without rounding. Example: 0.5 over 2.0 to 4.0 gives
        // 3.0.
        return min + getValue() * (max - min);
    }

    /**
     * Sets the value from a double in a custom range.
     *
     * @param value the value in the custom range
     * @param min minimum value
     * @param max maximum value
     */
    default void setDoubleValue(double value, double min, double max) {
        // This default does not clamp; the computed fraction is passed on unchanged, and equal min
        // and max give a non-finite result.
        method_25347((value - min) / (max - min));
    }
}
