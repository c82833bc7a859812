package xyz.syvalio.lib.api.client;

import xyz.syvalio.lib.api.font.NlibFont;
import xyz.syvalio.lib.api.screen.NlibScreen;
import xyz.syvalio.lib.api.text.NlibText;

/**
 * Client-level wrapper for Minecraft client functionality.
 * Provides access to common operations that vary between versions.
 */
public interface NlibClient {

    // ==================== Font ====================

    /**
     * Returns the default font.
     *
     * @return the default font
     */
    NlibFont getFont();

    // ==================== Screen ====================

    /**
     * Returns the current screen width in GUI-scaled pixels.
     *
     * @return the screen width
     */
    int getScreenWidth();

    /**
     * Returns the current screen height in GUI-scaled pixels.
     *
     * @return the screen height
     */
    int getScreenHeight();

    /**
     * Opens a screen. Pass null to close the current screen.
     *
     * @param screen the screen to open, or null to close
     */
    void openScreen(NlibScreen screen);

    /**
     * Closes the current screen.
     */
    default void closeScreen() {
        // Implementations of openScreen must accept null, since this default relies on null
        // meaning close.
        openScreen(null);
    }

    // ==================== Chat ====================

    /**
     * Sends a chat message.
     *
     * @param message the message to send
     */
    void sendChat(String message);

    /**
     * Shows a message in the action bar.
     *
     * @param text the text to show
     */
    void showActionBar(NlibText text);

    /**
     * Shows a message in the action bar.
     *
     * @param text the text to show
     */
    default void showActionBar(String text) {
        // Goes through NlibText.literal, so this overload throws IllegalStateException until Nlib
        // is initialized.
        showActionBar(NlibText.literal(text));
    }

    // ==================== State ====================

    /**
     * Returns true if the player is currently in a world.
     *
     * @return true if in game
     */
    boolean isInGame();

    /**
     * Returns true if a screen is currently open.
     *
     * @return true if a screen is open
     */
    boolean hasScreenOpen();

    // ==================== Unwrapping ====================

    /**
     * Returns the underlying Minecraft client.
     * This method should only be used by the version-specific module.
     *
     * @return the Minecraft client object
     */
    Object toMinecraft();
}
