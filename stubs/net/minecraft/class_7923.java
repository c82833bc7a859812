// Stand-in for Minecraft 1.21's Registries: the item registry, holding air and a few vanilla items.
package net.minecraft;

public final class class_7923 {

    public static final class_7922<class_1792> field_41178 = new class_7922<>();

    static {
        field_41178.register("air", class_1802.field_8162);
        field_41178.register("stone", class_1802.field_20391);
        field_41178.register("dirt", class_1802.field_8831);
        field_41178.register("diamond", class_1802.field_8477);
    }

    private class_7923() {
    }
}
