package xyz.syvalio.lib.api.widget;

import java.util.function.Consumer;
import java.util.function.Predicate;

import xyz.syvalio.lib.api.text.NlibText;

/**
 * A text input field widget.
 */
public interface NlibTextField extends NlibWidget {

    /**
     * Returns the current text value.
     *
     * @return the text value
     */
    String getValue();

    /**
     * Sets the text value.
     *
     * @param value the new text value
     */
    void setValue(String value);

    /**
     * Returns the placeholder/hint text.
     *
     * @return the hint text
     */
    NlibText getHint();

    /**
     * Sets the placeholder/hint text.
     *
     * @param hint the new hint text
     */
    void setHint(NlibText hint);

    /**
     * Sets the placeholder/hint text from a string.
     *
     * @param hint the new hint text
     */
    default void setHint(String hint) {
        // Requires Nlib to be initialized, since the string is wrapped with NlibText.literal.
        setHint(NlibText.literal(hint));
    }

    /**
     * Sets the callback for when the text changes.
     *
     * @param onChanged the change handler receiving the new text
     */
    void setOnValueChange(Consumer<String> onChanged);

    /**
     * Sets a filter that validates input.
     *
     * @param filter a predicate that returns true for accepted input
     */
    void setFilter(Predicate<String> filter);

    /**
     * Sets the maximum length of the text.
     *
     * @param maxLength the maximum length
     */
    void setMaxLength(int maxLength);

    /**
     * Returns whether the field is editable.
     *
     * @return true if editable
     */
    boolean isEditable();

    /**
     * Sets whether the field is editable.
     *
     * @param editable true to enable editing
     */
    void setEditable(boolean editable);

    /**
     * Sets whether the field is focused.
     *
     * @param focused true to focus
     */
    void setFocused(boolean focused);

    /**
     * Returns the current cursor position.
     *
     * @return the cursor position
     */
    int getCursorPosition();

    /**
     * Sets the cursor position.
     *
     * @param position the position to move to
     */
    void setCursorPosition(int position);

    /**
     * Moves the cursor to the end of the text.
     */
    default void moveCursorToEnd() {
        // Uses the length of the current value, so getValue must not return null.
        setCursorPosition(getValue().length());
    }

    /**
     * Selects all text.
     */
    default void selectAll() {
        // The selection runs from the cursor to the highlight position. Cursor 0 and highlight at
        // the length therefore cover all text; for "abc" that is 0 to 3.
        setCursorPosition(0);
        setHighlightPos(getValue().length());
    }

    /**
     * Sets the highlight/selection position.
     *
     * @param position the position to highlight to
     */
    void setHighlightPos(int position);
}
