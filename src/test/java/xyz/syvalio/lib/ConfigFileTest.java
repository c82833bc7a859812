package xyz.syvalio.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import xyz.syvalio.lib.config.ConfigCategory;
import xyz.syvalio.lib.config.ModConfig;
import xyz.syvalio.lib.config.options.BooleanConfig;
import xyz.syvalio.lib.config.options.ColorConfig;
import xyz.syvalio.lib.config.options.FloatConfig;
import xyz.syvalio.lib.config.options.IntegerConfig;
import xyz.syvalio.lib.config.options.OptionListConfig;
import xyz.syvalio.lib.config.options.StringConfig;

class ConfigFileTest {

    enum Mode { LOW, HIGH }

    private static Path configDir;

    @BeforeAll
    static void start() throws Exception {
        configDir = TestHost.start().field_1697.toPath().resolve("config");
    }

    @Test
    void configSavesLoadsAndResetsItsJsonFile() throws Exception {
        BooleanConfig enabled = BooleanConfig.create("enabled", true).build();
        IntegerConfig count = IntegerConfig.create("count", 3).build();
        FloatConfig scale = FloatConfig.create("scale", 1.0f).build();
        StringConfig name = StringConfig.create("name", "steve").build();
        ColorConfig color = ColorConfig.create("color", 0xFFFFFFFF).build();
        OptionListConfig<Mode> mode = OptionListConfig.create("mode", Mode.LOW, Mode.class).build();
        List<Integer> loaded = new ArrayList<>();
        count.onLoad(loaded::add);
        // filename() replaces the default config.json; the file sits at config/<mod
        // id>/<filename>.
        ModConfig config = ModConfig.create("filemod").filename("settings.json")
                .addCategory(ConfigCategory.create("General").addOptions(enabled, count, scale, name, color, mode).build())
                .build();
        Path file = configDir.resolve("filemod/settings.json");

        // This first load returns true without calling onLoad, since loaded ends holding only 9.
        // It also leaves the config clean.
        assertTrue(config.load());
        assertFalse(config.isDirty());
        enabled.toggle();
        count.setValue(7);
        scale.setValue(0.5f);
        name.setValue("alex");
        color.setValue(0xFF00FF00);
        mode.setValue(Mode.HIGH);
        assertTrue(config.isDirty());
        assertTrue(config.save());
        assertFalse(config.isDirty());
        // Saved JSON carries "_version": 1 and one object per category. Colours are stored as
        // signed ints (0xFF00FF00 is -16711936) and enums by name.
        assertEquals(JsonParser.parseString("{\"_version\":1,\"General\":{\"enabled\":false,\"count\":7,"
                + "\"scale\":0.5,\"name\":\"alex\",\"color\":-16711936,\"mode\":\"HIGH\"}}"),
                JsonParser.parseString(Files.readString(file)));

        // The config is clean after save, so saveIfDirty writes nothing and leaves this
        // hand-edited file as is. True here means no failure, not that a write happened.
        Files.writeString(file, "{\"General\":{\"count\":9}}");
        assertTrue(config.saveIfDirty());
        assertEquals("{\"General\":{\"count\":9}}", Files.readString(file));

        config.resetAllToDefault();
        assertEquals(3, count.getValue());
        assertEquals(Mode.LOW, mode.getValue());
        assertTrue(config.isDirty());
        // Loading sets count to 9 and fires onLoad, but mode, missing from the file, keeps LOW.
        // The config is still dirty afterwards, so the next saveIfDirty rewrites the whole file,
        // pretty-printed with ": ".
        assertTrue(config.load());
        assertEquals(9, count.getValue());
        assertEquals(List.of(9), loaded);
        assertTrue(config.saveIfDirty());
        assertTrue(Files.readString(file).contains("\"mode\": \"LOW\""));
    }

    @Test
    void loadMigratesLegacyNamesAndSkipsBadValues() throws Exception {
        IntegerConfig count = IntegerConfig.create("count", 3).build();
        BooleanConfig enabled = BooleanConfig.create("enabled", true).legacyNames("on", "active").build();
        ModConfig config = ModConfig.create("legacymod")
                .addCategory(ConfigCategory.create("General").addOptions(count, enabled).build()).build();
        Path file = configDir.resolve("legacymod/config.json");
        Files.createDirectories(file.getParent());
        // A value of the wrong type is skipped and the default stays. The legacy name "active"
        // fills enabled. Neither marks the config dirty, and saving writes only the current name.
        Files.writeString(file, "{\"General\":{\"count\":\"many\",\"active\":false}}");

        assertTrue(config.load());
        assertEquals(3, count.getValue());
        assertFalse(enabled.getValue());
        assertFalse(config.isDirty());
        config.save();
        assertEquals(JsonParser.parseString("{\"_version\":1,\"General\":{\"count\":3,\"enabled\":false}}"),
                JsonParser.parseString(Files.readString(file)));

        // A truncated file still makes load() return true and leaves the in-memory value, here 5,
        // untouched.
        Files.writeString(file, "{\"General\":{\"count\":");
        count.setValue(5);
        assertTrue(config.load());
        assertEquals(5, count.getValue());
    }
}
