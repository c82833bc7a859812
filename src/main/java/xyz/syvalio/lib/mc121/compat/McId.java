package xyz.syvalio.lib.mc121.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;

/**
 * Minecraft ResourceLocation wrapper.
 * Provides a unified API for resource identifiers like "minecraft:stone".
 */
@Environment(EnvType.CLIENT)
public class McId {

    private final class_2960 wrapped;

    private McId(class_2960 wrapped) {
        this.wrapped = wrapped;
    }

    /**
     * Parses a resource location string like "minecraft:stone".
     *
     * @param id The resource location string
     * @return The parsed McId
     */
    public static McId parse(String id) {
        // Unlike tryParse, exceptions from parseIdentifier reach the caller, and the cast assumes
        // a class_2960 result.
        return new McId((class_2960) McCompat.get().parseIdentifier(id));
    }

    /**
     * Tries to parse a resource location string like "minecraft:stone".
     * Returns null if the string is not a valid resource location.
     *
     * @param id The resource location string
     * @return The parsed McId, or null if invalid
     */
    public static McId tryParse(String id) {
        // Any Exception yields null, not only a parse failure; Errors still propagate.
        try {
            Object result = McCompat.get().parseIdentifier(id);
            // A null result also maps to null, so no McId is built around null.
            return result != null ? new McId((class_2960) result) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Creates a resource location from namespace and path.
     *
     * @param namespace The namespace (e.g., "minecraft")
     * @param path The path (e.g., "stone")
     * @return The created McId
     */
    public static McId of(String namespace, String path) {
        return new McId((class_2960) McCompat.get().createIdentifier(namespace, path));
    }

    /**
     * Gets the namespace part of the resource location.
     */
    public String getNamespace() {
        return wrapped.method_12836();
    }

    /**
     * Gets the path part of the resource location.
     */
    public String getPath() {
        return wrapped.method_12832();
    }

    @Override
    public String toString() {
        return wrapped.toString();
    }

    /**
     * Gets the underlying Minecraft ResourceLocation.
     */
    public class_2960 toMinecraft() {
        return wrapped;
    }

    @Override
    public boolean equals(Object o) {
        // Two McIds are equal exactly when their wrapped identifiers are equal. hashCode delegates
        // the same way, so McId works as a map key.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        McId mcId = (McId) o;
        return wrapped.equals(mcId.wrapped);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
