package dev.caldara.nekorolibrary.client;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1109;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3417;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_5481;

/**
 * The flat panel page the library's menus share: a title line, a sidebar of links, the body and an
 * optional action column.
 */
public abstract class NekoroMenu extends class_437 {

    /** Space around the whole panel. */
    public static final int MARGIN = 4;

    /** Width of the sidebar. */
    public static final int SIDE_W = 66;

    /** Height of the title line. */
    public static final int TOP_H = 26;

    /** The smallest gap inside the panel. */
    public static final int GAP = 4;

    /** Indent inside a cell, so content does not sit on the edge. */
    public static final int PAD = 6;

    /** The height (and width) of the square buttons and of the icon cells. */
    public static final int BUTTON = 20;

    /**
     * The body's width in a full-width panel; a page's actual body width comes from contentLeft()
     * and contentRight().
     */
    public static final int CONTENT_W = 452;

    /** The right action column, when a page has one. */
    public static final int RIGHT_W = 110;

    /** Height of one link in the sidebar. */
    static final int NAV_H = 16;

    /** Space between two links. */
    static final int NAV_STEP = NAV_H + 2;

    /** The screen this one returns to; Esc and Back go there. */
    protected final class_437 parent;

    /** This page's id: its link in the sidebar is marked. */
    private final String menuId;

    /** How far the body is scrolled, in pixels. */
    protected int scroll;

    /** How many icon cells the title line has gone through, to place them. */
    private int topButtons;

    /** How many buttons the action column has gone through, to stack them. */
    private int rightButtons;

    /**
     * menuId marks this page's sidebar link and, on a Root page, is recorded as the last menu
     * opened.
     */
    protected NekoroMenu(class_2561 title, String menuId, class_437 parent) {
        super(title);
        this.menuId = menuId;
        this.parent = parent;
    }

    /**
     * Adds the page's own widgets. Subclasses override this, not {@link #method_25426}: it runs after the
     * close button and the sidebar links are placed.
     */
    protected void initMenu() {
    }

    /** The text in the title line. Default: empty. */
    protected class_2561 header() {
        return class_2561.method_43473();
    }

    /** Height of the whole body, in pixels: what is drawn there is what is scrolled. */
    protected int contentHeight() {
        return 0;
    }

    /** The body. Runs clipped to the body area. */
    protected abstract void renderContent(class_332 g, int mouseX, int mouseY, float partialTick);

    /** Whether the action column is there at all. */
    protected boolean rightPanel() { return false; }

    /** The body was scrolled with the mouse wheel. */
    protected void scrolled() { }

    /** Panel width: the screen minus the margins, at most 534. */
    static int frameWidth(int width) {
        // A 400-wide screen gives a 392 panel; from 542 up the panel stays 534 and frameLeft()
        // centres it.
        return Math.min(width - MARGIN * 2, 534);
    }

    protected int frameLeft() {
        // Integer halving: on a 640-wide screen the 534 panel starts at 53.
        return (this.field_22789 - frameWidth(this.field_22789)) / 2;
    }

    protected int frameRight() {
        return frameLeft() + frameWidth(this.field_22789);
    }

    private int mainLeft() {
        return frameLeft() + SIDE_W + GAP;
    }

    /** Where the body starts: a pad in from the sidebar. */
    protected int contentLeft() {
        return mainLeft() + PAD;
    }

    /** Where the body ends: a pad before the right edge - or before the action column, when there is one. */
    protected int contentRight() {
        return frameRight() - PAD - (rightPanel() ? RIGHT_W + GAP : 0);
    }

    /** The action column: same structure as the sidebar, on the other side. */
    protected int rightLeft() {
        // The column box starts at frameRight() - RIGHT_W; buttons sit GAP inside it, and
        // rightWidth() leaves GAP on the far side too.
        return frameRight() - RIGHT_W + GAP;
    }

    protected int rightTop() {
        // Same top as the first sidebar link, so both columns line up.
        return MARGIN + TOP_H + GAP * 2;
    }

    protected int rightWidth() {
        return RIGHT_W - GAP * 2;
    }

    /** A button in the action column; they stack from the top, {@link #NAV_STEP} apart. */
    protected <T extends FlatButton> T addRightButton(T button) {
        button.method_46421(rightLeft());
        // rightButtons is reset in method_25426, so the stack starts over at the top on every
        // init.
        button.method_46419(rightTop() + NAV_STEP * rightButtons++);
        button.method_25358(rightWidth());
        button.method_53533(NAV_H);
        return method_37063(button);
    }

    protected int contentWidth() {
        return contentRight() - contentLeft();
    }

    protected int contentTop() {
        return MARGIN + TOP_H + GAP + PAD;
    }

    protected int contentBottom() {
        return this.field_22790 - MARGIN - PAD;
    }

    /** True while the cursor is over what can be scrolled. */
    protected boolean inContent(double x, double y) {
        // The area is widened by PAD on each side, so the wheel also works over the padding, the
        // same rectangle the body is clipped to.
        return x >= contentLeft() - PAD && x < contentRight() + PAD
                && y >= contentTop() - PAD && y < contentBottom() + PAD;
    }

    protected int maxScroll() {
        // Content 500 high in a 300 view gives 200; content that fits gives 0, which means no
        // wheel handling and no scrollbar.
        return Math.max(0, contentHeight() - (contentBottom() - contentTop()));
    }

    /** A button in the title line: they take squares from the right. */
    protected <T extends FlatButton> T addTopButton(T button) {
        // Each call takes the next square leftward from three pixels inside the right edge; the
        // close button, added first, gets the rightmost.
        button.method_46421(FlatButton.fromRight(frameRight() - 3, topButtons++, BUTTON));
        // Centres the square in the title line: (26 - 20) / 2 = 3 below its top.
        button.method_46419(MARGIN + (TOP_H - BUTTON) / 2);
        return method_37063(button);
    }

    /** The common icon-button in the title line. */
    protected static FlatButton topIcon(class_1799 icon, class_2561 text, Consumer<FlatButton> action) {
        return FlatButton.icon(0, 0, BUTTON, icon, text, action);
    }

    @Override
    protected final void method_25426() {
        // Init runs again on every resize; without the reset the counters would keep growing and
        // push buttons out of place.
        topButtons = 0;
        rightButtons = 0;

        addTopButton(FlatButton.close(0, 0, BUTTON,
                class_2561.method_43471("nekoro.menu.close"), b -> method_25419()));

        // Only root pages update the last menu, so openLast returns to a root page, never a
        // sub-page.
        if (this instanceof NekoroMenu.Root) {
            NekoroMenus.opened(menuId);
        }

        // Links come from the menus available at init; a change in availability shows only after
        // the next init.
        int y = MARGIN + TOP_H + GAP * 2;
        for (String id : NekoroMenus.menuIds()) {
            FlatButton b = method_37063(new FlatButton(frameLeft() + GAP, y,
                    SIDE_W - GAP * 2, NAV_H,
                    class_2561.method_43471("nekoro.menu." + id), button -> open(id)));
            b.selected = id.equals(menuId);
            y += NAV_STEP;
        }
        // initMenu runs after close, so its top buttons line up to the left of it.
        initMenu();
        // Clamped here because the screen size or contentHeight may differ from the last init.
        scroll = class_3532.method_15340(scroll, 0, maxScroll());
    }

    private void open(String id) {
        // A click on this page's own link: a sub-page goes back to its parent, a root page does
        // nothing.
        if (id.equals(menuId)) {
            if (!(this instanceof NekoroMenu.Root)) {
                this.field_22787.method_1507(parent);
            }
            return;
        }
        // Every switch passes root() as parent, so pages never pile up; Esc from any of them lands
        // on the screen the chain started from.
        NekoroMenus.open(id, root());
    }

    /** The screen the root page returns to. */
    protected class_437 root() {
        if (this instanceof NekoroMenu.Root) {
            return parent;
        }
        // Walks up the parents to the first Root page; with no Root in the chain it returns the
        // first screen that is not a page.
        return parent instanceof NekoroMenu menu ? menu.root() : parent;
    }

    /** The parent of {@code screen} when it is a page, otherwise {@code null}. */
    public static class_437 parentOf(class_437 screen) {
        return screen instanceof NekoroMenu menu ? menu.parent : null;
    }

    /** Escape goes back to {@link #parent}. */
    @Override
    public void method_25419() {
        this.field_22787.method_1507(parent);
    }

    /** A focused text field keeps the close keys for itself. */
    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Widgets get the key first; the close keys close the page only when nothing took it and
        // no text field has focus.
        if (super.method_25404(keyCode, scanCode, modifiers)) {
            return true;
        }
        if (!(method_25399() instanceof class_342) && MenuKey.closes(keyCode, scanCode)) {
            method_25419();
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        if (maxScroll() > 0 && inContent(mouseX, mouseY)) {
            // Each wheel step moves 12 pixels; wheel up (positive scrollY) lowers scroll, towards
            // the top.
            scroll = class_3532.method_15340(scroll - (int) (scrollY * 12.0), 0, maxScroll());
            scrolled();
            return true;
        }
        return super.method_25401(mouseX, mouseY, scrollX, scrollY);
    }

    @Override
    public void method_25420(class_332 g, int mouseX, int mouseY, float partialTick) {
        super.method_25420(g, mouseX, mouseY, partialTick);
        drawFrame(g, this.field_22793, this.field_22789, this.field_22790, menuId, header(),
                FlatButton.fromRight(frameRight() - 3, topButtons - 1, BUTTON), rightPanel());
    }

    /**
     * The frame itself, as a static call.
     *
     * @param left  the leftmost button of the title line - the header is cut short before it
     */
    static void drawFrame(class_332 g, class_327 font, int width, int height, String menuId,
            class_2561 headerText, int left, boolean rightPanel) {
        int l = (width - frameWidth(width)) / 2;
        int r = l + frameWidth(width);
        int m = l + SIDE_W + GAP;
        int bottom = height - MARGIN;

        FlatButton.box(g, FlatButton.PANEL, l, MARGIN, r - l, TOP_H);
        FlatButton.box(g, FlatButton.PANEL, l, MARGIN + TOP_H + GAP, SIDE_W,
                bottom - MARGIN - TOP_H - GAP);
        int mainRight = rightPanel ? r - RIGHT_W - GAP : r;
        FlatButton.box(g, FlatButton.PANEL, m, MARGIN + TOP_H + GAP, mainRight - m,
                bottom - MARGIN - TOP_H - GAP);
        if (rightPanel) {
            FlatButton.box(g, FlatButton.PANEL, r - RIGHT_W, MARGIN + TOP_H + GAP, RIGHT_W,
                    bottom - MARGIN - TOP_H - GAP);
        }

        // The name over the sidebar, the page's header beside it.
        g.method_27534(font, class_2561.method_43470("Nekoro"),
                l + SIDE_W / 2, 13, 0xFFFFFF);
        // Only the first wrapped line is drawn, so a long header is cut at the free width, which
        // never drops below 10.
        List<class_5481> header = font.method_1728(headerText, Math.max(10,
                left - PAD - m - 8));
        if (!header.isEmpty()) {
            g.method_35720(font, header.get(0), m + 8,
                    13, 0xE0E0E0);
        }
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float partialTick) {
        // Clamped every frame, since contentHeight can shrink between frames.
        scroll = class_3532.method_15340(scroll, 0, maxScroll());
        super.method_25394(g, mouseX, mouseY, partialTick);

        // Clip to the body with its padding, one pixel inside the panel edge.
        g.method_44379(contentLeft() - PAD + 1, contentTop() - PAD + 1,
                contentRight() + PAD - 1, contentBottom() + PAD - 1);
        renderContent(g, mouseX, mouseY, partialTick);
        g.method_44380();

        int max = maxScroll();
        if (max > 0) {
            int x = contentRight() + PAD - 3;
            int top = contentTop() - PAD + 2;
            int h = contentBottom() + PAD - 2 - top;
            // Thumb length is view over total: h = 200, max = 600 gives 40000 / 800 = 50; it never
            // gets shorter than 10.
            int barH = Math.max(10, h * h / (h + max));
            // scroll 0 puts the thumb at top, scroll = max puts its end at top + h.
            int barY = top + (h - barH) * scroll / max;
            g.method_25294(x, barY, x + 1, barY + barH, 0xA0C0C0C0);
        }
    }

    /** Shows the lines as a tooltip on the next render pass. */
    protected void tooltip(List<class_2561> lines) {
        List<class_5481> out = new ArrayList<>();
        for (class_2561 line : lines) {
            out.add(line.method_30937());
        }
        method_47414(out);
    }

    /** The UI button click sound. */
    public static void playClick() {
        class_310.method_1551().method_1483().method_4873(
                class_1109.method_47978(class_3417.field_15015, 1.0F));
    }

    /**
     * A page that starts a chain of menus: it is remembered as the last menu opened, and the pages reached
     * from it return to its parent.
     */
    public interface Root {
    }
}
