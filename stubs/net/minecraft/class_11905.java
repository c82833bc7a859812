// Stand-in for Minecraft 1.21.9's CharInput: a typed code point and its modifiers.
package net.minecraft;

public record class_11905(int comp_4793, int comp_4794) {
}
