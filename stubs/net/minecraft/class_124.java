// Stand-in for Minecraft 1.21's Formatting: the colour and style codes, in the game's order.
package net.minecraft;

/**
 * Only the order is kept. The game's constants also carry codes and colours.
 */
public enum class_124 {
    field_1074, // BLACK
    field_1058, // DARK_BLUE
    field_1077, // DARK_GREEN
    field_1062, // DARK_AQUA
    field_1079, // DARK_RED
    field_1064, // DARK_PURPLE
    field_1065, // GOLD
    field_1080, // GRAY
    field_1063, // DARK_GRAY
    field_1078, // BLUE
    field_1060, // GREEN
    field_1075, // AQUA
    field_1061, // RED
    field_1076, // LIGHT_PURPLE
    field_1054, // YELLOW
    field_1068, // WHITE
    field_1051, // OBFUSCATED
    field_1067, // BOLD
    field_1055, // STRIKETHROUGH
    field_1073, // UNDERLINE
    field_1056, // ITALIC
    field_1070  // RESET
}
