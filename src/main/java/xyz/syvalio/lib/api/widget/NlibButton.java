package xyz.syvalio.lib.api.widget;

import xyz.syvalio.lib.api.text.NlibText;

/**
 * A clickable button widget.
 */
public interface NlibButton extends NlibWidget {

    /**
     * Returns the button's message.
     *
     * @return the message text
     */
    NlibText getMessage();

    /**
     * Sets the button's message.
     *
     * @param message the new message
     */
    void setMessage(NlibText message);

    /**
     * Sets the button's message from a string.
     *
     * @param message the new message
     */
    default void setMessage(String message) {
        // Wraps the string with NlibText.literal, so this requires Nlib to be initialized.
        setMessage(NlibText.literal(message));
    }

    /**
     * Sets the action to perform when the button is pressed.
     *
     * @param onPress the press handler
     */
    void setOnPress(Runnable onPress);
}
