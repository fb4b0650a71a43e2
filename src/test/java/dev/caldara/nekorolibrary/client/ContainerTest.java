/*
 * Checks a container menu reached through a wait page: the "box" factory queues a switch to
 * Host.Box through execute and returns a WaitMenu, which stays on screen until a tick runs the
 * queued task. start() starts the client once and registers three menus, one whose factory throws.
 * Before each test, key 77 is bound, the inventory is opened and the box is opened over it. Each
 * test compares the lines Host.run records.
 */
package dev.caldara.nekorolibrary.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_490;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The wait page, then the container menu the "server" opens on the next tick (427x240). */
class ContainerTest {
    @TempDir
    static File run;

    /**
     * Record lines for the button sound and for closing the handler with sync id 7, the id
     * Host.Box's handler is built with.
     */
    private static final String CLICK = "sound minecraft:ui.button.click pitch 1.0";
    private static final String CLOSE = "packet CloseHandledScreen syncId=7";

    @BeforeAll
    static void start() throws Exception {
        Host.start(run, null);
        // Sidebar links follow the order argument: box at y 40, other at 58 and broken at 76 in
        // the tests below.
        NekoroMenus.register(NekoroMenus.Menu.of("box", 0, parent -> {
            class_310.method_1551().execute(() -> class_310.method_1551().method_1507(new Host.Box("box")));
            return new WaitMenu(Host.text("wait"), "box", parent);
        }));
        NekoroMenus.register(NekoroMenus.Menu.of("other", 1, parent -> new Host.Page("other", parent)));
        // Its link at y 76 shows that a throwing factory still closes the container and brings
        // back the inventory parent.
        NekoroMenus.register(NekoroMenus.Menu.of("broken", 2, parent -> {
            throw new IllegalStateException("factory fails");
        }));
    }

    @BeforeEach
    void boxFromInventory() {
        Host.run("bind 77", "inventory");
        NekoroMenus.open("box", Host.screen());
        Host.run("tick");
    }

    @Test
    void waitPageIsTheLastMenuAndTheContainerReturnsToItsParent() {
        Host.run("key 256", "key 256");
        NekoroMenus.openLast(null);
        List<String> wait = Host.run("render 0 0");
        // The clip spans 75,35 to 422,235, and the line right after it must end the clip, so the
        // wait page draws nothing inside.
        int clip = wait.indexOf("scissor on 75 35 422 235");
        assertEquals("scissor off", wait.get(clip + 1));
        assertEquals(List.of("screen Box \"box\""), Host.run("tick"));
        class_310.method_1551().method_1507(new class_490(class_310.method_1551().field_1724));
        NekoroMenus.open("box", Host.screen());
        assertEquals(List.of("screen Box \"box\"", CLOSE, "screen class_490 \"Crafting\"", "key taken"), Host.run("tick", "key 256"));
        assertSame(class_310.method_1551().field_1724.field_7498, class_310.method_1551().field_1724.field_7512);
    }

    @Test
    void frameHoldsTheInventoryAtTheBottomCentreWithABoxPerSlot() {
        List<String> drawn = Host.run("render 0 0");
        // One box for each of the 36 slots: slot 27 at (8,142) gets its box at 167,212 and slot 8
        // at (152,84) at 311,154, both shifted by 159,70.
        assertEquals(36, drawn.stream().filter(line -> line.startsWith("sprite nekoro:flat/icon_box")).count());
        assertTrue(drawn.containsAll(List.of("sprite nekoro:flat/panel 74 34 349x202", "sprite nekoro:flat/icon_box 167 212 18x18",
                "sprite nekoro:flat/icon_box 311 154 18x18")), drawn::toString);
        assertEquals(List.of("  jei area 0 0 427x240", "  ftb sidebar hidden"), Host.run("screen").subList(6, 8));
        assertEquals(List.of("click taken"), Host.run("click 100 100"));
        // Clicks outside the panel, which spans 74 to 423 by 34 to 236, send slot -999 with the
        // button used; click 100 100 inside it sends nothing.
        assertEquals(List.of("packet ClickSlot syncId=7 slot=-999 button=0", "click taken"), Host.run("click 100 237"));
        assertEquals(List.of("packet ClickSlot syncId=7 slot=-999 button=1", "click taken"), Host.run("click 2 100 1"));
    }

    @Test
    void sidebarLinkClosesQuietlyAndKeepsTheParent() {
        assertEquals(List.of(CLICK, CLOSE, "screen Page \"other\"", "click taken"), Host.run("click 10 58"));
        assertInstanceOf(class_490.class, NekoroMenu.parentOf(Host.screen()));
        NekoroMenus.open("box", NekoroMenu.parentOf(Host.screen()));
        Host.run("tick");
        assertEquals(List.of(CLICK, CLOSE, "screen class_490 \"Crafting\"", "click taken"), Host.run("click 10 76"));
        NekoroMenus.open("box", Host.screen());
        Host.run("tick");
        assertEquals(List.of(CLICK, "click taken"), Host.run("click 10 40"));
    }

    @Test
    void closeButtonMenuKeyAndEscCloseToTheParentElseTheUsualWay() {
        assertEquals(List.of(CLICK, CLOSE, "screen class_490 \"Crafting\"", "click taken"), Host.run("click 405 10"));
        NekoroMenus.open("box", Host.screen());
        // The first record line is the tick's switch to the Box, so it is skipped; key 77 then
        // acts as the menu key and closes to the parent.
        assertEquals(List.of(CLOSE, "screen class_490 \"Crafting\"", "key taken"), Host.run("tick", "key 77").subList(1, 4));
        class_310.method_1551().method_1507(new Host.Box("box"));
        assertEquals(List.of(CLICK, "click taken", "key not taken"), Host.run("click 85 45", "key 77"));
        assertEquals(List.of(CLOSE, "screen none", "key taken"), Host.run("key 256"));
    }
}
