// Stand-in for Minecraft 1.21's ClientPlayerEntity: its network handler, and the messages shown to it
// (the chat, or the action bar when overlay is true), kept for the host to read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 {

    public final class_634 field_3944 = new class_634();
    public final List<class_2561> chatHud = new ArrayList<>();
    public final List<class_2561> actionBar = new ArrayList<>();

    public void method_7353(class_2561 message, boolean overlay) {
        (overlay ? actionBar : chatHud).add(message);
    }
}
