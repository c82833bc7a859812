// Stand-in for Fabric Loader's start-up: reads the mod's fabric.mod.json from the classpath and
// runs its main and client entrypoints, as Fabric does when the client starts.
package net.fabricmc.loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class FabricLauncher {

    private FabricLauncher() {
    }

    /** Runs every main, then every client entrypoint; returns the entrypoint classes run. */
    public static List<String> launchClient() throws Exception {
        JsonObject entrypoints;
        try (Reader reader = new InputStreamReader(
                FabricLauncher.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
        }
        List<String> run = new ArrayList<>();
        for (String side : List.of("main", "client")) {
            for (var name : entrypoints.getAsJsonArray(side)) {
                Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                if (side.equals("main")) {
                    ((ModInitializer) entrypoint).onInitialize();
                } else {
                    ((ClientModInitializer) entrypoint).onInitializeClient();
                }
                run.add(side + " " + name.getAsString());
            }
        }
        return run;
    }
}
