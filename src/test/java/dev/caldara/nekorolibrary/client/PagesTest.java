/*
 * Checks root pages, sub-pages, flat buttons and the confirm dialog in a 427x240 window. The
 * config file holds text that is not JSON, and two Host.Page menus are registered. Before each
 * test the window is resized back, the inventory is opened and "page" is opened over it, so the
 * inventory is its parent. Tests drive typed commands and compare the recorded lines.
 */
package dev.caldara.nekorolibrary.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;
import net.minecraft.class_437;
import net.minecraft.class_490;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The menu key, the page frame, flat buttons and the confirm dialog (427x240). */
class PagesTest {
    @TempDir
    static File run;

    private static final String CLICK = "sound minecraft:ui.button.click pitch 1.0";

    @BeforeAll
    static void start() throws Exception {
        Host.start(run, "not json");
        NekoroMenus.register(NekoroMenus.Menu.of("page", 0, parent -> new Host.Page("page", parent)));
        NekoroMenus.register(NekoroMenus.Menu.of("other", 1, parent -> new Host.Page("other", parent)));
    }

    @BeforeEach
    void inventoryThenPage() {
        Host.run("size 427 240", "inventory");
        NekoroMenus.open("page", Host.screen());
    }

    /**
     * Indexes follow the screen's child order seen in the widget dump: 0 close, 1 and 2 the
     * sidebar links, 3 the top icon, 4 First, 5 Second.
     */
    private static FlatButton widget(int index) {
        return (FlatButton) Host.screen().method_25396().get(index);
    }

    @Test
    void unreadableConfigMeansAlerts() {
        assertEquals(NekoroMenus.DOTS_ALERTS, NekoroMenus.dotMode());
    }

    @Test
    void menuKeyOpensTheLastMenuOnATickAndClosesPagesOnceBound() {
        class_310.method_1551().method_1507(null);
        assertEquals(List.of("key pressed"), Host.run("key 77", "tick"));
        Host.run("bind 77", "key 77", "inventory");
        // A press with no screen, followed by opening the inventory before the tick, opens no
        // menu.
        assertEquals(List.of(), Host.run("tick"));
        Host.run("bind -1");
        class_310.method_1551().method_1507(new Host.Page("other", null));
        assertEquals(List.of("key not taken"), Host.run("key 77"));
        Host.run("key 256", "bind 77");
        // Once bound, the press with no screen opens the last shown root page, "other", on the
        // tick, and a second press closes it to its null parent.
        assertEquals(List.of("key pressed", CLICK, "screen Page \"other\""), Host.run("key 77", "tick"));
        assertEquals(List.of("screen none", "key taken"), Host.run("key 77"));
    }

    @Test
    void textFieldKeepsTheMenuKeyAndEscGoesBack() {
        Host.run("bind 77");
        class_437 page = Host.screen();
        class_310.method_1551().method_1507(new Host.SubPage("page", page));
        // The click focuses the text field, so key 77 is not taken; Esc then goes back to the
        // parent page, the same instance.
        assertEquals(List.of(CLICK, "click taken", "key not taken"), Host.run("click 85 45", "key 77"));
        assertEquals(List.of("screen Page \"page\"", "key taken"), Host.run("key 256"));
        assertSame(page, Host.screen());
        assertEquals(List.of(CLICK, "screen class_490 \"Crafting\"", "click taken"), Host.run("click 405 10"));
    }

    @Test
    void frameButtonsAndLayoutHoldAfterAResize() {
        List<String> widgets = List.of("  widget 400 7 20x20 \"X\"", "  widget 8 38 58x16 \"nekoro.menu.page\" selected",
                "  widget 8 56 58x16 \"nekoro.menu.other\"", "  widget 378 7 20x20 \"Icon\"",
                "  widget 317 38 102x16 \"First\"", "  widget 317 56 102x16 \"Second\"");
        assertEquals(widgets, Host.run("screen").subList(1, 7));
        // The size command's own line comes first, hence the shifted sublists; at 600x300 the
        // close button moves to x 544 and the sidebar links to x 37.
        assertEquals(List.of("  widget 544 7 20x20 \"X\"", "  widget 37 38 58x16 \"nekoro.menu.page\" selected"),
                Host.run("size 600 300", "screen").subList(2, 4));
        assertEquals(widgets, Host.run("size 427 240", "screen").subList(2, 8));
        List<String> frame = Host.run("render 0 0");
        // The panels leave 4-pixel gaps: sidebar 4 to 70, body 74 to 309, right panel 313 to 423,
        // which is 4 short of 427; the header is cut short before the title line's buttons.
        assertTrue(frame.containsAll(List.of("sprite nekoro:flat/panel 4 4 419x26", "sprite nekoro:flat/panel 4 34 66x202",
                "sprite nekoro:flat/panel 74 34 235x202", "sprite nekoro:flat/panel 313 34 110x202",
                "text \"Nekoro\" 19 13 #00FFFFFF", "text \"A header long enough to be cut short before the\" 82 13 #00E0E0E0")), frame::toString);
        assertEquals(List.of("icon", "first", "second"), pressAll("click 380 10", "click 320 40", "click 320 60"));
    }

    private static List<String> pressAll(String... clicks) {
        Host.PRESSED.clear();
        Host.run(clicks);
        return new ArrayList<>(Host.PRESSED);
    }

    @Test
    void sidebarLinksSwitchPagesWithTheChainsRoot() {
        class_437 page = Host.screen();
        assertEquals(List.of(CLICK, "click taken"), Host.run("click 10 40"));
        assertSame(page, Host.screen());
        class_310.method_1551().method_1507(new Host.SubPage("other", new Host.SubPage("page", page)));
        // From a sub-page whose id is "other", the other link keeps a sub-page; the page link then
        // returns to the root page instance.
        Host.run("click 10 58");
        assertInstanceOf(Host.SubPage.class, Host.screen());
        Host.run("click 10 40");
        assertSame(page, Host.screen());
        class_310.method_1551().method_1507(new Host.SubPage("page", new Host.SubPage("page", page)));
        // A link to a page not in the chain builds a new page whose parent is the root's parent,
        // the inventory.
        assertEquals(List.of(CLICK, "screen Page \"other\"", "click taken"), Host.run("click 10 58"));
        assertInstanceOf(class_490.class, NekoroMenu.parentOf(Host.screen()));
    }

    @Test
    void bodyScrollsWithinItsClipAndShowsItsTooltip() {
        assertEquals(List.of("scroll not taken"), Host.run("scroll 30 100 -1"));
        List<String> top = Host.run("render 100 100");
        int clip = top.indexOf("scissor on 75 35 308 235");
        // Inside the clip the 400-pixel body starts at contentTop 40; the scroll bar is drawn
        // after the clip ends.
        assertEquals(List.of("fill 80 40 303 440 #FF123456", "scissor off", "fill 306 36 307 132 #A0C0C0C0"), top.subList(clip + 1, clip + 4));
        assertEquals("tooltip 100 100 Body", top.get(top.size() - 1));
        // One notch down moves the body up 12 pixels, from 40 to 28.
        assertTrue(Host.run("scroll 100 100 -1", "render 0 0").contains("fill 80 28 303 428 #FF123456"));
        assertTrue(Host.run("scroll 100 100 -100", "render 0 0").contains("fill 306 138 307 234 #A0C0C0C0"));
        // Scrolled to the end, a window 60 pixels taller clamps the scroll so the body's top sits
        // 150 above contentTop, at -110.
        assertTrue(Host.run("size 427 300", "render 0 0").contains("fill 80 -110 303 290 #FF123456"));
        assertTrue(Host.run("scroll 100 100 100", "render 0 0").contains("fill 80 40 303 440 #FF123456"));
    }

    @Test
    void flatButtonsDrawTheirState() {
        widget(5).field_22763 = false;
        // Second is made inactive and the icon gets a 0xFFFFFFFF frame before rendering with the
        // mouse over First.
        widget(3).setIconFrame(0xFFFFFFFF);
        List<String> hovered = Host.run("render 320 40");
        assertTrue(hovered.containsAll(List.of("sprite nekoro:flat/button_selected 8 38 58x16", "sprite nekoro:flat/button_highlighted 317 38 102x16",
                "text \"First\" 353 42 #00FFFFFF", "sprite nekoro:flat/button 317 56 102x16", "text \"Second\" 350 60 #00707070",
                "sprite nekoro:flat/button 400 7 20x20", "sprite nekoro:flat/close 407 14 6x6", "sprite nekoro:flat/button 378 7 20x20",
                "item minecraft:diamond 380 9", "border 380 9 16x16 #FFFFFFFF")), hovered::toString);
        assertTrue(Host.run("render 10 40").contains("sprite nekoro:flat/button_selected 8 38 58x16"));
        widget(3).field_22763 = false;
        widget(3).setText(Host.text("Renamed"));
        List<String> icon = Host.run("render 385 12");
        assertTrue(icon.containsAll(List.of("fill 379 8 397 26 #A0101018", "tooltip 385 12 Renamed")), icon::toString);
        // An inactive button keeps its tooltip, with the new text, but does not take the click.
        assertEquals(List.of("click not taken"), Host.run("click 385 12"));
    }

    @Test
    void confirmDialogAnswers() {
        List<Boolean> answers = new ArrayList<>();
        class_310.method_1551().method_1507(new FlatConfirmScreen(answers::add, Host.text("Sure?"),
                Host.text("Close this page and lose what was typed into it?")));
        List<String> drawn = Host.run("render 0 0");
        // The 240x78 dialog is centred: (427 - 240) / 2 rounds down to 93 and (240 - 78) / 2 is
        // 81, and the message wraps onto two lines.
        assertTrue(drawn.containsAll(List.of("sprite nekoro:flat/dialog 93 81 240x78", "text \"Sure?\" 198 91 #00FFFFFF",
                "text \"Close this page and lose what was\" 114 107 #00C0C0C0", "text \"typed into it?\" 171 117 #00C0C0C0",
                "text \"Yes\" 162 139 #00FFFFFF", "text \"No\" 249 139 #00FFFFFF")), drawn::toString);
        Host.run("click 140 140", "click 220 140", "key 256");
        // Yes answers true, No false, and Esc also answers false.
        assertEquals(List.of(true, false, false), answers);
    }
}
