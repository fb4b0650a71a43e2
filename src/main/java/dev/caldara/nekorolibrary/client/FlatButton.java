/*
 * Flat-styled button that draws one of three background sprites, chosen by selected and hover
 * state, then an item icon, a small symbol sprite or its centred text. Static factories build the
 * icon, symbol and close variants. box lets screens draw the same sprite set at any size. A press
 * runs the Consumer given at construction, passing the button itself.
 */
package dev.caldara.nekorolibrary.client;

import java.util.function.Consumer;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4264;
import net.minecraft.class_6382;
import net.minecraft.class_7919;

public class FlatButton extends class_4264 {
    public static final class_2960 BUTTON = sprite("button");
    public static final class_2960 BUTTON_HIGHLIGHTED = sprite("button_highlighted");
    public static final class_2960 BUTTON_SELECTED = sprite("button_selected");
    public static final class_2960 PANEL = sprite("panel");
    public static final class_2960 PANEL_HIGHLIGHTED = sprite("panel_highlighted");
    public static final class_2960 DIALOG = sprite("dialog");
    public static final class_2960 ICON_BOX = sprite("icon_box");
    public static final class_2960 CLOSE = sprite("close");

    /**
     * Side of the square symbol sprite, centred in the button.
     */
    private static final int SYMBOL_SIZE = 6;

    private final Consumer<FlatButton> action;
    /**
     * render and setText treat this as no icon while method_7960 is true.
     */
    private class_1799 icon = class_1799.field_8037;
    private class_2960 symbolSprite;
    /**
     * Outline colour drawn around the icon; 0 means no outline.
     */
    private int iconFrame;
    /**
     * Public flag checked before hover, so a selected button keeps its selected sprite even under
     * the mouse.
     */
    public boolean selected;

    public FlatButton(int x, int y, int width, int height, class_2561 text, Consumer<FlatButton> action) {
        super(x, y, width, height, text);
        this.action = action;
    }

    /**
     * All sprite ids share the "nekoro" namespace and a "flat/" path prefix.
     */
    private static class_2960 sprite(String name) {
        return class_2960.method_60655("nekoro", "flat/" + name);
    }

    public static void box(class_332 g, class_2960 sprite, int x, int y, int width, int height) {
        g.method_52706(sprite, x, y, width, height);
    }

    /**
     * Square button whose text is shown only as a tooltip, since render draws the icon instead.
     */
    public static FlatButton icon(int x, int y, int size, class_1799 icon, class_2561 text, Consumer<FlatButton> action) {
        FlatButton b = new FlatButton(x, y, size, size, text, action);
        b.icon = icon;
        b.method_47400(class_7919.method_47407(text));
        return b;
    }

    /**
     * The symbol string is the visible text; the tooltip is separate.
     */
    public static FlatButton symbol(int x, int y, int size, String symbol, class_2561 tooltip, Consumer<FlatButton> action) {
        FlatButton b = new FlatButton(x, y, size, size, class_2561.method_43470(symbol), action);
        b.method_47400(class_7919.method_47407(tooltip));
        return b;
    }

    /**
     * Keeps "X" as text, but setting symbolSprite makes render draw the CLOSE sprite instead.
     */
    public static FlatButton close(int x, int y, int size, class_2561 tooltip, Consumer<FlatButton> action) {
        FlatButton b = symbol(x, y, size, "X", tooltip, action);
        b.symbolSprite = CLOSE;
        return b;
    }

    /**
     * X of the i-th square button counted leftward from right with 2-pixel gaps. For example,
     * right=300, size=20: i=0 gives 280 and i=1 gives 258.
     */
    public static int fromRight(int right, int i, int size) {
        return right - size - i * (size + 2);
    }

    public void setIconFrame(int color) { this.iconFrame = color; }

    /**
     * The tooltip follows the text only for icon buttons, so symbol buttons keep their own
     * tooltip.
     */
    public void setText(class_2561 text) {
        this.method_25355(text);
        if (!icon.method_7960()) {
            this.method_47400(class_7919.method_47407(text));
        }
    }

    @Override
    public void method_25306() {
        action.accept(this);
    }

    @Override
    protected void method_48579(class_332 g, int mouseX, int mouseY, float partialTick) {
        boolean hover = this.field_22763 && this.method_49606();
        int x = this.method_46426();
        int y = this.method_46427();

        box(g, this.selected ? BUTTON_SELECTED : hover ? BUTTON_HIGHLIGHTED : BUTTON, x, y, this.field_22758, this.field_22759);

        if (!this.icon.method_7960()) {
            // Centres the 16x16 icon; a 20-wide button puts it 2 pixels in.
            int ix = x + (this.field_22758 - 16) / 2;
            int iy = y + (this.field_22759 - 16) / 2;
            g.method_51427(this.icon, ix, iy);
            g.method_51431(class_310.method_1551().field_1772, this.icon, ix, iy);
            // Pushes and lifts z by 200 so the frame and dim overlay draw over the icon; popped
            // after.
            g.method_51448().method_22903();
            g.method_51448().method_46416(0, 0, 200);
            if (this.iconFrame != 0) {
                g.method_49601(ix, iy, 16, 16, this.iconFrame);
            }
            if (!this.field_22763) {
                // Inactive icon buttons get a translucent dark overlay, inset 1 pixel.
                g.method_25294(x + 1, y + 1, x + this.field_22758 - 1, y + this.field_22759 - 1, 0xA0101018);
            }
            g.method_51448().method_22909();
        } else if (this.symbolSprite != null) {
            g.method_52706(this.symbolSprite, x + (this.field_22758 - SYMBOL_SIZE) / 2, y + (this.field_22759 - SYMBOL_SIZE) / 2,
                    SYMBOL_SIZE, SYMBOL_SIZE);
        } else {
            class_327 font = class_310.method_1551().field_1772;
            // Text is centred horizontally and vertically for an 8-pixel line height, and greyed
            // when field_22763 is false.
            g.method_27534(font, this.method_25369(), x + this.field_22758 / 2, y + (this.field_22759 - 8) / 2,
                    this.field_22763 ? 0xFFFFFF : 0x707070);
        }
    }

    @Override
    protected void method_47399(class_6382 output) {
        this.method_37021(output);
    }
}
