// Stand-in for Minecraft 1.21's MinecraftClient: one instance, made by the host (the example or a test)
// on a game folder and a window size. It holds the font, window, screen, player and world; the host
// joins and leaves worlds, sends input (to the current screen, else to the key bindings) and asks for frames.
package net.minecraft;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class class_310 {

    private static class_310 instance;

    public final class_327 field_1772 = new class_327();
    public final File field_1697;
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    /** The key bindings that key presses reach (filled by Fabric's KeyBindingHelper). */
    public final List<class_304> keyBindings = new ArrayList<>();

    private final class_1041 window;
    private class_1132 server;
    private class_642 serverEntry;

    public class_310(File runDirectory, int scaledWidth, int scaledHeight) {
        this.field_1697 = runDirectory;
        this.window = new class_1041(scaledWidth, scaledHeight);
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_1132 method_1576() {
        return server;
    }

    public class_642 method_1558() {
        return serverEntry;
    }

    /**
     * A null screen simply leaves no screen open in this stub; the game instead shows the title
     * screen when no world is loaded.
     */
    public void method_1507(class_437 screen) {
        if (field_1755 != null) {
            field_1755.method_25432();
        }
        field_1755 = screen;
        if (screen != null) {
            screen.method_25423(this, window.method_4486(), window.method_4502());
        }
    }

    // ---- the host's side ----

    public void joinSingleplayer(String levelName) {
        leaveWorld();
        server = new class_1132(() -> levelName);
        enterWorld();
    }

    public void joinServer(String address) {
        leaveWorld();
        serverEntry = new class_642(address);
        enterWorld();
    }

    private void enterWorld() {
        field_1687 = new class_638();
        field_1724 = new class_746();
    }

    public void leaveWorld() {
        server = null;
        serverEntry = null;
        field_1687 = null;
        field_1724 = null;
    }

    public void keyPressed(int key, int scancode, int modifiers) {
        window.keysDown.add(key);
        class_11908 input = new class_11908(key, scancode, modifiers);
        if (field_1755 != null) {
            field_1755.method_25404(input);
            return;
        }
        for (class_304 binding : keyBindings) {
            if (binding.method_1417(input)) {
                binding.pressed = true;
                binding.timesPressed++;
            }
        }
    }

    public void keyReleased(int key, int scancode, int modifiers) {
        window.keysDown.remove(key);
        class_11908 input = new class_11908(key, scancode, modifiers);
        if (field_1755 != null) {
            field_1755.method_16803(input);
        }
        for (class_304 binding : keyBindings) {
            if (binding.method_1417(input)) {
                binding.pressed = false;
            }
        }
    }

    public void charTyped(char chr) {
        if (field_1755 != null) {
            // Character input always carries modifiers 0 here; the game passes the modifier keys
            // that are held.
            field_1755.method_25400(new class_11905(chr, 0));
        }
    }

    public void mouseClicked(double x, double y, int button) {
        if (field_1755 != null) {
            field_1755.method_25402(new class_11909(x, y, button), false);
        }
    }

    public void mouseDragged(double x, double y, int button, double dragX, double dragY) {
        if (field_1755 != null) {
            field_1755.method_25403(new class_11909(x, y, button), dragX, dragY);
        }
    }

    public void mouseReleased(double x, double y, int button) {
        if (field_1755 != null) {
            field_1755.method_25406(new class_11909(x, y, button));
        }
    }

    public void mouseScrolled(double x, double y, double horizontal, double vertical) {
        if (field_1755 != null) {
            field_1755.method_25401(x, y, horizontal, vertical);
        }
    }

    /** Renders a frame of the current screen and returns its draw record. */
    public class_332 render(int mouseX, int mouseY) {
        class_332 context = new class_332();
        if (field_1755 != null) {
            field_1755.method_25394(context, mouseX, mouseY, 0.0F);
        }
        return context;
    }
}
