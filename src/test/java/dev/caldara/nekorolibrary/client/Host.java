package dev.caldara.nekorolibrary.client;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.client.main.Main;

/**
 * The client stand-in as the tests start it (each test class runs in a JVM of its own, with the Fabric
 * Loader stand-in's agent), and the pages that a dependent mod would register.
 */
final class Host {
    /** What the pages' buttons did. */
    static final List<String> PRESSED = new ArrayList<>();

    private Host() {
    }

    /** Starts the client, after writing config/Nekoro/Menus.json when {@code menusJson} is given. */
    static void start(File runDirectory, String menusJson) throws Exception {
        if (menusJson != null) {
            File config = new File(runDirectory, "config/Nekoro/Menus.json");
            config.getParentFile().mkdirs();
            Files.writeString(config.toPath(), menusJson);
        }
        Main.start(runDirectory);
    }

    /** Runs typed commands as the start does and returns what they printed. */
    static List<String> run(String... commands) {
        Main.RECORD.clear();
        for (String command : commands) {
            Main.run(command);
        }
        return List.copyOf(Main.RECORD);
    }

    static class_437 screen() {
        return class_310.method_1551().field_1755;
    }

    static class_2561 text(String text) {
        return class_2561.method_43470(text);
    }

    /** A root page: a header, an icon in the title line, two action buttons and a 400-pixel body. */
    static class Page extends NekoroMenu implements NekoroMenu.Root {
        Page(String id, class_437 parent) {
            super(text(id), id, parent);
        }

        @Override
        protected class_2561 header() {
            return text("A header long enough to be cut short before the buttons of the title line");
        }

        @Override
        protected int contentHeight() {
            return 400;
        }

        @Override
        protected boolean rightPanel() {
            return true;
        }

        @Override
        protected void initMenu() {
            addTopButton(topIcon(new class_1799(class_1802.field_8477), text("Icon"), b -> PRESSED.add("icon")));
            addRightButton(new FlatButton(0, 0, 0, 0, text("First"), b -> PRESSED.add("first")));
            addRightButton(new FlatButton(0, 0, 0, 0, text("Second"), b -> PRESSED.add("second")));
        }

        @Override
        protected void renderContent(class_332 g, int mouseX, int mouseY, float partialTick) {
            g.method_25294(contentLeft(), contentTop() - scroll, contentRight(), contentTop() - scroll + 400, 0xFF123456);
            if (inContent(mouseX, mouseY)) {
                tooltip(List.of(text("Body")));
            }
        }
    }

    /** A page reached from a root page, with a text field. */
    static class SubPage extends NekoroMenu {
        SubPage(String id, class_437 parent) {
            super(text("sub"), id, parent);
        }

        @Override
        protected void initMenu() {
            method_37063(new class_342(field_22793, contentLeft(), contentTop(), 100, 16, text("Name")));
        }

        @Override
        protected void renderContent(class_332 g, int mouseX, int mouseY, float partialTick) {
        }
    }

    /** A container menu with a text field over the player's inventory (sync id 7), whose handler is the player's open one. */
    static class Box extends NekoroContainerMenu<class_1703> {
        Box(String id) {
            super(handler(), class_310.method_1551().field_1724.method_31548(), text(id), id);
        }

        private static class_1703 handler() {
            class_1703 handler = new class_1703(7) {
                {
                    for (int i = 0; i < 36; i++) {
                        method_7621(new class_1735(null, i, 8 + i % 9 * 18, i < 27 ? 84 + i / 9 * 18 : 142));
                    }
                }
            };
            class_310.method_1551().field_1724.field_7512 = handler;
            return handler;
        }

        @Override
        protected void initMenu() {
            method_37063(new class_342(field_22793, contentLeft(), contentTop(), 100, 16, text("Name")));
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
