// Stand-in for Minecraft 1.21's Identifier: "namespace:path", minecraft by default; a character outside
// a-z 0-9 _ . - (and / in the path) throws, as in the game.
package net.minecraft;

public final class class_2960 {

    private final String namespace;
    private final String path;

    /**
     * A bad character throws IllegalArgumentException in this stub; the game throws its own
     * InvalidIdentifierException in the same cases.
     */
    private class_2960(String namespace, String path) {
        if (!namespace.matches("[a-z0-9_.-]*")) {
            throw new IllegalArgumentException("Non [a-z0-9_.-] character in namespace of location: " + namespace + ":" + path);
        }
        if (!path.matches("[a-z0-9_.\\-/]*")) {
            throw new IllegalArgumentException("Non [a-z0-9/._-] character in path of location: " + namespace + ":" + path);
        }
        this.namespace = namespace;
        this.path = path;
    }

    public static class_2960 method_60654(String id) {
        int colon = id.indexOf(':');
        return new class_2960(colon > 0 ? id.substring(0, colon) : "minecraft", id.substring(colon + 1));
    }

    public static class_2960 method_60655(String namespace, String path) {
        return new class_2960(namespace, path);
    }

    public String method_12836() {
        return namespace;
    }

    public String method_12832() {
        return path;
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2960 other && namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }
}
