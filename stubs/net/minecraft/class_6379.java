// Stand-in for Minecraft 1.21's Selectable: marks an element that a screen can select.
package net.minecraft;

public interface class_6379 {
}
