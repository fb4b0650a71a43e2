package dev.caldara.nekorolibrary.client;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * A root page with an empty body.
 */
public class WaitMenu extends NekoroMenu implements NekoroMenu.Root {

    /**
     * A copy of menuId, kept because NekoroMenu's is private; parentFor compares against it.
     */
    private final String id;

    public WaitMenu(class_2561 title, String menuId, class_437 parent) {
        super(title, menuId, parent);
        this.id = menuId;
    }

    /** The parent of {@code current} when it is the wait menu with this id, otherwise {@code null}. */
    static class_437 parentFor(class_437 current, String menuId) {
        // Only the wait menu with this very id answers; any other screen gives null.
        return current instanceof WaitMenu wait && wait.id.equals(menuId) ? wait.parent : null;
    }

    @Override
    protected void renderContent(class_332 g, int mouseX, int mouseY, float partialTick) {
    }
}
