// Stand-in for Minecraft 1.21's ClientWorld: it only needs to exist while a world is joined.
package net.minecraft;

public class class_638 {
}
