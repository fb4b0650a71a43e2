package dev.caldara.nekorolibrary.client;

import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

/** Client key that opens the last Nekoro menu. */
public final class MenuKey {
    public static final class_304 OPEN = new class_304(
            "key.nekorolibrary.open_menu",
            class_3675.field_16237.method_1444(),
            "key.categories.nekorolibrary");

    private MenuKey() {
    }

    public static void tick() {
        class_310 mc = class_310.method_1551();
        // Drains every queued press so none carry over. A menu opens only when no screen is shown
        // and a player exists.
        while (OPEN.method_1436()) {
            if (mc.field_1755 == null && mc.field_1724 != null) {
                NekoroMenus.openLast(null);
            }
        }
    }

    /** Whether the pressed key is the (bound) menu key, so an open menu can close on it. */
    static boolean closes(int keyCode, int scanCode) {
        // An unbound key never closes a menu.
        return !OPEN.method_1415() && OPEN.method_1417(keyCode, scanCode);
    }
}
