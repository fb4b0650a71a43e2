package dev.caldara.nekorolibrary.client;

import dev.caldara.nekorolibrary.NekoroLibrary;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_2561;
import net.minecraft.class_2815;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_465;

import org.slf4j.LoggerFactory;

/**
 * Full-screen base for container screens drawn inside the Nekoro menu frame.
 *
 * <p>Subclasses add their own widgets in the initMenu hook, which runs after the
 * frame controls have been placed.
 */
public abstract class NekoroContainerMenu<T extends class_1703> extends class_465<T> {
    /** Frame layout sizes, shared so subclasses lay out relative to it. */
    protected static final int MARGIN = 4;
    /**
     * The side column is 66 wide and the top bar 26 high; all content geometry below derives from
     * these values.
     */
    protected static final int SIDE_W = 66;
    protected static final int TOP_H = 26;
    protected static final int GAP = 4;
    protected static final int PAD = 6;
    protected static final int BUTTON = 20;
    protected static final int INVENTORY_W = 162;

    /** The menu this one closes back to / was opened from. */
    protected final class_437 parent;
    private final String menuId;

    /** Buttons laid into the top bar, right to left, starting at the close button. */
    private int topButtons;
    /** Controls stacked in the right panel, top down. */
    private int rightButtons;

    protected NekoroContainerMenu(T menu, class_1661 inventory, class_2561 title, String menuId) {
        super(menu, inventory, title);
        this.menuId = menuId;
        // The parent is chosen from the screen shown at construction, before this one replaces it.
        this.parent = WaitMenu.parentFor(class_310.method_1551().field_1755, menuId);
        hideFtbSidebar(this.getClass());
    }

    /** Screen classes already blacklisted from the FTB sidebar. */
    private static final Set<Class<?>> SIDEBAR_HIDDEN = new HashSet<>();

    /** Keeps FTB's small sidebar buttons off a menu that has its own navigation bar. */
    private static void hideFtbSidebar(Class<?> screenClass) {
        // Set.add returns false for a class it already holds, so the reflective call runs once per
        // screen class.
        if (!SIDEBAR_HIDDEN.add(screenClass)) {
            return;
        }
        try {
            // Looked up by reflection, so FTB Library stays an optional dependency.
            Class<?> api = Class.forName("dev.ftb.mods.ftblibrary.api.client.FTBLibraryClientApi");
            Object instance = api.getMethod("get").invoke(null);
            api.getMethod("addSidebarScreenBlacklist", String[].class)
                    .invoke(instance, (Object) new String[]{screenClass.getName()});
        } catch (ClassNotFoundException absent) {
            // FTB Library not installed; there is no sidebar to hide.
        } catch (ReflectiveOperationException | LinkageError e) {
            // Any other failure is only logged at debug level, and the menu still opens.
            LoggerFactory.getLogger(NekoroLibrary.MOD_ID).debug("Could not hide the FTB sidebar", e);
        }
    }

    /** Positions the window; runs right after the base screen's own init. */
    protected abstract void placeWindow();

    /** Adds extra widgets once the frame controls exist. */
    protected void initMenu() {
    }

    /** Subtitle next to the container title; empty by default. */
    protected class_2561 header() {
        return class_2561.method_43473();
    }

    /** Reserves the right panel; widgets in it follow the right* geometry below. */
    protected boolean rightPanel() {
        return false;
    }

    /** Contents to draw inside the window. */
    protected abstract void renderContent(class_332 g, float partialTick, int mouseX, int mouseY);

    protected int frameLeft() { return (this.field_22789 - NekoroMenu.frameWidth(this.field_22789)) / 2; }

    protected int frameRight() { return this.frameLeft() + NekoroMenu.frameWidth(this.field_22789); }

    protected int contentLeft() { return this.frameLeft() + SIDE_W + GAP + PAD; }

    /**
     * Reserves 114 pixels for the right panel. The panel spans frameRight - 106 to frameRight - 4,
     * which leaves a 14-pixel gap after the content.
     */
    protected int contentRight() { return this.frameRight() - PAD - (this.rightPanel() ? NekoroMenu.RIGHT_W + GAP : 0); }

    protected int rightLeft() { return this.frameRight() - NekoroMenu.RIGHT_W + GAP; }

    protected int rightTop() { return MARGIN + TOP_H + GAP * 2; }

    protected int rightWidth() { return NekoroMenu.RIGHT_W - GAP * 2; }

    /** Adds a control to the right panel, top down. */
    protected <B extends FlatButton> B addRightButton(B button) {
        button.method_46421(this.rightLeft());
        // Controls are 16 high on an 18-pixel step, so the third one lands at y 38 + 36 = 74.
        button.method_46419(this.rightTop() + NekoroMenu.NAV_STEP * this.rightButtons++);
        button.method_25358(this.rightWidth());
        button.method_53533(NekoroMenu.NAV_H);
        return this.method_37063(button);
    }

    protected int contentWidth() { return this.contentRight() - this.contentLeft(); }

    protected int contentTop() { return MARGIN + TOP_H + GAP + PAD; }

    protected int contentBottom() { return this.field_22790 - MARGIN - PAD; }

    /**
     * Shifts the screen origin so the player inventory sits at the bottom of the content
     * area, horizontally centred. extraRight reserves room beside the inventory.
     */
    protected void placeInventory(int inventoryX, int hotbarY, int extraRight) {
        // Centres the 162-wide inventory plus extraRight in the content width. A content width of
        // 300 with extraRight 0 puts it 69 in.
        int x = this.contentLeft() + (this.contentWidth() - INVENTORY_W - extraRight) / 2;
        // The +1 and the 17 line up the slot at inventoryX/hotbarY so that its 18-pixel box, drawn
        // 1 pixel out, ends exactly at contentBottom.
        this.field_2776 = x + 1 - inventoryX;
        this.field_2800 = this.contentBottom() - 17 - hotbarY;
    }

    /**
     * Top-bar buttons run right to left from 3 pixels inside the frame; index 0 is always the
     * close button.
     */
    protected int topButtonX(int i) { return FlatButton.fromRight(this.frameRight() - 3, i, BUTTON); }

    protected <B extends FlatButton> B addTopButton(B button) {
        button.method_46421(this.topButtonX(this.topButtons++));
        button.method_46419(MARGIN + 3);
        return this.method_37063(button);
    }

    @Override
    protected final void method_25426() {
        super.method_25426();
        this.placeWindow();
        // Init can run more than once. Without this reset, the counters would keep growing and new
        // buttons would drift further along.
        this.topButtons = 0;
        this.rightButtons = 0;
        this.addTopButton(FlatButton.close(0, 0, BUTTON, class_2561.method_43471("nekoro.menu.close"), b -> this.method_25419()));
        NekoroMenus.opened(this.menuId);

        int y = MARGIN + TOP_H + GAP * 2;
        for (String id : NekoroMenus.menuIds()) {
            FlatButton b = this.method_37063(new FlatButton(this.frameLeft() + MARGIN, y, SIDE_W - 2 * MARGIN, NekoroMenu.NAV_H,
                    class_2561.method_43471("nekoro.menu." + id), button -> this.open(id)));
            // The current menu's entry is shown selected, and open() ignores clicks on it.
            b.selected = id.equals(this.menuId);
            y += NekoroMenu.NAV_STEP;
        }
        this.initMenu();
    }

    /** Switches to another menu, keeping this menu's parent as the way back. */
    private void open(String id) {
        if (id.equals(this.menuId)) {
            return;
        }
        // If the other menu fails to open, the parent is shown instead, so the screen never stays
        // on a closed container.
        this.closeQuietly();
        if (!NekoroMenus.open(id, this.parent)) {
            this.field_22787.method_1507(this.parent);
        }
    }

    /** Closes the container on the server side without closing the screen itself. */
    private void closeQuietly() {
        // Only the server and the player's container state change here; callers switch the screen
        // themselves.
        this.field_22787.field_1724.field_3944.method_52787(new class_2815(this.field_2797.field_7763));
        this.field_22787.field_1724.field_7512 = this.field_22787.field_1724.field_7498;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // The menu key does not close the screen while a class_342 has focus, so the key can still
        // be typed.
        if (!(this.method_25399() instanceof class_342) && MenuKey.closes(keyCode, scanCode)) {
            this.method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public void method_25419() {
        // Without a parent, the base close runs. Otherwise the container closes quietly and the
        // parent is shown again.
        if (this.parent == null) {
            super.method_25419();
            return;
        }
        this.closeQuietly();
        this.field_22787.method_1507(this.parent);
    }

    @Override
    public void method_25420(class_332 g, int mouseX, int mouseY, float partialTick) {
        // Replaces the base background, so the frame and content are drawn here through
        // method_2389.
        this.method_57734(partialTick);
        this.method_57735(g);
        this.method_2389(g, partialTick, mouseX, mouseY);
    }

    @Override
    protected boolean method_2381(double mouseX, double mouseY, int left, int top, int button) {
        // A click counts as outside only beyond the frame's sides or within MARGIN of the top or
        // bottom edge.
        return mouseX < this.frameLeft() || mouseX >= this.frameRight()
                || mouseY < MARGIN || mouseY >= this.field_22790 - MARGIN;
    }

    @Override
    protected final void method_2389(class_332 g, float partialTick, int mouseX, int mouseY) {
        // topButtonX(topButtons - 1) is the x of the leftmost top button. Init always adds the
        // close button, so the index is at least 0.
        NekoroMenu.drawFrame(g, this.field_22793, this.field_22789, this.field_22790, this.menuId,
                this.header(), this.topButtonX(this.topButtons - 1), this.rightPanel());
        this.renderContent(g, partialTick, mouseX, mouseY);
    }

    /** Draws every slot in the container as an inset box. Call from {@link #renderContent}. */
    protected void renderSlotBoxes(class_332 g) {
        for (class_1735 slot : this.field_2797.field_7761) {
            // Each box sits 1 pixel outside its slot, 18x18 around the 16x16 item.
            FlatButton.box(g, FlatButton.ICON_BOX, this.field_2776 + slot.field_7873 - 1, this.field_2800 + slot.field_7872 - 1, 18, 18);
        }
    }

    @Override
    protected void method_2388(class_332 g, int mouseX, int mouseY) {
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
