/*
 * Builds one key mapping per keybind at construction and files it under a category object. That
 * object is shared by all keybinds with the same category name through a static cache. The getters
 * return the constructor arguments. The key-state checks delegate to the mapping, and matches goes
 * through McCompat with the scan code and modifiers fixed at zero.
 */
package xyz.syvalio.lib.mc121.compat;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import xyz.syvalio.lib.api.input.NlibKeybind;

/**
 * MC 1.21 implementation of the keybind interface using a key mapping.
 */
@Environment(EnvType.CLIENT)
public class Mc121Keybind implements NlibKeybind {

    private final class_304 keyMapping;
    private final String translationKey;
    private final String category;
    private final int defaultKey;

    // Category objects are created once per category name and reused
    private static final Map<String, class_304.class_11900> categoryCache = new HashMap<>();

    public Mc121Keybind(String translationKey, String category, int defaultKey) {
        // The three-argument form uses class_3675.class_307.field_1668 as the input type.
        this(translationKey, category, defaultKey, class_3675.class_307.field_1668);
    }

    public Mc121Keybind(String translationKey, String category, int defaultKey, class_3675.class_307 inputType) {
        this.translationKey = translationKey;
        this.category = category;
        this.defaultKey = defaultKey;

        // Get or create the category object for this category name
        class_304.class_11900 categoryObj = categoryCache.computeIfAbsent(category, cat -> {
            // The category name is lowercased and spaces become underscores before parsing, so "My
            // Mod" is parsed as "my_mod". The cache key stays the raw name.
            class_2960 id = class_2960.method_60654(cat.toLowerCase().replace(" ", "_"));
            return class_304.class_11900.method_74698(id);
        });
        // The mapping uses the translation key, input type and default key exactly as given.
        this.keyMapping = new class_304(translationKey, inputType, defaultKey, categoryObj);
    }

    @Override
    public String getTranslationKey() {
        return translationKey;
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public int getDefaultKey() {
        return defaultKey;
    }

    @Override
    public boolean isDown() {
        return keyMapping.method_1434();
    }

    @Override
    public boolean consumeClick() {
        // Delegates to the mapping; the wrapper keeps no click state of its own.
        return keyMapping.method_1436();
    }

    @Override
    public boolean matches(int keyCode) {
        // Only the key code is compared; scan code and modifiers are passed as 0.
        return McCompat.get().keybindMatches(keyMapping, keyCode, 0, 0);
    }

    @Override
    public Object toMinecraft() {
        return keyMapping;
    }

    /**
     * Gets the underlying key mapping.
     */
    public class_304 getKeyMapping() {
        return keyMapping;
    }
}
