// Stand-in for Minecraft's ClickableWidget (class_339): position, size, message, tooltip; hovered
// while the mouse is inside; a left click on an active widget presses it.
package net.minecraft;

public abstract class class_339 {
    private int x;
    private int y;
    protected int field_22758;
    protected int field_22759;
    public boolean field_22763 = true;
    protected boolean field_22762;
    private class_2561 message;
    private class_7919 tooltip;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() { return x; }

    public int method_46427() { return y; }

    public void method_46421(int x) { this.x = x; }

    public void method_46419(int y) { this.y = y; }

    public int getWidth() { return field_22758; }

    public int getHeight() { return field_22759; }

    public void method_25358(int width) { this.field_22758 = width; }

    public void method_53533(int height) { this.field_22759 = height; }

    public boolean method_49606() { return field_22762; }

    public class_2561 method_25369() { return message; }

    public void method_25355(class_2561 message) { this.message = message; }

    public void method_47400(class_7919 tooltip) { this.tooltip = tooltip; }

    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    /**
     * Minecraft skips drawing, hover and tooltip while the widget is not visible; this stub has no
     * visible flag and always draws.
     */
    public final void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
        field_22762 = isMouseOver(mouseX, mouseY);
        method_48579(g, mouseX, mouseY, delta);
        class_310 client = class_310.method_1551();
        if (field_22762 && tooltip != null && client.field_1755 != null) {
            client.field_1755.method_47414(tooltip.lines(client.field_1772));
        }
    }

    protected abstract void method_48579(class_332 g, int mouseX, int mouseY, float delta);

    protected abstract void method_47399(class_6382 output);

    protected void method_37021(class_6382 output) {
        output.parts.add(message);
    }

    /**
     * Minecraft also requires the widget to be visible here; this stub checks only active, the
     * left button and the bounds.
     */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (!field_22763 || button != 0 || !isMouseOver(mouseX, mouseY)) {
            return false;
        }
        class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
        onClick(mouseX, mouseY);
        return true;
    }

    public void onClick(double mouseX, double mouseY) {
    }

    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        return false;
    }
}
