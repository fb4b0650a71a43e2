// Stand-in for JEI's IGuiHandlerRegistration.
package mezz.jei.api.registration;

import mezz.jei.api.gui.handlers.IScreenHandler;
import net.minecraft.class_437;

/**
 * Only the screen-handler method of JEI's registration.
 */
public interface IGuiHandlerRegistration {
    <T extends class_437> void addGuiScreenHandler(Class<T> guiClass, IScreenHandler<T> handler);
}
