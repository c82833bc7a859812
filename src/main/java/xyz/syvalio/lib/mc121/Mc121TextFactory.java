/*
 * Builds Mc121Text instances from plain strings, from a string plus TextFormatting values, or by
 * wrapping an existing component. formatted starts from field_24360 and folds each mapped
 * formatting into the style in the order given, then applies that style to a literal component.
 * wrap rejects anything that is not a class_2561.
 */
package xyz.syvalio.lib.mc121;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_5250;

import xyz.syvalio.lib.api.text.NlibText;
import xyz.syvalio.lib.api.text.NlibTextFactory;
import xyz.syvalio.lib.api.text.TextFormatting;

/**
 * Minecraft 1.21 implementation of text factory.
 */
@Environment(EnvType.CLIENT)
public class Mc121TextFactory implements NlibTextFactory {

    @Override
    public NlibText literal(String text) {
        return new Mc121Text(class_2561.method_43470(text));
    }

    @Override
    public NlibText empty() {
        return new Mc121Text(class_2561.method_43473());
    }

    @Override
    public NlibText formatted(String text, TextFormatting... formatting) {
        class_5250 component = class_2561.method_43470(text);

        // With no formatting arguments, the literal is wrapped without any style call.
        if (formatting.length > 0) {
            class_2583 style = class_2583.field_24360;
            for (TextFormatting fmt : formatting) {
                class_124 mcFormat = toMinecraftFormatting(fmt);
                // A value that maps to null is skipped and does not cause a failure.
                if (mcFormat != null) {
                    // The returned style is reassigned each time, so the next format is applied on
                    // top of the previous result.
                    style = style.method_27706(mcFormat);
                }
            }
            // The result of method_27696 is reassigned to component, and that result is what gets
            // wrapped.
            component = component.method_27696(style);
        }

        return new Mc121Text(component);
    }

    @Override
    public NlibText wrap(Object minecraftComponent) {
        if (minecraftComponent instanceof class_2561 component) {
            return new Mc121Text(component);
        }
        // Null and foreign types get an IllegalArgumentException naming what was received.
        throw new IllegalArgumentException("Expected Component, got: " +
            (minecraftComponent == null ? "null" : minecraftComponent.getClass().getName()));
    }

    private class_124 toMinecraftFormatting(TextFormatting formatting) {
        // This is a switch expression over the enum with no default branch, so adding a
        // TextFormatting constant without a matching case here stops compilation.
        return switch (formatting) {
            case BLACK -> class_124.field_1074;
            case DARK_BLUE -> class_124.field_1058;
            case DARK_GREEN -> class_124.field_1077;
            case DARK_AQUA -> class_124.field_1062;
            case DARK_RED -> class_124.field_1079;
            case DARK_PURPLE -> class_124.field_1064;
            case GOLD -> class_124.field_1065;
            case GRAY -> class_124.field_1080;
            case DARK_GRAY -> class_124.field_1063;
            case BLUE -> class_124.field_1078;
            case GREEN -> class_124.field_1060;
            case AQUA -> class_124.field_1075;
            case RED -> class_124.field_1061;
            case LIGHT_PURPLE -> class_124.field_1076;
            case YELLOW -> class_124.field_1054;
            case WHITE -> class_124.field_1068;
            case OBFUSCATED -> class_124.field_1051;
            case BOLD -> class_124.field_1067;
            case STRIKETHROUGH -> class_124.field_1055;
            case UNDERLINE -> class_124.field_1073;
            case ITALIC -> class_124.field_1056;
            case RESET -> class_124.field_1070;
        };
    }
}
