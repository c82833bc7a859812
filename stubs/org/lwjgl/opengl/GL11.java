// Stand-in for LWJGL's OpenGL 1.1 binding: keeps the enabled capabilities (a real GL call needs the game's window).
package org.lwjgl.opengl;

import java.util.HashSet;
import java.util.Set;

public final class GL11 {

    public static final int GL_SCISSOR_TEST = 0x0C11;

    private static final Set<Integer> ENABLED = new HashSet<>();

    private GL11() {
    }

    public static void glEnable(int capability) {
        ENABLED.add(capability);
    }

    public static void glDisable(int capability) {
        ENABLED.remove(capability);
    }

    public static boolean glIsEnabled(int capability) {
        return ENABLED.contains(capability);
    }
}
