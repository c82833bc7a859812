// Stand-in for Minecraft 1.21's KeyBinding and its Category (1.21.9): a key code; a press of that key
// sets it pressed and counts a click (wasPressed takes one), a release unsets it. A category id may be
// created once only, as in the game.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public class class_304 {

    private final int code;
    boolean pressed;
    int timesPressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
    }

    public boolean method_1434() {
        return pressed;
    }

    public boolean method_1436() {
        if (timesPressed == 0) {
            return false;
        }
        timesPressed--;
        return true;
    }

    public boolean method_1417(class_11908 key) {
        return key.comp_4795() == code;
    }

    public record class_11900(class_2960 id) {

        private static final Set<class_2960> CREATED = new HashSet<>();

        public static class_11900 method_74698(class_2960 id) {
            if (!CREATED.add(id)) {
                throw new IllegalArgumentException("Category with id " + id + " already exists");
            }
            return new class_11900(id);
        }
    }
}
