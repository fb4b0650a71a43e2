/*
 * Checks the dots drawn beside the inventory in each dot mode, their tooltips and what clicking
 * them does. Three menus are registered once: "alert" with a dot colour and tooltip, "calm" with
 * none, and "fails" with a dot and a factory that throws. Each test starts in alerts mode on the
 * inventory, and the dots helper keeps only the fills at x 194 and the tooltips.
 */
package dev.caldara.nekorolibrary.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.List;

import net.minecraft.class_490;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The dots at the inventory's corner (125 + 68, 37 + 10 in a 427x240 window). */
class DotsTest {
    @TempDir
    static File run;

    @BeforeAll
    static void start() throws Exception {
        Host.start(run, null);
        NekoroMenus.register(NekoroMenus.Menu.of("alert", 0, parent -> new Host.Page("alert", parent))
                .dot(() -> 0xFF0000, () -> List.of(Host.text("Alert!"))));
        NekoroMenus.register(NekoroMenus.Menu.of("calm", 1, parent -> new Host.Page("calm", parent)));
        NekoroMenus.register(NekoroMenus.Menu.of("fails", 2, parent -> {
            throw new IllegalStateException("factory fails");
        }).dot(() -> 0xFF00FF00, List::of));
    }

    @BeforeEach
    void alerts() {
        NekoroMenus.setDotMode(NekoroMenus.DOTS_ALERTS);
        Host.run("inventory");
    }

    /** The dots drawn, as "y colour", and the tooltip. */
    private static List<String> dots(String render) {
        // A fill line reads "fill x1 y1 x2 y2 colour", so tokens 2 and 5 give its top and colour;
        // tooltip lines pass unchanged.
        return Host.run(render).stream().filter(line -> line.startsWith("fill 194 ") || line.startsWith("tooltip"))
                .map(line -> line.startsWith("tooltip") ? line : line.split(" ")[2] + " " + line.split(" ")[5]).toList();
    }

    @Test
    void dotsFollowTheModeWithTooltipUnderTheMouse() {
        assertEquals(NekoroMenus.DOTS_ALERTS, NekoroMenus.dotMode());
        // In alerts mode the main dot sits at y 48 and the menus with a dot follow 7 pixels apart;
        // 0xFF0000 comes out with full alpha as #FFFF0000, and calm gets no dot.
        assertEquals(List.of("48 #FFC080FF", "55 #FFFF0000", "tooltip 195 56 Alert!", "62 #FF00FF00"), dots("render 195 56"));
        NekoroMenus.setDotMode(NekoroMenus.DOTS_ONE);
        // One mode draws only the main dot, whose tooltip lists the alert text and the failing
        // menu's name.
        assertEquals(List.of("48 #FFC080FF", "tooltip 192 46 Nekoro menus | Alert! | nekoro.menu.fails"), dots("render 192 46"));
        NekoroMenus.setDotMode(NekoroMenus.DOTS_ALL);
        // All mode drops the main dot and gives every menu one, calm in #FFB0B0C8, with its lang
        // key as the tooltip.
        assertEquals(List.of("48 #FFFF0000", "55 #FFB0B0C8", "tooltip 198 59 nekoro.menu.calm", "62 #FF00FF00"), dots("render 198 59"));
        assertEquals(List.of("48 #FFFF0000", "55 #FFB0B0C8", "62 #FF00FF00"), dots("render 199 59"));
    }

    @Test
    void leftClickOnTheMainDotOpensTheLastMenu() {
        NekoroMenus.open("calm", null);
        Host.run("inventory");
        assertEquals(List.of("sound minecraft:ui.button.click pitch 1.0", "screen Page \"calm\"", "click stopped"), Host.run("click 192 46"));
        assertInstanceOf(class_490.class, NekoroMenu.parentOf(Host.screen()));
    }

    @Test
    void clickOnAMenuDotOpensItWithTheInventoryAsParent() {
        NekoroMenus.setDotMode(NekoroMenus.DOTS_ALL);
        assertEquals(List.of("sound minecraft:ui.button.click pitch 1.0", "screen Page \"alert\"", "click stopped"), Host.run("click 198 47"));
        assertInstanceOf(class_490.class, NekoroMenu.parentOf(Host.screen()));
    }

    @Test
    void otherButtonsClicksBesideAndFailingMenusReachTheInventory() {
        // A right click, a click beside the column and a click on the failing menu's dot all fall
        // through to the inventory.
        assertEquals(List.of("click taken"), Host.run("click 195 49 1"));
        assertEquals(List.of("click taken"), Host.run("click 199 49"));
        assertEquals(List.of("click taken"), Host.run("click 195 63"));
        assertTrue(Host.screen() instanceof class_490);
    }
}
