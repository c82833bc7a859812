package xyz.syvalio.lib.ui.components;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_4185;

import xyz.syvalio.lib.api.text.NlibText;
import xyz.syvalio.lib.ui.ResponsiveLayout;

/**
 * Responsive button factory for dynamic button creation.
 * Buttons are sized from the ResponsiveLayout unless explicit dimensions are given.
 */
@Environment(EnvType.CLIENT)
public class Buttons {

    /**
     * Converts library text into the component type the builder takes; every factory in this class
     * builds its label through here.
     */
    private static class_2561 toComponent(NlibText text) {
        // The return type is Object, so the result is tested rather than cast. A null result fails
        // instanceof and falls through to the raw-text path.
        Object mc = text.toMinecraft();
        if (mc instanceof class_2561 c) return c;
        // Fallback when the text does not provide a Minecraft component
        return class_2561.method_43470(text.getRaw());
    }

    /**
     * Create a button with responsive sizing.
     */
    public static class_4185 create(NlibText label, int x, int y, ResponsiveLayout layout, class_4185.class_4241 action) {
        // Both width and height come from the layout, so buttons from this overload all share the
        // layout's standard size.
        return class_4185.method_46430(toComponent(label), action)
            .method_46434(x, y, layout.buttonWidth, layout.buttonHeight)
            .method_46431();
    }

    /**
     * Create a button with custom width.
     */
    public static class_4185 create(NlibText label, int x, int y, int width, ResponsiveLayout layout, class_4185.class_4241 action) {
        // Only the height comes from the layout. This keeps rows of mixed-width buttons the same
        // height.
        return class_4185.method_46430(toComponent(label), action)
            .method_46434(x, y, width, layout.buttonHeight)
            .method_46431();
    }

    /**
     * Create a button with explicit dimensions.
     */
    public static class_4185 create(NlibText label, int x, int y, int width, int height, class_4185.class_4241 action) {
        return class_4185.method_46430(toComponent(label), action)
            .method_46434(x, y, width, height)
            .method_46431();
    }

    /**
     * Create a small button (usually for X, +/-, settings icons).
     */
    public static class_4185 small(NlibText label, int x, int y, ResponsiveLayout layout, class_4185.class_4241 action) {
        // The height is reused as the width. For example, a buttonHeight of 20 gives a 20×20
        // button.
        int size = layout.buttonHeight; // Square button
        return class_4185.method_46430(toComponent(label), action)
            .method_46434(x, y, size, size)
            .method_46431();
    }

    /**
     * Create a small button with custom width.
     */
    public static class_4185 small(NlibText label, int x, int y, int width, ResponsiveLayout layout, class_4185.class_4241 action) {
        // This matches the custom-width create overload, so a small button can be widened without
        // changing which factory the caller uses.
        return class_4185.method_46430(toComponent(label), action)
            .method_46434(x, y, width, layout.buttonHeight)
            .method_46431();
    }

    /**
     * Create a toggle button.
     */
    public static class_4185 toggle(NlibText label, int x, int y, int width, int height, boolean active, class_4185.class_4241 action) {
        class_4185 btn = class_4185.method_46430(toComponent(label), action)
            .method_46434(x, y, width, height)
            .method_46431();
        // The flag is set on the instance after method_46431 returns. The label text is not
        // changed to reflect the state.
        btn.field_22763 = active;
        return btn;
    }

    /**
     * Create a toggle button with responsive sizing.
     */
    public static class_4185 toggle(NlibText label, int x, int y, int width, ResponsiveLayout layout, boolean active, class_4185.class_4241 action) {
        class_4185 btn = class_4185.method_46430(toComponent(label), action)
            .method_46434(x, y, width, layout.buttonHeight)
            .method_46431();
        // This does the same as the explicit-size toggle, with the height taken from the layout.
        btn.field_22763 = active;
        return btn;
    }

    // ========================================================================
    // COMMON BUTTON PATTERNS
    // ========================================================================

    /**
     * Create a back button.
     */
    public static class_4185 back(int x, int y, ResponsiveLayout layout, class_4185.class_4241 action) {
        // Passing layout.buttonWidth gives the same size as create(label, x, y, layout, action).
        return create(NlibText.literal("← Back"), x, y, layout.buttonWidth, layout, action);
    }

    /**
     * Create a close button.
     */
    public static class_4185 close(int x, int y, ResponsiveLayout layout, class_4185.class_4241 action) {
        // The icon buttons (close, add, remove, settings and refresh) all use the square small
        // size.
        return small(NlibText.literal("✕"), x, y, layout, action);
    }

    /**
     * Create a confirm/done button.
     */
    public static class_4185 done(int x, int y, ResponsiveLayout layout, class_4185.class_4241 action) {
        return create(NlibText.literal("Done"), x, y, layout, action);
    }

    /**
     * Create an add button.
     */
    public static class_4185 add(int x, int y, ResponsiveLayout layout, class_4185.class_4241 action) {
        return small(NlibText.literal("+"), x, y, layout, action);
    }

    /**
     * Create a remove button.
     */
    public static class_4185 remove(int x, int y, ResponsiveLayout layout, class_4185.class_4241 action) {
        return small(NlibText.literal("-"), x, y, layout, action);
    }

    /**
     * Create a settings button.
     */
    public static class_4185 settings(int x, int y, ResponsiveLayout layout, class_4185.class_4241 action) {
        return small(NlibText.literal("⚙"), x, y, layout, action);
    }

    /**
     * Create a refresh button.
     */
    public static class_4185 refresh(int x, int y, ResponsiveLayout layout, class_4185.class_4241 action) {
        return small(NlibText.literal("↻"), x, y, layout, action);
    }
}
