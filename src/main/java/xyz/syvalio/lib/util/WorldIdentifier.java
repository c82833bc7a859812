package xyz.syvalio.lib.util;

import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1132;
import net.minecraft.class_310;
import net.minecraft.class_642;

/**
 * Identifies the world the player is in, as a name that is safe as one folder name.
 */
@Environment(EnvType.CLIENT)
public class WorldIdentifier {

    /**
     * Get the ID of the current world: the level name in singleplayer,
     * the server address in multiplayer.
     *
     * @return the world ID, or empty if no world is loaded
     */
    public static Optional<String> getCurrentWorldId() {
        class_310 client = class_310.method_1551();
        if (client == null || client.field_1687 == null) {
            return Optional.empty();
        }

        String id;
        class_1132 server = client.method_1576();
        class_642 serverEntry = client.method_1558();
        if (server != null) {
            id = server.method_27728().method_150();
        } else if (serverEntry != null) {
            id = serverEntry.field_3761;
        } else {
            return Optional.empty();
        }
        return Optional.of(id.replaceAll("[^A-Za-z0-9._-]", "_"));
    }
}
