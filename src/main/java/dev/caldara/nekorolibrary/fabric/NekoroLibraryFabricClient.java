package dev.caldara.nekorolibrary.fabric;

import dev.caldara.nekorolibrary.client.InventoryDots;
import dev.caldara.nekorolibrary.client.MenuKey;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.class_490;

/**
 * Client entrypoint. Wires the library's InventoryDots overlay into every
 * player inventory screen on Fabric:
 *
 *   ScreenEvents.AFTER_INIT           → when an inventory screen is initialised,
 *   ScreenEvents.afterRender          → draw the overlay on that screen,
 *   ScreenMouseEvents.allowMouseClick → let the overlay consume clicks on it.
 *
 * Also registers the menu key binding and ticks MenuKey at the end of each client tick.
 */
public final class NekoroLibraryFabricClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        KeyBindingHelper.registerKeyBinding(MenuKey.OPEN);

        // Runs once per client tick, after the tick's own work.
        ClientTickEvents.END_CLIENT_TICK.register(client -> MenuKey.tick());

        // Per-screen listeners need a screen instance, so they are registered here rather than at
        // startup.
        ScreenEvents.AFTER_INIT.register((client, screen, w, h) -> {
            // Only class_490 screens get the overlay.
            if (!(screen instanceof class_490)) return;

            // Drawn after the screen renders, so the overlay sits on top; tickDelta is unused.
            ScreenEvents.afterRender(screen).register((s, graphics, mouseX, mouseY, tickDelta) ->
                    InventoryDots.render(s, graphics, mouseX, mouseY));

            // A click handled by the overlay is not passed on to the screen.
            ScreenMouseEvents.allowMouseClick(screen).register((s, mouseX, mouseY, button) ->
                    !InventoryDots.click(s, mouseX, mouseY, button));
        });
    }
}
