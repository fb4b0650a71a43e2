/*
 * Registers a JEI plugin that tells JEI the GUI area of NekoroContainerMenu screens is the whole
 * screen, anchored at 0,0. The handler sizes that area from the screen itself, with the window as
 * a fallback.
 */
package dev.caldara.nekorolibrary;

import dev.caldara.nekorolibrary.client.NekoroContainerMenu;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.gui.handlers.IGuiProperties;
import mezz.jei.api.registration.IGuiHandlerRegistration;

import net.minecraft.class_1041;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_437;

@JeiPlugin
public final class JeiScreens implements IModPlugin {

    @Override
    public class_2960 getPluginUid() {
        // The plugin id sits under the mod id with the path "screens".
        return class_2960.method_60655(NekoroLibrary.MOD_ID, "screens");
    }

    @Override
    public void registerGuiHandlers(IGuiHandlerRegistration registration) {
        registration.addGuiScreenHandler(NekoroContainerMenu.class, JeiScreens::wholeScreen);
    }

    private static IGuiProperties wholeScreen(class_437 screen) {
        class_1041 window = class_310.method_1551().method_22683();
        // Uses the screen's own width when it is positive, else the window's. Math.max keeps it at
        // least 1, so if both are 0 the width is 1.
        int width = Math.max(1, screen.field_22789 > 0 ? screen.field_22789 : window.method_4486());
        int height = Math.max(1, screen.field_22790 > 0 ? screen.field_22790 : window.method_4502());

        // GUI size equals screen size and left/top are 0, so JEI treats the entire screen as GUI.
        // The sizes are captured when the handler is called.
        return new IGuiProperties() {
            @Override public Class<? extends class_437> screenClass() { return screen.getClass(); }
            @Override public int guiLeft() { return 0; }
            @Override public int guiTop() { return 0; }
            @Override public int guiXSize() { return width; }
            @Override public int guiYSize() { return height; }
            @Override public int screenWidth() { return width; }
            @Override public int screenHeight() { return height; }
        };
    }
}
