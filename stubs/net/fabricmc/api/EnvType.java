// Stand-in for Fabric Loader's API (net.fabricmc.api): the physical side.
package net.fabricmc.api;

public enum EnvType {
    CLIENT,
    SERVER
}
