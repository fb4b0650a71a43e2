// Stand-in for Minecraft's Screen (class_437): a title and its widgets. Esc closes when it may, other
// keys go to the focused widget, clicks to the widgets (a pressed one takes focus), the wheel to the
// widget under the mouse; render draws the background, then the widgets; a tooltip set while
// rendering is drawn after.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.main.Main;

public abstract class class_437 {
    protected final class_2561 field_22785;
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;
    private List<class_5481> tooltip;
    /** Fabric API's per-screen events, made afresh at each init. */
    public final Map<Class<?>, Object> fabricEvents = new HashMap<>();

    protected class_437(class_2561 title) {
        this.field_22785 = title;
    }

    public class_2561 getTitle() {
        return field_22785;
    }

    public List<class_339> method_25396() {
        return children;
    }

    /** init(client, width, height): runs at every open and resize. */
    public final void method_25423(class_310 client, int width, int height) {
        field_22787 = client;
        field_22793 = client.field_1772;
        field_22789 = width;
        field_22790 = height;
        children.clear();
        focused = null;
        fabricEvents.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25422() {
        return true;
    }

    public boolean method_25421() {
        return true;
    }

    protected <T extends class_339> T method_37063(T widget) {
        children.add(widget);
        return widget;
    }

    public class_339 method_25399() {
        return focused;
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256 && method_25422()) {
            method_25419();
            return true;
        }
        return focused != null && focused.method_25404(keyCode, scanCode, modifiers);
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_339 child : List.copyOf(children)) {
            if (child.method_25402(mouseX, mouseY, button)) {
                focused = child;
                return true;
            }
        }
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        for (class_339 child : children) {
            if (child.isMouseOver(mouseX, mouseY)) {
                return child.method_25401(mouseX, mouseY, scrollX, scrollY);
            }
        }
        return false;
    }

    public void method_47414(List<class_5481> tooltip) {
        this.tooltip = tooltip;
    }

    public void method_57734(float delta) {
        Main.out("blur");
    }

    protected void method_57735(class_332 g) {
        g.method_25294(0, 0, field_22789, field_22790, 0x80101010);
    }

    public void method_25420(class_332 g, int mouseX, int mouseY, float delta) {
        method_57734(delta);
        method_57735(g);
    }

    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
        method_25420(g, mouseX, mouseY, delta);
        for (class_339 child : children) {
            child.method_25394(g, mouseX, mouseY, delta);
        }
    }

    /** renderWithTooltip. */
    public final void method_47413(class_332 g, int mouseX, int mouseY, float delta) {
        tooltip = null;
        method_25394(g, mouseX, mouseY, delta);
        if (tooltip != null) {
            g.tooltip(tooltip, mouseX, mouseY);
        }
    }
}
