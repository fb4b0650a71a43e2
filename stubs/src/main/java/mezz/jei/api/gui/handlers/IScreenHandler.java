// Stand-in for JEI's IScreenHandler.
package mezz.jei.api.gui.handlers;

import net.minecraft.class_437;

@FunctionalInterface
public interface IScreenHandler<T extends class_437> {
    IGuiProperties apply(T screen);
}
