// The client stand-in (the game's part): starts in a world with a player and no screen open, calls every
// `client` entry point, lets the JEI stand-in load every `jei_mod_plugin`, then runs typed commands from
// standard input, one a line, and prints what each did. Tests call start and run and read RECORD.
package net.minecraft.client.main;

import dev.ftb.mods.ftblibrary.api.client.FTBLibraryClientApi;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.handlers.IGuiProperties;
import mezz.jei.library.JeiStandIn;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.fabricmc.loader.StandInAgent;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_437;
import net.minecraft.class_490;

public final class Main {
    /** Every line printed: draw calls, screens, sounds, packets and command results. */
    public static final List<String> RECORD = new ArrayList<>();
    private static boolean echo;

    private Main() {
    }

    public static void out(String line) {
        RECORD.add(line);
        if (echo) {
            System.out.println(line);
        }
    }

    /**
     * Minecraft's own client Main parses its launch arguments and starts the game; this one
     * ignores args and always uses a run folder named run.
     */
    public static void main(String[] args) throws Exception {
        echo = true;
        start(new File("run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) {
                out("> " + line.trim());
                run(line);
            }
        }
    }

    public static void start(File runDirectory) throws ReflectiveOperationException {
        new class_310(runDirectory);
        for (ClientModInitializer entrypoint : StandInAgent.entrypoints("client", ClientModInitializer.class)) {
            entrypoint.onInitializeClient();
        }
        JeiStandIn.load(StandInAgent.entrypoints("jei_mod_plugin", IModPlugin.class));
    }

    public static void run(String line) {
        String[] a = line.trim().split("\\s+");
        class_310 client = class_310.method_1551();
        class_437 screen = client.field_1755;
        int x = a.length > 1 ? Integer.parseInt(a[1]) : 0;
        int y = a.length > 2 ? Integer.parseInt(a[2]) : 0;
        if (screen == null && List.of("click", "scroll", "render", "screen").contains(a[0])) {
            out("no screen");
            return;
        }
        switch (a[0]) {
            case "size" -> client.resize(x, y);
            case "bind" -> client.keyBindings.forEach(key -> {
                key.bind(x);
                out("bound " + key);
            });
            case "key" -> {
                if (screen != null) {
                    out("key " + (screen.method_25404(x, 0, 0) ? "taken" : "not taken"));
                } else {
                    client.keyBindings.forEach(key -> key.press(x));
                    out("key pressed");
                }
            }
            case "tick" -> client.tick();
            case "inventory" -> client.method_1507(new class_490(client.field_1724));
            case "click" -> {
                int button = a.length > 3 ? Integer.parseInt(a[3]) : 0;
                out(!ScreenMouseEvents.allowMouseClick(screen).invoker().allowMouseClick(screen, x, y, button)
                        ? "click stopped" : "click " + (screen.method_25402(x, y, button) ? "taken" : "not taken"));
            }
            case "scroll" -> out("scroll " + (screen.method_25401(x, y, 0, Double.parseDouble(a[3])) ? "taken" : "not taken"));
            case "render" -> {
                class_332 g = new class_332();
                screen.method_47413(g, x, y, 0);
                ScreenEvents.afterRender(screen).invoker().afterRender(screen, g, x, y, 0);
            }
            case "screen" -> describe(screen);
            default -> out("unknown command: " + line);
        }
    }

    private static void describe(class_437 screen) {
        out("screen " + screen.getClass().getName() + " \"" + screen.getTitle() + "\" " + screen.field_22789 + "x" + screen.field_22790);
        for (class_339 w : screen.method_25396()) {
            boolean selected;
            try {
                selected = w.getClass().getField("selected").getBoolean(w);
            } catch (ReflectiveOperationException e) {
                selected = false;
            }
            out("  widget " + w.method_46426() + " " + w.method_46427() + " " + w.getWidth() + "x" + w.getHeight()
                    + " \"" + w.method_25369() + "\"" + (selected ? " selected" : "") + (w.field_22763 ? "" : " inactive")
                    + (screen.method_25399() == w ? " focused" : ""));
        }
        IGuiProperties jei = JeiStandIn.guiProperties(screen);
        out(jei == null ? "  jei none" : "  jei area " + jei.guiLeft() + " " + jei.guiTop() + " " + jei.guiXSize() + "x" + jei.guiYSize());
        out("  ftb sidebar " + (FTBLibraryClientApi.get().sidebarHidden(screen.getClass()) ? "hidden" : "shown"));
    }
}
