/*
 * Fixes the value rules of each config option type, each option built on its own without a
 * ModConfig. Numbers clamp to their range or, with rejectInvalid, keep the old value, and string
 * parsing trims and range-checks. Strings obey a maximum length and a validator, and colours parse
 * from hex. Option lists cycle within their allowed values. A locked option ignores changes, and
 * change callbacks fire only on real changes.
 */
package xyz.syvalio.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import xyz.syvalio.lib.config.options.BooleanConfig;
import xyz.syvalio.lib.config.options.ColorConfig;
import xyz.syvalio.lib.config.options.DoubleConfig;
import xyz.syvalio.lib.config.options.FloatConfig;
import xyz.syvalio.lib.config.options.IntegerConfig;
import xyz.syvalio.lib.config.options.OptionListConfig;
import xyz.syvalio.lib.config.options.StringConfig;

class OptionRulesTest {

    enum Level { OFF, LOW, MID, HIGH }

    @Test
    void numberRangesClampOrRejectAndParse() {
        // The range 0..10 clamps by default, so 15 becomes 10 and -3 becomes 0. With
        // rejectInvalid, setting 11 leaves the value at 5.
        IntegerConfig clamped = IntegerConfig.create("i", 5).range(0, 10).build();
        clamped.setValue(15);
        assertEquals(10, clamped.getValue());
        clamped.setValue(-3);
        assertEquals(0, clamped.getValue());
        IntegerConfig rejecting = IntegerConfig.create("r", 5).range(0, 10).rejectInvalid().build();
        rejecting.setValue(11);
        assertEquals(5, rejecting.getValue());
        // tryParseString trims whitespace but does not clamp: "11" is out of range and gives
        // empty, as do a non-number and the empty string.
        assertEquals(Optional.of(7), clamped.tryParseString(" 7 "));
        assertEquals(Optional.empty(), clamped.tryParseString("11"));
        assertEquals(Optional.empty(), clamped.tryParseString("seven"));
        assertEquals(Optional.empty(), clamped.tryParseString(""));

        DoubleConfig dbl = DoubleConfig.create("d", 0.5).range(0.0, 1.0).build();
        dbl.setValue(1.5);
        assertEquals(1.0, dbl.getValue());
        assertEquals(Optional.of(0.25), dbl.tryParseString("0.25"));
        assertEquals(Optional.empty(), dbl.tryParseString("2"));
        // max alone sets only an upper bound, and min alone only a lower one. So the float at -1
        // clamps to 0, and parsing "-2.5" gives empty.
        DoubleConfig dblRejecting = DoubleConfig.create("dr", 0.5).max(1.0).rejectInvalid().build();
        dblRejecting.setValue(3.0);
        assertEquals(0.5, dblRejecting.getValue());

        FloatConfig flt = FloatConfig.create("f", 0.5f).min(0.0f).build();
        flt.setValue(-1.0f);
        assertEquals(0.0f, flt.getValue());
        assertEquals(Optional.of(2.5f), flt.tryParseString("2.5"));
        assertEquals(Optional.empty(), flt.tryParseString("-2.5"));
        FloatConfig fltRejecting = FloatConfig.create("fr", 0.5f).range(0.0f, 1.0f).rejectInvalid().build();
        fltRejecting.setValue(2.0f);
        assertEquals(0.5f, fltRejecting.getValue());
    }

    @Test
    void stringsKeepMaxLengthAndValidator() {
        // maxLength cuts "abcdefgh" to "abcde" rather than rejecting it. The validator rejects "a
        // b", so the value stays "abcde". With no limits, a null default and a 100-character value
        // are accepted, and setting null makes isEmpty true.
        StringConfig name = StringConfig.create("name", "abc").maxLength(5)
                .validator(value -> !value.contains(" ")).build();
        name.setValue("abcdefgh");
        assertEquals("abcde", name.getValue());
        name.setValue("a b");
        assertEquals("abcde", name.getValue());
        StringConfig free = StringConfig.create("free", null).build();
        free.setValue("x".repeat(100));
        assertEquals(100, free.getValue().length());
        free.setValue(null);
        assertTrue(free.isEmpty());
    }

    @Test
    void coloursTakeHexOfSixOrEightDigitsAndComponents() {
        ColorConfig color = ColorConfig.create("c", 0xFF000000).build();
        // Six hex digits, with or without a leading #, get an opaque FF alpha, so #112233 gives
        // 0xFF112233. Eight digits are read as AARRGGBB, so 80aabbcc gives 0x80AABBCC. Five digits
        // or non-hex characters leave the value unchanged.
        color.setFromHex("#112233");
        assertEquals(0xFF112233, color.getValue());
        color.setFromHex("80aabbcc");
        assertEquals(0x80AABBCC, color.getValue());
        assertEquals("80AABBCC", color.getHexValue());
        assertEquals(List.of(0x80, 0xAA, 0xBB, 0xCC), List.of(color.getAlpha(), color.getRed(), color.getGreen(), color.getBlue()));
        color.setFromHex("12345");
        color.setFromHex("GGGGGG");
        assertEquals(0x80AABBCC, color.getValue());
        // setFromRgb sets alpha to FF. setFromComponents takes alpha first, so (0x10, 0x20, 0x30,
        // 0x40) gives 0x10203040.
        color.setFromRgb(1, 2, 3);
        assertEquals(0xFF010203, color.getValue());
        color.setFromComponents(0x10, 0x20, 0x30, 0x40);
        assertEquals(0x10203040, color.getValue());

        // With includeAlpha(false), getHexValue drops the alpha byte, yet tryParseString still
        // accepts eight digits and keeps their alpha: 01abcdef gives 0x01ABCDEF. Four digits or
        // non-hex characters give empty.
        ColorConfig opaque = ColorConfig.create("o", 0xFF123456).includeAlpha(false).build();
        assertEquals("123456", opaque.getHexValue());
        assertEquals(Optional.of(0xFFABCDEF), opaque.tryParseString(" #abcdef "));
        assertEquals(Optional.of(0x01ABCDEF), opaque.tryParseString("01abcdef"));
        assertEquals(Optional.empty(), opaque.tryParseString("abcd"));
        assertEquals(Optional.empty(), opaque.tryParseString("zzzzzz"));
    }

    @Test
    void optionListsCycleBothWaysWithinAllowedValues() {
        // With LOW, MID and HIGH allowed, cycling wraps at both ends: previous from LOW gives HIGH
        // and next from HIGH gives LOW. OFF is an enum constant but not allowed, so setFromName
        // refuses it, just as it refuses an unknown name, and setValue ignores it.
        OptionListConfig<Level> level = OptionListConfig.create("level", Level.LOW, Level.class)
                .allowedValues(Level.LOW, Level.MID, Level.HIGH).build();
        level.cycleNext();
        assertEquals(Level.MID, level.getValue());
        level.cyclePrevious();
        level.cyclePrevious();
        assertEquals(Level.HIGH, level.getValue());
        level.cycleNext();
        assertEquals(Level.LOW, level.getValue());
        assertFalse(level.setFromName("OFF"));
        assertFalse(level.setFromName("LOUD"));
        level.setValue(Level.OFF);
        assertEquals(Level.LOW, level.getValue());
        assertTrue(level.setFromName("HIGH"));
        assertEquals(Level.HIGH, level.getValue());
    }

    @Test
    void lockedOptionsAndCallbacks() {
        // Trace: toggle turns false into true and records true. setValue(true) changes nothing and
        // records nothing. While locked, toggle and resetToDefault are ignored, so the value stays
        // true. After unlocking, the reset to false records false, which gives [true, false].
        List<Boolean> changes = new ArrayList<>();
        BooleanConfig flag = BooleanConfig.create("flag", false).build();
        flag.onValueChanged(changes::add);
        flag.toggle();
        flag.setValue(true);
        flag.setLocked(true);
        flag.toggle();
        flag.resetToDefault();
        assertTrue(flag.getValue());
        flag.setLocked(false);
        flag.resetToDefault();
        assertEquals(List.of(true, false), changes);
    }
}
