// Stand-in for Minecraft 1.21's Window: the scaled size and the keys held down.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_1041 {

    final Set<Integer> keysDown = new HashSet<>();
    private final int scaledWidth;
    private final int scaledHeight;

    /**
     * The size is fixed here. The game's follows the window and GUI scale.
     */
    public class_1041(int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }
}
