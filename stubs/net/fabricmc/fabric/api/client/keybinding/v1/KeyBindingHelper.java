// Stand-in for Fabric API's key binding module: registration adds the binding to the client's bindings.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;
import net.minecraft.class_310;

public final class KeyBindingHelper {

    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 keyBinding) {
        // There is no duplicate check here. Fabric API throws on a repeated binding.
        class_310.method_1551().keyBindings.add(keyBinding);
        return keyBinding;
    }
}
