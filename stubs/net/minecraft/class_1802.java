// Stand-in for Minecraft 1.21's Items: air and a few vanilla items.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = new class_1792(); // AIR
    public static final class_1792 field_20391 = new class_1792(); // STONE
    public static final class_1792 field_8831 = new class_1792(); // DIRT
    public static final class_1792 field_8477 = new class_1792(); // DIAMOND
}
