// Stand-in for Minecraft 1.21's SaveProperties: the level name.
package net.minecraft;

public interface class_5219 {

    String method_150();
}
