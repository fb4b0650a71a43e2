// Stand-in for Minecraft's MinecraftClient (class_310): in a world with a player, the open screen, the
// scaled window, the key bindings, queued tasks and the run directory.
package net.minecraft;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.main.Main;

public class class_310 implements Executor {
    private static class_310 instance;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    public class_746 field_1724 = new class_746();
    public final File field_1697;
    private final class_1041 window = new class_1041();
    private final class_1144 soundManager = new class_1144();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    /** Every key binding of the game (GameOptions' list). */
    public final List<class_304> keyBindings = new ArrayList<>();

    public class_310(File runDirectory) {
        this.field_1697 = runDirectory;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        Main.out(screen == null ? "screen none" : "screen " + screen.getClass().getSimpleName() + " \"" + screen.getTitle() + "\"");
        if (screen != null) {
            initScreen(screen);
        }
    }

    private void initScreen(class_437 screen) {
        screen.method_25423(this, window.scaledWidth, window.scaledHeight);
        ScreenEvents.AFTER_INIT.invoker().afterInit(this, screen, window.scaledWidth, window.scaledHeight);
    }

    /** The window was resized: the open screen is initialised again. */
    public void resize(int width, int height) {
        window.scaledWidth = width;
        window.scaledHeight = height;
        Main.out("window " + width + "x" + height);
        if (field_1755 != null) {
            initScreen(field_1755);
        }
    }

    /** One client tick: the tasks queued before it, then Fabric's END_CLIENT_TICK. */
    public void tick() {
        for (int n = tasks.size(); n > 0; n--) {
            tasks.poll().run();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
