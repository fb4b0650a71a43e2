// Stand-in for JEI's IModPlugin.
package mezz.jei.api;

import mezz.jei.api.registration.IGuiHandlerRegistration;
import net.minecraft.class_2960;

/**
 * Only two of the hooks JEI's plugin interface has.
 */
public interface IModPlugin {
    class_2960 getPluginUid();

    default void registerGuiHandlers(IGuiHandlerRegistration registration) {
    }
}
