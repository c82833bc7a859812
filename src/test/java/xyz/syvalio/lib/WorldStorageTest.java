/*
 * Checks that `ConfigManager` keeps per-world files under config/worldmod/worlds, in a folder
 * named from the current world id that `updateWorldId` reads off the client. With no world joined,
 * saving fails and loading is empty. A singleplayer world name and a server address each give
 * their own folder. Leaving a world keeps the last id until `setCurrentWorldId` changes it.
 */
package xyz.syvalio.lib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_310;
import org.junit.jupiter.api.Test;

import xyz.syvalio.lib.util.ConfigManager;

class WorldStorageTest {

    /**
     * Records compare by their components, so a value loaded back equals the one saved.
     */
    record Waypoint(String name, int x) { }

    @Test
    void worldDataIsStoredUnderTheCurrentWorldsFolder() throws Exception {
        class_310 client = TestHost.start();
        // The path is built only to check on disk that the file was written.
        Path worlds = client.field_1697.toPath().resolve("config/worldmod/worlds");
        ConfigManager manager = new ConfigManager("worldmod");

        // No world has been joined yet, so the id stays null, `saveToWorld` returns false and
        // `loadFromWorld` returns an empty `Optional`.
        manager.updateWorldId();
        assertNull(manager.getCurrentWorldId());
        assertFalse(manager.saveToWorld("points.json", new Waypoint("home", 1)));
        assertEquals(Optional.empty(), manager.loadFromWorld("points.json", Waypoint.class));

        client.joinSingleplayer("My World");
        manager.updateWorldId();
        // The space in the world name becomes an underscore in the id.
        assertEquals("My_World", manager.getCurrentWorldId());
        assertTrue(manager.saveToWorld("points.json", new Waypoint("home", 1)));
        assertTrue(Files.exists(worlds.resolve("My_World/points.json")));
        assertEquals(Optional.of(new Waypoint("home", 1)), manager.loadFromWorld("points.json", Waypoint.class));

        client.joinServer("play.example.net:25565");
        manager.updateWorldId();
        // The colon before the port becomes an underscore.
        assertEquals("play.example.net_25565", manager.getCurrentWorldId());
        // The server's folder is new, so the waypoint saved for the singleplayer world is not
        // found here.
        assertEquals(Optional.empty(), manager.loadFromWorld("points.json", Waypoint.class));
        // A plain map is saved as JSON and read back as a `JsonObject`.
        assertTrue(manager.saveToWorld("points.json", Map.of("name", "spawn")));
        assertEquals("spawn", manager.loadJsonObjectFromWorld("points.json").orElseThrow().get("name").getAsString());

        client.leaveWorld();
        manager.updateWorldId();
        // Leaving the world does not clear the id; `updateWorldId` keeps the last one.
        assertEquals("play.example.net_25565", manager.getCurrentWorldId());
        manager.setCurrentWorldId("My_World");
        assertEquals(Optional.of(new Waypoint("home", 1)), manager.loadFromWorld("points.json", Waypoint.class));
    }
}
