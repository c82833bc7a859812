/*
 * Creates Mc121Keybind wrappers and registers each one with Fabric's KeyBindingHelper before
 * returning it.
 */
package xyz.syvalio.lib.mc121;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;

import xyz.syvalio.lib.api.input.NlibKeybind;
import xyz.syvalio.lib.api.input.NlibKeybindRegistry;
import xyz.syvalio.lib.mc121.compat.Mc121Keybind;

/**
 * Minecraft 1.21 implementation of keybind registry.
 */
@Environment(EnvType.CLIENT)
public class Mc121KeybindRegistry implements NlibKeybindRegistry {

    @Override
    public NlibKeybind register(String translationKey, String category, int defaultKey) {
        Mc121Keybind keybind = new Mc121Keybind(translationKey, category, defaultKey);
        // Registration happens on every call, so calling register twice with the same arguments
        // creates and registers two separate mappings.
        KeyBindingHelper.registerKeyBinding(keybind.getKeyMapping());
        return keybind;
    }
}
