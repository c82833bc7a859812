/*
 * Checks that saving a mod config keeps rotating backup copies of the earlier file, capped by
 * maxBackups, and that restoring one reloads its values while keeping the current file as a
 * pre-restore copy. A second case checks that noBackups keeps none. Each test builds its own
 * ModConfig with a distinct id, so its files land in their own folder under the config directory
 * of the host that TestHost starts.
 */
package xyz.syvalio.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import xyz.syvalio.lib.config.ConfigCategory;
import xyz.syvalio.lib.config.ModConfig;
import xyz.syvalio.lib.config.options.IntegerConfig;

class BackupTest {

    private static Path configDir;

    @BeforeAll
    static void start() throws Exception {
        configDir = TestHost.start().field_1697.toPath().resolve("config");
    }

    @Test
    void savesRotateBackupsAndRestoreLoadsOne() throws Exception {
        IntegerConfig count = IntegerConfig.create("count", 0).build();
        ModConfig config = ModConfig.create("backupmod").maxBackups(2)
                .addCategory(ConfigCategory.create("General").addOptions(count).build()).build();
        // With four saves and a cap of 2, bak1 is expected to hold the file from before the last
        // save (count 3) and bak2 the one before that (count 2). No bak3 is expected, so older
        // copies are dropped once the cap is reached.
        for (int value = 1; value <= 4; value++) {
            count.setValue(value);
            config.save();
        }
        Path dir = configDir.resolve("backupmod");
        List<Path> backups = config.getBackups();
        assertEquals(List.of(dir.resolve("config.json.bak1"), dir.resolve("config.json.bak2")), backups);
        assertFalse(Files.exists(dir.resolve("config.json.bak3")));
        assertTrue(Files.readString(backups.get(0)).contains("\"count\": 3"));
        assertTrue(Files.readString(backups.get(1)).contains("\"count\": 2"));

        // Restoring bak2 is expected to put count back to 2 and to leave the file current before
        // the restore (count 4) in config.json.pre-restore.bak. A backup path that does not exist
        // gives false.
        assertTrue(config.restoreFromBackup(backups.get(1)));
        assertEquals(2, count.getValue());
        assertTrue(Files.readString(dir.resolve("config.json.pre-restore.bak")).contains("\"count\": 4"));
        assertFalse(config.restoreFromBackup(dir.resolve("config.json.bak9")));
    }

    @Test
    void noBackupsKeepsNone() {
        ModConfig config = ModConfig.create("nobackupmod").noBackups()
                .addCategory(ConfigCategory.create("General").addOptions(IntegerConfig.create("n", 1).build()).build())
                .build();
        config.save();
        config.save();
        assertEquals(List.of(), config.getBackups());
    }
}
