// Stand-in for Minecraft 1.21.9's KeyInput: key code, scancode and modifiers.
package net.minecraft;

public record class_11908(int comp_4795, int comp_4796, int comp_4797) {
}
