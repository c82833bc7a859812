/*
 * A client-side selection list with fixed-height rows, built on class_4280, in which each entry
 * draws itself. The render override walks the entries by index and skips rows outside the visible
 * band. For each remaining row it works out hover from the row rectangle, sets the entry's
 * position and size, and only then calls the entry's render method. The scrollbar position and the
 * row width both reserve SCROLLBAR_WIDTH from the widget width. The nested Entry base gives
 * subclasses fill and text helpers to call while rendering.
 */
package xyz.syvalio.lib.mc121.compat;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4280;

import org.jspecify.annotations.Nullable;
import org.lwjgl.opengl.GL11;

/**
 * Selection list widget with fixed-height rows; each entry draws itself.
 */
@Environment(EnvType.CLIENT)
public class NlibListWidget<E extends NlibListWidget.Entry<E>> extends class_4280<E> {

    private static final int SCROLLBAR_WIDTH = 6;
    /**
     * Copy of the constructor's itemHeight, used to compute each row's bottom edge and the height
     * passed to entries.
     */
    private final int storedItemHeight;

    public NlibListWidget(class_310 client, int width, int height, int y, int itemHeight) {
        super(client, width, height, y, itemHeight);
        this.storedItemHeight = itemHeight;
    }

    @Override
    protected void method_25311(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        int rowLeft = this.method_25342();
        int rowWidth = this.method_25322();
        int itemCount = this.method_25340();

        for (int i = 0; i < itemCount; i++) {
            int itemTop = this.method_25337(i);
            int itemBottom = itemTop + this.storedItemHeight;
            // only rows that overlap the visible area are drawn
            if (itemBottom >= this.method_46427() && itemTop <= this.method_46427() + this.method_25364()) {
                E entry = this.method_25396().get(i);
                // The row test is half-open, top inclusive and bottom exclusive, so a pointer on a
                // shared boundary hovers only the lower row.
                boolean hovered = this.method_25405(mouseX, mouseY)
                        && mouseY >= itemTop && mouseY < itemBottom
                        && mouseX >= rowLeft && mouseX < rowLeft + rowWidth;
                entry.method_46421(rowLeft);
                entry.method_46419(itemTop);
                entry.method_73381(rowWidth);
                // The entry gets a height 4 less than the row, e.g. itemHeight 24 gives 20.
                entry.method_73383(this.storedItemHeight - 4);
                entry.method_25343(guiGraphics, mouseX, mouseY, hovered, partialTick);
            }
        }
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
    }

    @Override
    protected void method_57715(class_332 guiGraphics) {
        // intentionally draws nothing
    }

    @Override
    protected int method_65507() {
        // Places the scrollbar SCROLLBAR_WIDTH in from the right edge, e.g. method_46426 10 and
        // method_25368 200 give 204.
        return this.method_46426() + this.method_25368() - SCROLLBAR_WIDTH;
    }

    @Override
    public int method_25322() {
        // Subtracts the scrollbar plus a further 6, e.g. method_25368 200 gives a row width of
        // 188.
        return this.method_25368() - SCROLLBAR_WIDTH - 6;
    }

    @Override
    public void method_25339() {
        super.method_25339();
    }

    public void addEntryToList(E entry) {
        this.method_25321(entry);
    }

    public int getEntryCount() {
        return this.method_25396().size();
    }

    @Override
    public @Nullable class_364 method_25399() {
        return super.method_25336();
    }

    /**
     * Base class for entries of this list.
     */
    @Environment(EnvType.CLIENT)
    public static abstract class Entry<E extends Entry<E>> extends class_4280.class_4281<E> {

        /**
         * Renders this entry.
         */
        public abstract void method_25343(class_332 guiGraphics, int mouseX, int mouseY, boolean isHovered, float partialTick);

        /**
         * Returns an empty narration text.
         */
        public class_2561 method_37006() {
            return class_2561.method_43473();
        }

        protected void renderBackground(class_332 ctx, int x, int y, int width, int height,
                                    boolean hovered, boolean selected) {
            int x2 = x + width;
            int y2 = y + height;
            // Selection takes precedence over hover, and a row with neither gets no fill.
            if (selected) {
                ctx.method_25294(x, y, x2, y2, 0x40FFFF00);
            } else if (hovered) {
                ctx.method_25294(x, y, x2, y2, 0x40FFFFFF);
            }
        }

        protected void renderText(class_332 ctx, class_327 font, String text, int x, int y, int color) {
            ctx.method_51433(font, text, x, y, color, false);
        }

        protected void renderTextWithShadow(class_332 ctx, class_327 font, String text, int x, int y, int color) {
            ctx.method_51433(font, text, x, y, color, true);
        }
    }
}
