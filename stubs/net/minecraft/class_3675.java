// Stand-in for Minecraft 1.21's InputUtil: whether a key is held down in the window, and the input types.
package net.minecraft;

public class class_3675 {

    public static boolean method_15987(class_1041 window, int key) {
        return window.keysDown.contains(key);
    }

    public enum class_307 {
        field_1668 // KEYSYM, the keyboard
    }
}
