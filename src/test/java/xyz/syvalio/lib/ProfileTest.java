/*
 * Builds a mod config holding one option of each kind, sets every option to a non-default value,
 * saves a named profile through the config's `ConfigManager`, and checks that loading and applying
 * that profile brings every value back after a reset. It also applies a profile that was captured
 * but never saved, then deletes the saved profile and checks that it can no longer be listed or
 * loaded. `TestHost.start` must run first so the mod is loaded.
 */
package xyz.syvalio.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import xyz.syvalio.lib.config.ConfigCategory;
import xyz.syvalio.lib.config.ConfigProfile;
import xyz.syvalio.lib.config.ModConfig;
import xyz.syvalio.lib.config.options.BooleanConfig;
import xyz.syvalio.lib.config.options.ColorConfig;
import xyz.syvalio.lib.config.options.DoubleConfig;
import xyz.syvalio.lib.config.options.FloatConfig;
import xyz.syvalio.lib.config.options.IntegerConfig;
import xyz.syvalio.lib.config.options.OptionListConfig;
import xyz.syvalio.lib.config.options.StringConfig;
import xyz.syvalio.lib.util.ConfigManager;

class ProfileTest {

    /**
     * `HIGH` differs from the option's default `LOW`, so a restored enum value shows up as a
     * change.
     */
    enum Mode { LOW, HIGH }

    @BeforeAll
    static void start() throws Exception {
        TestHost.start();
    }

    @Test
    void profilesCaptureSaveLoadApplyAndDeleteEveryOptionType() {
        BooleanConfig flag = BooleanConfig.create("flag", false).build();
        IntegerConfig count = IntegerConfig.create("count", 1).build();
        FloatConfig scale = FloatConfig.create("scale", 1.0f).build();
        DoubleConfig ratio = DoubleConfig.create("ratio", 1.0).build();
        StringConfig name = StringConfig.create("name", "a").build();
        ColorConfig color = ColorConfig.create("color", 0xFF000000).build();
        OptionListConfig<Mode> mode = OptionListConfig.create("mode", Mode.LOW, Mode.class).build();
        ModConfig config = ModConfig.create("profilemod")
                .addCategory(ConfigCategory.create("Main").addOptions(flag, count, scale, ratio, name, color, mode).build())
                .build();
        ConfigManager manager = config.getConfigManager();

        flag.setValue(true);
        count.setValue(42);
        scale.setValue(0.75f);
        ratio.setValue(0.125);
        name.setValue("pvp");
        color.setValue(0xFF123456);
        mode.setValue(Mode.HIGH);
        // `save` reports success as true; the listing that follows expects exactly one entry, so
        // it holds only while no other profile exists for "profilemod".
        assertTrue(ConfigProfile.captureFrom(config, "pvp").save(manager));
        assertEquals(List.of("pvp"), ConfigProfile.listProfiles(manager));

        config.resetAllToDefault();
        // After the reset, scale is moved to a third value (0.25, not the default 1.0 or the saved
        // 0.75), so `applyTo` must overwrite a live edit, not just a default.
        scale.setValue(0.25f);
        Optional<ConfigProfile> loaded = ConfigProfile.load(manager, "pvp");
        loaded.orElseThrow().applyTo(config);
        // `List.equals` compares boxed elements, so `0.75f` only matches a `Float` and `0.125`
        // only a `Double`; a getter returning the wrong numeric box fails here.
        assertEquals(List.of(true, 42, 0.75f, 0.125, "pvp", 0xFF123456, Mode.HIGH),
                List.of(flag.getValue(), count.getValue(), scale.getValue(), ratio.getValue(),
                        name.getValue(), color.getValue(), mode.getValue()));

        // This profile is never saved; applying it after a reset and seeing `HIGH` again shows
        // that capture kept the values themselves.
        ConfigProfile inMemory = ConfigProfile.captureFrom(config, "in-memory");
        config.resetAllToDefault();
        inMemory.applyTo(config);
        assertEquals(Mode.HIGH, mode.getValue());
        // `delete` returns true for an existing profile; afterwards both the listing and `load`
        // must come back empty.
        assertTrue(ConfigProfile.delete(manager, "pvp"));
        assertEquals(List.of(), ConfigProfile.listProfiles(manager));
        assertFalse(ConfigProfile.load(manager, "pvp").isPresent());
    }
}
