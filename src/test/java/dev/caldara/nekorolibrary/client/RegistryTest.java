/*
 * Checks the registry calls of NekoroMenus and the dot-mode setting, starting with a config whose
 * dots value is unknown. Menus a, b and c are available only while their ids are in AVAILABLE.
 * "broken" follows the same rule but has a throwing factory, and "throws" has an availability
 * check that throws. Each test empties AVAILABLE and clears the screen, since the registry lasts
 * for the whole class.
 */
package dev.caldara.nekorolibrary.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The registry's public calls and the dot-mode setting. */
class RegistryTest {
    @TempDir
    static File run;

    /** The ids whose menus are available in the test at hand. */
    private static final Set<String> AVAILABLE = new HashSet<>();

    @BeforeAll
    static void start() throws Exception {
        Host.start(run, "{\"dots\": \"sideways\"}");
        register("b", 5);
        register("a", 1);
        register("c", 5);
        NekoroMenus.register(NekoroMenus.Menu.of("broken", 0, parent -> {
            throw new IllegalStateException("factory fails");
        }).available(() -> AVAILABLE.contains("broken")));
        NekoroMenus.register(NekoroMenus.Menu.of("throws", 0, parent -> new Host.Page("throws", parent)).available(() -> {
            throw new IllegalStateException("availability fails");
        }));
    }

    private static void register(String id, int order) {
        NekoroMenus.register(NekoroMenus.Menu.of(id, order, parent -> new Host.Page(id, parent)).available(() -> AVAILABLE.contains(id)));
    }

    @BeforeEach
    void reset() {
        AVAILABLE.clear();
        class_310.method_1551().method_1507(null);
    }

    @Test
    void registerReplacesByIdAndKeepsOrder() {
        AVAILABLE.addAll(List.of("a", "b", "c", "broken", "throws"));
        // menuIds sorts by order and keeps registration order on ties, so b precedes c at 5;
        // "throws" is left out because its availability check throws, while "broken" is listed.
        assertEquals(List.of("broken", "a", "b", "c"), NekoroMenus.menuIds());
        register("a", 9);
        // Registering "a" again replaces it, and order 9 moves it to the end.
        assertEquals(List.of("broken", "b", "c", "a"), NekoroMenus.menuIds());
        register("a", 1);
    }

    @Test
    void openLeavesTheScreenForUnknownUnavailableOrFailingMenus() {
        AVAILABLE.addAll(List.of("a", "broken"));
        class_437 before = new Host.Page("x", null);
        class_310.method_1551().method_1507(before);
        // Each of these returns false and leaves the screen as it was: an unknown id, an
        // unavailable menu, a throwing availability check and a throwing factory.
        assertFalse(NekoroMenus.open("nope", null));
        assertFalse(NekoroMenus.open("b", null));
        assertFalse(NekoroMenus.open("throws", null));
        assertFalse(NekoroMenus.open("broken", null));
        assertSame(before, Host.screen());
        assertTrue(NekoroMenus.open("a", before));
        assertEquals("a", Host.screen().getTitle().getString());
    }

    @Test
    void openLastOpensTheLastRootPageElseTheFirstThatOpens() {
        AVAILABLE.addAll(List.of("a", "b", "c", "broken"));
        NekoroMenus.open("c", null);
        // Esc closes c to its null parent, leaving it as the last root page.
        Host.run("key 256");
        assertEquals(List.of("sound minecraft:ui.button.click pitch 1.0", "screen Page \"c\""), openLast());
        Host.run("key 256");
        AVAILABLE.remove("c");
        // With c unavailable, "broken" comes first but its factory throws, so the next in order,
        // a, opens.
        assertEquals(List.of("sound minecraft:ui.button.click pitch 1.0", "screen Page \"a\""), openLast());
        AVAILABLE.clear();
        Host.run("key 256");
        // With nothing available, openLast records nothing and leaves no screen.
        assertEquals(List.of(), openLast());
        assertEquals(null, Host.screen());
    }

    private static List<String> openLast() {
        // Reads the record directly because openLast is called rather than typed as a command.
        Main.RECORD.clear();
        NekoroMenus.openLast(null);
        return List.copyOf(Main.RECORD);
    }

    @Test
    void unknownDotModeMeansAlertsAndSettingsCycleThroughTheFile() throws Exception {
        assertEquals(NekoroMenus.DOTS_ALERTS, NekoroMenus.dotMode());
        File config = new File(run, "config/Nekoro/Menus.json");
        for (String expected : List.of("all", "one", "alerts")) {
            // nextDotMode steps alerts, all, one and back to alerts, and each set writes the dots
            // field of the config file.
            NekoroMenus.setDotMode(NekoroMenus.nextDotMode());
            assertEquals(expected, NekoroMenus.dotMode());
            assertEquals(expected, JsonParser.parseString(Files.readString(config.toPath()))
                    .getAsJsonObject().get("dots").getAsString());
        }
    }
}
