package dev.caldara.nekorolibrary.client;

import dev.caldara.nekorolibrary.mixin.client.AbstractContainerScreenAccessor;

import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_490;

/** The Nekoro menu dots in the corner of vanilla inventory screens, which do not extend {@link NekoroContainerMenu}. */
public final class InventoryDots {
    private InventoryDots() {
    }

    /**
     * Any other screen gives null, so it gets no dots and its clicks pass through.
     */
    private static int[] corner(class_437 screen) {
        if (screen instanceof class_490 inventory) {
            AbstractContainerScreenAccessor box = (AbstractContainerScreenAccessor) inventory;
            return new int[]{box.nekorolibrary$leftPos(), box.nekorolibrary$topPos()};
        }
        return null;
    }

    /** Draws the dots at the top-left corner of a vanilla inventory. */
    public static void render(class_437 screen, class_332 g, int mouseX, int mouseY) {
        int[] p = corner(screen);
        if (p != null) {
            NekoroMenus.renderDots(g, p[0], p[1], mouseX, mouseY);
        }
    }

    /** Routes a click in the corner of a vanilla inventory; true when handled (and consumed). */
    public static boolean click(class_437 screen, double mouseX, double mouseY, int button) {
        int[] p = corner(screen);
        // Short-circuits, so clickDots only runs when there is a corner.
        return p != null && NekoroMenus.clickDots(screen, p[0], p[1], mouseX, mouseY, button);
    }
}
