package xyz.syvalio.lib.ui;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Widget sizes for a screen of a given size: Minecraft's usual 200 x 20 buttons,
 * narrower where the screen has no room for them.
 */
@Environment(EnvType.CLIENT)
public class ResponsiveLayout {

    /** Width of a standard button. */
    public final int buttonWidth;
    /** Height of a standard button. */
    public final int buttonHeight;

    /**
     * Creates the layout for a screen.
     *
     * @param screenWidth the screen width
     * @param screenHeight the screen height
     */
    public ResponsiveLayout(int screenWidth, int screenHeight) {
        this.buttonWidth = Math.min(200, screenWidth - 20);
        this.buttonHeight = 20;
    }
}
