package dev.caldara.nekorolibrary.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.caldara.nekorolibrary.NekoroLibrary;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;
import java.util.function.IntSupplier;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * The registry of the mods' menus, the sidebar links built from it, and the corner dots that point at
 * menus needing attention.
 */
public final class NekoroMenus {

    private NekoroMenus() {
    }

    /** One menu. Opens {@code class_437 -> class_437}; that is all the contract there is. */
    public record Menu(String id, int order, Function<class_437, class_437> open,
            BooleanSupplier available, IntSupplier dotColor, Supplier<List<class_2561>> dotTooltip) {

        /** A menu without a dot. */
        public static Menu of(String id, int order, Function<class_437, class_437> open) {
            // Always available, colour 0 (no alert) and no tooltip lines, so dotTooltip falls back
            // to the menu's name.
            return new Menu(id, order, open, () -> true, () -> 0, List::of);
        }

        /** When the menu is there at all; {@code false} hides it. Asked again each time it is needed. */
        public Menu available(BooleanSupplier available) {
            // Menu is a record: each builder call returns a new one, and only the returned value
            // carries the change.
            return new Menu(id, order, open, available, dotColor, dotTooltip);
        }

        /**
         * Its dot: a colour ({@code 0} means no alert) and the tooltip lines shown over it.
         */
        public Menu dot(IntSupplier color, Supplier<List<class_2561>> tooltip) {
            return new Menu(id, order, open, available, color, tooltip);
        }
    }

    /**
     * Kept sorted by order after every register; List.sort is stable, so equal orders keep
     * registration order.
     */
    private static final List<Menu> MENUS = new ArrayList<>();

    /** The id of the last root page opened, for {@link #openLast}. */
    private static String last = "";

    /** The dot modes. */
    public static final String DOTS_ONE = "one";
    public static final String DOTS_ALERTS = "alerts";
    public static final String DOTS_ALL = "all";

    /** The colour of the main dot, and of menus without an alert. */
    private static final int MAIN_COLOR = 0xFFC080FF;
    private static final int PLAIN_COLOR = 0xFFB0B0C8;

    /** Where the first dot sits relative to the frame's corner, and how far apart the dots are. */
    public static final int DOT_X = 68;
    public static final int DOT_Y = 10;
    public static final int DOT_STEP = 7;
    private static String dotMode;

    /** A menu replaces one with the same id. */
    public static synchronized void register(Menu menu) {
        // Removing first keeps each id at most once; the replacement is placed by its own order.
        MENUS.removeIf(m -> m.id().equals(menu.id()));
        MENUS.add(menu);
        MENUS.sort(Comparator.comparingInt(Menu::order));
    }

    /** A supplier from outside this library must not take the menus down with it. */
    private static boolean shown(Menu menu) {
        try {
            return menu.available().getAsBoolean();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /** The ids that are available right now, in order. */
    public static List<String> menuIds() {
        List<String> out = new ArrayList<>();
        for (Menu menu : MENUS) {
            if (shown(menu)) {
                out.add(menu.id());
            }
        }
        return out;
    }

    private static class_437 create(Menu menu, class_437 parent) {
        try {
            return menu.open().apply(parent);
        } catch (RuntimeException e) {
            // One mod's menu failing must not take everybody else's away.
            NekoroLibrary.LOGGER.warn("Could not open the Nekoro menu {}", menu.id(), e);
            return null;
        }
    }

    /**
     * False when the id is unknown, unavailable, or its factory threw; the current screen then
     * stays.
     */
    public static boolean open(String id, class_437 parent) {
        for (Menu menu : MENUS) {
            if (menu.id().equals(id) && shown(menu)) {
                class_437 screen = create(menu, parent);
                if (screen == null) {
                    return false;
                }
                class_310.method_1551().method_1507(screen);
                return true;
            }
        }
        return false;
    }

    /** The last menu that was open - or the first available one. */
    public static void openLast(class_437 parent) {
        class_437 screen = null;
        for (Menu menu : MENUS) {
            if (menu.id().equals(last) && shown(menu)) {
                screen = create(menu, parent);
            }
        }
        // Falls back to the first available menu whose factory does not throw.
        for (int i = 0; screen == null && i < MENUS.size(); i++) {
            if (shown(MENUS.get(i))) {
                screen = create(MENUS.get(i), parent);
            }
        }
        // Nothing could be opened: no click sound and the screen stays.
        if (screen == null) {
            return;
        }
        NekoroMenu.playClick();
        class_310.method_1551().method_1507(screen);
    }

    /** Root pages report themselves here when they open. */
    static void opened(String id) {
        last = id;
    }

    /**
     * {@code config/Nekoro/Menus.json}: {@code {"dots": "alerts"}}. Default {@code alerts}.
     */
    private static Path dotsFile() {
        return class_310.method_1551().field_1697.toPath()
                .resolve("config/Nekoro/Menus.json");
    }

    public static String dotMode() {
        // Read once and cached; later edits to the file are not seen.
        if (dotMode == null) {
            String mode = DOTS_ALERTS;
            try {
                Path file = dotsFile();
                if (Files.exists(file)) {
                    JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                    if (json.has("dots")) {
                        mode = json.get("dots").getAsString();
                    }
                }
            } catch (Exception ignored) {
                // An unreadable file falls back to the default.
            }
            // Any value outside the three modes falls back to alerts; a file that is not a JSON
            // object is caught above.
            dotMode = List.of(DOTS_ONE, DOTS_ALERTS, DOTS_ALL).contains(mode) ? mode : DOTS_ALERTS;
        }
        return dotMode;
    }

    public static void setDotMode(String mode) {
        // The cache is set before writing, so the mode holds for this session even when saving
        // fails.
        dotMode = mode;
        try {
            Path file = dotsFile();
            Files.createDirectories(file.getParent());
            Files.writeString(file, "{\n  \"dots\": \"" + mode + "\"\n}\n");
        } catch (Exception e) {
            NekoroLibrary.LOGGER.warn("Could not save config/Nekoro/Menus.json", e);
        }
    }

    /** The next mode in the cycle alerts, all, one. */
    public static String nextDotMode() {
        String mode = dotMode();
        // Cycles alerts, all, one; any other value goes to alerts.
        return mode.equals(DOTS_ALERTS) ? DOTS_ALL : mode.equals(DOTS_ALL) ? DOTS_ONE : DOTS_ALERTS;
    }

    private static int dotColor(Menu menu) {
        try {
            return menu.dotColor().getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The menu's own tooltip lines, or its name when it has none. */
    private static List<class_2561> dotTooltip(Menu menu) {
        List<class_2561> lines;
        try {
            lines = menu.dotTooltip().get();
        } catch (RuntimeException e) {
            lines = List.of();
        }
        return lines != null && !lines.isEmpty()
                ? lines : List.of(class_2561.method_43471("nekoro.menu." + menu.id()));
    }

    /** One dot; {@code menu} is {@code null} for the main dot, which opens the last menu. */
    private record Dot(int color, List<class_2561> tooltip, Menu menu) {
    }

    /**
     * Per the setting: {@code one} gives the main dot listing every alert, {@code alerts} the main dot plus
     * one per alerting menu, {@code all} one dot per menu.
     */
    private static List<Dot> dots() {
        List<Dot> out = new ArrayList<>();
        // With nothing registered there is no dot at all, not even the main one.
        if (MENUS.isEmpty()) {
            return out;
        }
        String mode = dotMode();
        if (!mode.equals(DOTS_ALL)) {
            List<class_2561> lines = new ArrayList<>();
            lines.add(class_2561.method_43471("nekoro.menu.dot"));
            if (mode.equals(DOTS_ONE)) {
                for (Menu menu : MENUS) {
                    if (shown(menu) && dotColor(menu) != 0) {
                        lines.addAll(dotTooltip(menu));
                    }
                }
            }
            out.add(new Dot(MAIN_COLOR, lines, null));
        }
        if (mode.equals(DOTS_ONE)) {
            return out;
        }
        for (Menu menu : MENUS) {
            if (!shown(menu)) {
                continue;
            }
            int color = dotColor(menu);
            // Alerts only: no alert, no dot.
            if (color == 0 && mode.equals(DOTS_ALERTS)) {
                continue;
            }
            // In all mode a menu without an alert still gets a dot, in PLAIN_COLOR.
            out.add(new Dot(color != 0 ? color : PLAIN_COLOR, dotTooltip(menu), menu));
        }
        return out;
    }

    /** Draws the dots, with a tooltip for the one under the cursor. */
    static void renderDots(class_332 g, int left, int top, int mouseX, int mouseY) {
        List<Dot> dots = dots();
        for (int i = 0; i < dots.size(); i++) {
            int x = left + DOT_X;
            // Dots stack downwards: the third sits at top + 10 + 14.
            int y = top + DOT_Y + i * DOT_STEP;
            // Drawn at z 200, above the rest of the frame.
            g.method_51448().method_22903();
            g.method_51448().method_46416(0.0F, 0.0F, 200.0F);
            g.method_25294(x, y, x + 5, y + 5, 0xFF202020);
            // Forcing the alpha byte to FF shows a colour given without alpha at full opacity.
            g.method_25294(x + 1, y + 1, x + 4, y + 4, 0xFF000000 | dots.get(i).color());
            g.method_51448().method_22909();
            if (overDot(x, y, mouseX, mouseY)) {
                g.method_51434(class_310.method_1551().field_1772,
                        dots.get(i).tooltip(), mouseX, mouseY);
            }
        }
    }

    /** A click on a dot goes to what it stands for. */
    static boolean clickDots(class_437 screen, int left, int top, double mouseX, double mouseY, int button) {
        // Only the left button (0) counts.
        if (button != 0) {
            return false;
        }
        List<Dot> dots = dots();
        for (int i = 0; i < dots.size(); i++) {
            if (overDot(left + DOT_X, top + DOT_Y + i * DOT_STEP, mouseX, mouseY)) {
                Menu menu = dots.get(i).menu();
                if (menu == null) {
                    openLast(screen);
                } else {
                    class_437 opened = create(menu, screen);
                    if (opened == null) {
                        // A failing factory reports the click as unhandled.
                        return false;
                    }
                    NekoroMenu.playClick();
                    class_310.method_1551().method_1507(opened);
                }
                return true;
            }
        }
        return false;
    }

    private static boolean overDot(int x, int y, double mouseX, double mouseY) {
        // The 5-pixel dot plus one pixel around it, edges included: 7 by 7.
        return mouseX >= x - 1 && mouseX <= x + 5 && mouseY >= y - 1 && mouseY <= y + 5;
    }
}
