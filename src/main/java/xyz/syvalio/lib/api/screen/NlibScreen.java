package xyz.syvalio.lib.api.screen;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import xyz.syvalio.lib.api.graphics.NlibGraphics;
import xyz.syvalio.lib.api.text.NlibText;
import xyz.syvalio.lib.api.widget.NlibWidget;

/**
 * Version-independent base class for mod screens.
 * Extend it, make the widgets in {@link #init(int, int)} with {@link #addWidget(NlibWidget)},
 * and open it with {@code Nlib.client().openScreen(screen)}.
 */
public abstract class NlibScreen {

    private final NlibText title;
    private final List<NlibWidget> widgets = new ArrayList<>();

    /**
     * Creates a screen with a title.
     *
     * @param title the screen title
     */
    protected NlibScreen(NlibText title) {
        this.title = title;
    }

    /**
     * Gets the screen title.
     *
     * @return the title
     */
    public NlibText getTitle() {
        return title;
    }

    /**
     * Called when the screen is opened or resized. Override it to make the widgets,
     * calling {@code super.init(width, height)} first so that the widgets of an earlier init are dropped.
     *
     * @param width the screen width
     * @param height the screen height
     */
    public void init(int width, int height) {
        widgets.clear();
    }

    /**
     * Adds a widget to this screen, so that it is rendered and receives input.
     *
     * @param widget the widget to add
     * @param <T> the widget type
     * @return the widget
     */
    protected <T extends NlibWidget> T addWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    /**
     * Gets the widgets made by the last init.
     *
     * @return unmodifiable list of widgets
     */
    public List<NlibWidget> getWidgets() {
        return Collections.unmodifiableList(widgets);
    }

    /**
     * Returns whether the default background is drawn behind this screen.
     *
     * @return true to draw the background
     */
    public boolean renderBackground() {
        return true;
    }

    /**
     * Renders the screen; by default its widgets.
     *
     * @param graphics the graphics context
     * @param mouseX the mouse X position
     * @param mouseY the mouse Y position
     * @param partialTick the partial tick for interpolation
     */
    public void render(NlibGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (NlibWidget widget : widgets) {
            widget.render(graphics, mouseX, mouseY, partialTick);
        }
    }

    /**
     * Called every client tick while the screen is open.
     */
    public void tick() {
    }

    /**
     * Called when the screen is closed by the player (Escape).
     */
    public void onClose() {
    }

    /**
     * Called when the screen is removed from the client.
     */
    public void removed() {
    }

    /**
     * Returns whether the game pauses while this screen is open in singleplayer.
     *
     * @return true to pause
     */
    public boolean isPauseScreen() {
        return true;
    }

    /**
     * Handles key press events before the widgets do.
     *
     * @param keyCode the key code
     * @param scanCode the scan code
     * @param modifiers the modifier keys
     * @return true if the event was handled
     */
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    /**
     * Handles key release events before the widgets do.
     *
     * @param keyCode the key code
     * @param scanCode the scan code
     * @param modifiers the modifier keys
     * @return true if the event was handled
     */
    public boolean keyReleased(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    /**
     * Handles character input before the widgets do.
     *
     * @param chr the character
     * @param modifiers the modifier keys
     * @return true if the event was handled
     */
    public boolean charTyped(char chr, int modifiers) {
        return false;
    }

    /**
     * Handles mouse click events before the widgets do.
     *
     * @param mouseX the mouse X position
     * @param mouseY the mouse Y position
     * @param button the mouse button
     * @return true if the event was handled
     */
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        return false;
    }

    /**
     * Handles mouse release events before the widgets do.
     *
     * @param mouseX the mouse X position
     * @param mouseY the mouse Y position
     * @param button the mouse button
     * @return true if the event was handled
     */
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        return false;
    }

    /**
     * Handles mouse drag events before the widgets do.
     *
     * @param mouseX the mouse X position
     * @param mouseY the mouse Y position
     * @param button the mouse button
     * @param dragX the X drag delta
     * @param dragY the Y drag delta
     * @return true if the event was handled
     */
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        return false;
    }

    /**
     * Handles mouse scroll events before the widgets do.
     *
     * @param mouseX the mouse X position
     * @param mouseY the mouse Y position
     * @param horizontal horizontal scroll amount
     * @param vertical vertical scroll amount
     * @return true if the event was handled
     */
    public boolean mouseScrolled(double mouseX, double mouseY, double horizontal, double vertical) {
        return false;
    }
}
