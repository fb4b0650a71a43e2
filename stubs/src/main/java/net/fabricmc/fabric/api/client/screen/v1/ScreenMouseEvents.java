// Stand-in for Fabric API's ScreenMouseEvents: allowMouseClick per screen; false from any listener
// stops the click.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_437;

/**
 * Only allowMouseClick; Fabric also has click, release and scroll events.
 */
public final class ScreenMouseEvents {
    private ScreenMouseEvents() {
    }

    @SuppressWarnings("unchecked")
    public static Event<AllowMouseClick> allowMouseClick(class_437 screen) {
        return (Event<AllowMouseClick>) screen.fabricEvents.computeIfAbsent(AllowMouseClick.class, k -> new Event<AllowMouseClick>(
                listeners -> (s, x, y, button) -> listeners.stream().allMatch(l -> l.allowMouseClick(s, x, y, button))));
    }

    @FunctionalInterface
    public interface AllowMouseClick {
        boolean allowMouseClick(class_437 screen, double mouseX, double mouseY, int button);
    }
}
