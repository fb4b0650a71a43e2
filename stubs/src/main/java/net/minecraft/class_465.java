// Stand-in for Minecraft's HandledScreen (class_465): a 176x166 background centred at init; a click
// that no widget takes and that falls outside sends the slot -999 click; close closes the handler.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2776;
    protected int field_2800;
    protected final T field_2797;

    protected class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
    }

    @Override
    protected void method_25426() {
        // Minecraft reads backgroundWidth and backgroundHeight fields here; this stub fixes 176
        // and 166.
        field_2776 = (field_22789 - 176) / 2;
        field_2800 = (field_22790 - 166) / 2;
    }

    protected abstract void method_2389(class_332 g, float delta, int mouseX, int mouseY);

    protected void method_2388(class_332 g, int mouseX, int mouseY) {
        g.method_27534(field_22793, field_22785, 88, 6, 0x404040);
    }

    @Override
    public void method_25420(class_332 g, int mouseX, int mouseY, float delta) {
        super.method_25420(g, mouseX, mouseY, delta);
        method_2389(g, delta, mouseX, mouseY);
    }

    @Override
    public void method_25394(class_332 g, int mouseX, int mouseY, float delta) {
        super.method_25394(g, mouseX, mouseY, delta);
        g.method_51448().method_22903();
        g.method_51448().method_46416(field_2776, field_2800, 0);
        method_2388(g, mouseX, mouseY);
        g.method_51448().method_22909();
    }

    protected boolean method_2381(double mouseX, double mouseY, int left, int top, int button) {
        return mouseX < left || mouseY < top || mouseX >= left + 176 || mouseY >= top + 166;
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Minecraft also handles slot clicks and routes this through the interaction manager; this
        // stub only sends the -999 click.
        if (!super.method_25402(mouseX, mouseY, button) && method_2381(mouseX, mouseY, field_2776, field_2800, button)) {
            field_22787.field_1724.field_3944.method_52787(new class_2813(field_2797.field_7763, -999, button));
        }
        return true;
    }

    @Override
    public void method_25419() {
        field_22787.field_1724.method_7346();
        super.method_25419();
    }
}
