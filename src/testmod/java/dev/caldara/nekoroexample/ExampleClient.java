/*
 * Registers two menus for a client. "home" has a dot whose colour depends on the static alert
 * flag. "box" has a factory that returns a WaitMenu at once and queues the creation of a
 * BoxHandler and a Box screen through the client's execute. Home builds a top icon, right-hand
 * buttons and a 400-pixel body of lines, and Details is a sub-page that shares home's id. The
 * confirm dialog and the dot-mode button change shared state: alert and the library's dot mode.
 */
package dev.caldara.nekoroexample;

import dev.caldara.nekorolibrary.client.FlatButton;
import dev.caldara.nekorolibrary.client.FlatConfirmScreen;
import dev.caldara.nekorolibrary.client.NekoroContainerMenu;
import dev.caldara.nekorolibrary.client.NekoroMenu;
import dev.caldara.nekorolibrary.client.NekoroMenus;
import dev.caldara.nekorolibrary.client.WaitMenu;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

/**
 * The example: a mod that depends on the library and registers two menus, a home page and a box
 * (a container that the "server" opens a tick after the wait page shows).
 */
public final class ExampleClient implements ClientModInitializer {
    /** Whether the home menu's dot alerts. */
    static boolean alert = true;

    @Override
    public void onInitializeClient() {
        // The dot colour is 0xFF5050 while alert is true and 0 once it has been cleared.
        NekoroMenus.register(NekoroMenus.Menu.of("home", 0, Home::new)
                .dot(() -> alert ? 0xFF5050 : 0, () -> List.of(class_2561.method_43470("Home has news"))));
        NekoroMenus.register(NekoroMenus.Menu.of("box", 1, ExampleClient::openBox));
    }

    private static class_437 openBox(class_437 parent) {
        class_310 client = class_310.method_1551();
        // The queued task sets the player's field_7512 to the new handler before building the Box
        // from it, as Host.Box does; until the task runs, the WaitMenu is on screen.
        client.execute(() -> {
            class_1703 handler = new BoxHandler(client.field_1724.method_31548());
            client.field_1724.field_7512 = handler;
            client.method_1507(new Box(handler, client.field_1724.method_31548()));
        });
        return new WaitMenu(class_2561.method_43471("nekoro.menu.box"), "box", parent);
    }

    /**
     * Reads the mode at each call, so relabelling after a cycle shows the new mode.
     */
    private static class_2561 dotsText() {
        return class_2561.method_43470("Dots: " + NekoroMenus.dotMode());
    }

    /** The root page: a header, a top icon button, an action column and a long body. */
    static final class Home extends NekoroMenu implements NekoroMenu.Root {
        Home(class_437 parent) {
            super(class_2561.method_43471("nekoro.menu.home"), "home", parent);
        }

        @Override
        protected class_2561 header() {
            return class_2561.method_43470("Welcome home, this header is long enough to be cut before the buttons");
        }

        @Override
        protected boolean rightPanel() {
            return true;
        }

        @Override
        protected int contentHeight() {
            return 400;
        }

        @Override
        protected void initMenu() {
            addTopButton(topIcon(new class_1799(class_1802.field_8477), class_2561.method_43470("Clear the alert"),
                    b -> field_22787.method_1507(new FlatConfirmScreen(yes -> {
                        // A yes clears alert for good; a no keeps whatever it was, so true stays
                        // true and false never returns to true.
                        alert = alert && !yes;
                        // Shows this same page again after either answer.
                        field_22787.method_1507(this);
                    }, class_2561.method_43470("Clear the alert?"),
                            class_2561.method_43470("The dot of the home menu stops alerting until the next start.")))));
            addRightButton(new FlatButton(0, 0, 0, 0, dotsText(), b -> {
                NekoroMenus.setDotMode(NekoroMenus.nextDotMode());
                b.setText(dotsText());
            }));
            addRightButton(new FlatButton(0, 0, 0, 0, class_2561.method_43470("Details"), b -> field_22787.method_1507(new Details(this))));
            // The value addRightButton returns is set inactive.
            addRightButton(new FlatButton(0, 0, 0, 0, class_2561.method_43470("Locked"), b -> { })).field_22763 = false;
        }

        @Override
        protected void renderContent(class_332 g, int mouseX, int mouseY, float partialTick) {
            for (int i = 0; i < 40; i++) {
                g.method_35720(field_22793, class_2561.method_43470("Line " + (i + 1)).method_30937(),
                        contentLeft(), contentTop() - scroll + i * 10, 0xFFFFFF);
            }
            int first = contentTop() - scroll;
            // The tooltip shows only for the first line's 10-pixel band inside the content; with
            // scroll 0 and contentTop 40, that is y 40 to 49.
            if (inContent(mouseX, mouseY) && mouseY >= first && mouseY < first + 10) {
                tooltip(List.of(class_2561.method_43470("The first line")));
            }
        }
    }

    /** A sub-page of home: its own link goes back there; its text field keeps the menu key. */
    static final class Details extends NekoroMenu {
        Details(class_437 parent) {
            super(class_2561.method_43470("Details"), "home", parent);
        }

        @Override
        protected void initMenu() {
            method_37063(new class_342(field_22793, contentLeft(), contentTop(), 100, 16, class_2561.method_43470("Name")));
        }

        @Override
        protected void renderContent(class_332 g, int mouseX, int mouseY, float partialTick) {
        }
    }

    /** A row of nine slots over the player's inventory and hotbar, at the usual places. */
    static final class BoxHandler extends class_1703 {
        BoxHandler(class_1661 inventory) {
            super(1);
            // Slots 0 to 8 form the row at y 18; slots 9 to 35 take rows at 84, 102 and 120, where
            // the added 48 leaves a gap; slots 36 to 44 sit at y 142. x is 8 plus 18 per column,
            // so slot 40 sits at 80.
            for (int i = 0; i < 45; i++) {
                method_7621(new class_1735(inventory, i, 8 + i % 9 * 18, i < 36 ? 18 + i / 9 * 18 + (i >= 9 ? 48 : 0) : 142));
            }
        }
    }

    static final class Box extends NekoroContainerMenu<class_1703> {
        Box(class_1703 handler, class_1661 inventory) {
            super(handler, inventory, class_2561.method_43471("nekoro.menu.box"), "box");
        }

        @Override
        protected void placeWindow() {
            placeInventory(8, 142, 0);
        }

        @Override
        protected void renderContent(class_332 g, float partialTick, int mouseX, int mouseY) {
            renderSlotBoxes(g);
        }
    }
}
