// Stand-in for Minecraft 1.21's ClientPlayNetworkHandler: keeps the chat messages sent, for the host to read.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {

    public final List<String> sentChat = new ArrayList<>();

    public void method_45729(String message) {
        sentChat.add(message);
    }
}
