package xyz.syvalio.lib.api.widget;

import xyz.syvalio.lib.api.graphics.NlibGraphics;

/**
 * Base interface for version-independent widgets.
 * All NLib widgets extend this interface.
 * <p>
 * Several accessors carry Minecraft's intermediary method names so that
 * version-specific widget wrappers implement them directly.
 */
public interface NlibWidget {

    /**
     * Returns the X position of the widget.
     *
     * @return the X position
     */
    int method_46426();

    /**
     * Sets the X position of the widget.
     *
     * @param x the new X position
     */
    void method_46421(int x);

    /**
     * Returns the Y position of the widget.
     *
     * @return the Y position
     */
    int method_46427();

    /**
     * Sets the Y position of the widget.
     *
     * @param y the new Y position
     */
    void method_46419(int y);

    /**
     * Sets the position of the widget.
     *
     * @param x the new X position
     * @param y the new Y position
     */
    void method_48229(int x, int y);

    /**
     * Returns the width of the widget.
     *
     * @return the width
     */
    int method_25368();

    /**
     * Sets the width of the widget.
     *
     * @param width the new width
     */
    void method_25358(int width);

    /**
     * Returns the height of the widget.
     *
     * @return the height
     */
    int method_25364();

    /**
     * Sets the height of the widget.
     *
     * @param height the new height
     */
    void method_53533(int height);

    /**
     * Sets the size of the widget.
     *
     * @param width the new width
     * @param height the new height
     */
    default void setSize(int width, int height) {
        // Two independent setter calls, width first and then height; no single call changes both.
        method_25358(width);
        method_53533(height);
    }

    /**
     * Returns whether the widget is visible.
     *
     * @return true if visible
     */
    boolean isVisible();

    /**
     * Sets the visibility of the widget.
     *
     * @param visible true to show, false to hide
     */
    void setVisible(boolean visible);

    /**
     * Returns whether the widget is active/enabled.
     *
     * @return true if active
     */
    boolean method_37303();

    /**
     * Sets whether the widget is active/enabled.
     *
     * @param active true to enable
     */
    void setActive(boolean active);

    /**
     * Returns whether the widget is focused.
     *
     * @return true if focused
     */
    boolean method_25370();

    /**
     * Returns whether the mouse is hovering over the widget.
     *
     * @return true if hovered
     */
    boolean method_49606();

    /**
     * Renders the widget.
     *
     * @param graphics the graphics context
     * @param mouseX the mouse X position
     * @param mouseY the mouse Y position
     * @param partialTick the partial tick for interpolation
     */
    void render(NlibGraphics graphics, int mouseX, int mouseY, float partialTick);

    /**
     * Handles mouse click events.
     *
     * @param mouseX the mouse X position
     * @param mouseY the mouse Y position
     * @param button the mouse button
     * @return true if the event was handled
     */
    boolean mouseClicked(double mouseX, double mouseY, int button);

    /**
     * Handles mouse release events.
     *
     * @param mouseX the mouse X position
     * @param mouseY the mouse Y position
     * @param button the mouse button
     * @return true if the event was handled
     */
    boolean mouseReleased(double mouseX, double mouseY, int button);

    /**
     * Handles mouse drag events.
     *
     * @param mouseX the mouse X position
     * @param mouseY the mouse Y position
     * @param button the mouse button
     * @param deltaX the X drag delta
     * @param deltaY the Y drag delta
     * @return true if the event was handled
     */
    boolean mouseDragged(double mouseX, double mouseY, int button, double deltaX, double deltaY);

    /**
     * Handles mouse scroll events.
     *
     * @param mouseX the mouse X position
     * @param mouseY the mouse Y position
     * @param horizontal horizontal scroll amount
     * @param vertical vertical scroll amount
     * @return true if the event was handled
     */
    boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical);

    /**
     * Handles key press events.
     *
     * @param keyCode the key code
     * @param scanCode the scan code
     * @param modifiers the modifier keys
     * @return true if the event was handled
     */
    boolean keyPressed(int keyCode, int scanCode, int modifiers);

    /**
     * Handles character input events.
     *
     * @param chr the character
     * @param modifiers the modifier keys
     * @return true if the event was handled
     */
    boolean charTyped(char chr, int modifiers);

    /**
     * Returns the underlying Minecraft widget.
     * This method should only be used by the version-specific module.
     *
     * @return the Minecraft widget object
     */
    Object toMinecraft();
}
