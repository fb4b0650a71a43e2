// Stand-in for JEI's runtime: asks each plugin for its GUI handlers and, for a screen, applies the
// handler registered for its class or the nearest superclass.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.handlers.IGuiProperties;
import mezz.jei.api.gui.handlers.IScreenHandler;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import net.minecraft.class_437;

public final class JeiStandIn implements IGuiHandlerRegistration {
    private static final Map<Class<?>, IScreenHandler<?>> HANDLERS = new HashMap<>();
    /** The ids of the loaded plugins. */
    public static final List<String> PLUGINS = new ArrayList<>();

    private JeiStandIn() {
    }

    public static void load(List<IModPlugin> plugins) {
        for (IModPlugin plugin : plugins) {
            PLUGINS.add(plugin.getPluginUid().toString());
            plugin.registerGuiHandlers(new JeiStandIn());
        }
    }

    @Override
    public <T extends class_437> void addGuiScreenHandler(Class<T> guiClass, IScreenHandler<T> handler) {
        HANDLERS.put(guiClass, handler);
    }

    /** The GUI area JEI takes for the screen, or null when no handler applies. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static IGuiProperties guiProperties(class_437 screen) {
        for (Class<?> c = screen.getClass(); c != null; c = c.getSuperclass()) {
            IScreenHandler handler = HANDLERS.get(c);
            if (handler != null) {
                return handler.apply(screen);
            }
        }
        return null;
    }
}
