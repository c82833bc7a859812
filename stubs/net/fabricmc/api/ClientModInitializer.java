// Stand-in for Fabric Loader's API (net.fabricmc.api): the client entrypoint type.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
