package xyz.syvalio.lib.config.serialization;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Handles config file backups.
 *
 * <h2>Backup Strategy</h2>
 * Keeps up to N backups with numbered extensions:
 * <ul>
 *   <li>config.json → config.json.bak1 (most recent)</li>
 *   <li>config.json.bak1 → config.json.bak2</li>
 *   <li>config.json.bak2 → config.json.bak3</li>
 *   <li>... and so on up to max backups</li>
 * </ul>
 */
@Environment(EnvType.CLIENT)
public class ConfigBackup {

    private static final String BACKUP_SUFFIX = ".bak";

    /**
     * Creates a backup of the config file, rotating old backups.
     *
     * @param configFile The config file to back up
     * @param maxBackups Maximum number of backups to keep (minimum 1)
     * @return true if backup was created successfully
     */
    public static boolean createBackup(Path configFile, int maxBackups) {
        // A missing config counts as success and no rotation happens.
        if (!Files.exists(configFile)) {
            return true; // Nothing to back up
        }

        // Clamps to 1..10, so 0 becomes 1 and 25 becomes 10.
        maxBackups = Math.max(1, Math.min(10, maxBackups)); // Cap at 10

        try {
            // Rotate existing backups (bak3 → bak4, bak2 → bak3, etc.)
            for (int i = 10; i >= 1; i--) {
                Path oldBackup = getBackupPath(configFile, i);
                Path newBackup = getBackupPath(configFile, i + 1);

                if (Files.exists(oldBackup)) {
                    // With maxBackups 3, bak3 is deleted, bak2 moves to bak3 and bak1 moves to
                    // bak2. The config is then copied into bak1. Slot 11 is never created because
                    // 11 always exceeds the cap.
                    if (i + 1 > maxBackups) {
                        // Delete the oldest backup at capacity, and any left beyond it
                        Files.delete(oldBackup);
                    } else {
                        Files.move(oldBackup, newBackup, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }

            // Create new backup from current config
            Path backupPath = getBackupPath(configFile, 1);
            // The config is copied, not moved, so it stays in place. If this copy fails after
            // rotation, slot 1 stays empty and getBackups returns an empty list.
            Files.copy(configFile, backupPath, StandardCopyOption.REPLACE_EXISTING);

            return true;
        } catch (IOException e) {
            System.err.println("[nlib] Failed to create config backup: " + e.getMessage());
            // A failure part way through leaves the rotation partly done.
            return false;
        }
    }

    /**
     * Gets the list of available backups for a config file.
     *
     * @param configFile The main config file
     * @return List of backup paths (index 0 = most recent, newest)
     */
    public static List<Path> getBackups(Path configFile) {
        List<Path> backups = new ArrayList<>();

        // The list ends at the first gap. Backups past a gap are not listed, but deleteAllBackups
        // still removes them.
        for (int i = 1; i <= 10; i++) { // Check up to 10 backups
            Path backup = getBackupPath(configFile, i);
            if (Files.exists(backup)) {
                backups.add(backup);
            } else {
                break; // Stop at first missing backup
            }
        }

        return backups;
    }

    /**
     * Restores a backup to the main config file.
     *
     * @param backup The backup file to restore
     * @param configFile The main config file to overwrite
     * @return true if restore was successful
     */
    public static boolean restoreBackup(Path backup, Path configFile) {
        if (!Files.exists(backup)) {
            return false;
        }

        try {
            // Create a "pre-restore" backup of current config first
            if (Files.exists(configFile)) {
                // With config.json this gives config.json.pre-restore.bak. The name is outside the
                // numbered scheme, so rotation and deleteAllBackups never touch it. Each restore
                // overwrites it.
                Path preRestoreBackup = configFile.resolveSibling(
                        configFile.getFileName().toString() + ".pre-restore" + BACKUP_SUFFIX
                );
                Files.copy(configFile, preRestoreBackup, StandardCopyOption.REPLACE_EXISTING);
            }

            // Restore the backup
            Files.copy(backup, configFile, StandardCopyOption.REPLACE_EXISTING);
            return true;
        } catch (IOException e) {
            System.err.println("[nlib] Failed to restore config backup: " + e.getMessage());
            return false;
        }
    }

    /**
     * Gets the most recent backup path.
     *
     * @param configFile The main config file
     * @return The most recent backup path, or empty if no backups exist
     */
    public static Optional<Path> getLatestBackup(Path configFile) {
        Path backup = getBackupPath(configFile, 1);
        return Files.exists(backup) ? Optional.of(backup) : Optional.empty();
    }

    /**
     * Deletes all backups for a config file.
     *
     * @param configFile The main config file
     * @return Number of backups deleted
     */
    public static int deleteAllBackups(Path configFile) {
        int deleted = 0;
        for (int i = 1; i <= 10; i++) {
            Path backup = getBackupPath(configFile, i);
            if (Files.exists(backup)) {
                try {
                    // A failed delete is skipped and not counted, so the result counts only files
                    // actually removed.
                    Files.delete(backup);
                    deleted++;
                } catch (IOException e) {
                    // Continue deleting others
                }
            }
        }
        return deleted;
    }

    /**
     * Gets the backup path for a given index.
     *
     * @param configFile The main config file
     * @param index Backup index (1 = most recent)
     * @return The backup file path
     */
    private static Path getBackupPath(Path configFile, int index) {
        String filename = configFile.getFileName().toString();
        // For example, config.json with index 2 gives config.json.bak2 in the same directory.
        return configFile.resolveSibling(filename + BACKUP_SUFFIX + index);
    }
}
