// Stand-in for JEI's IGuiProperties: the GUI rectangle of a screen.
package mezz.jei.api.gui.handlers;

import net.minecraft.class_437;

public interface IGuiProperties {
    Class<? extends class_437> screenClass();

    int guiLeft();

    int guiTop();

    int guiXSize();

    int guiYSize();

    int screenWidth();

    int screenHeight();
}
