// Stand-in for Minecraft's DrawContext (class_332): prints each draw call, one a line, in screen
// coordinates (the matrix stack's translation applied).
package net.minecraft;

import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.client.main.Main;

public class class_332 {
    private final class_4587 matrices = new class_4587();

    private String at(int x, int y) {
        return (x + (int) matrices.x) + " " + (y + (int) matrices.y);
    }

    private static String color(int argb) {
        return String.format("#%08X", argb);
    }

    public class_4587 method_51448() {
        return matrices;
    }

    public void method_52706(class_2960 sprite, int x, int y, int width, int height) {
        String png = "assets/" + sprite.namespace() + "/textures/gui/sprites/" + sprite.path() + ".png";
        Main.out((ClassLoader.getSystemResource(png) == null ? "missing sprite " : "sprite ")
                + sprite + " " + at(x, y) + " " + width + "x" + height);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        Main.out("item " + stack + " " + at(x, y));
    }

    /**
     * Draws nothing in this stub, whereas Minecraft draws the stack's count above one, its
     * durability bar and its cooldown overlay.
     */
    public void method_51431(class_327 font, class_1799 stack, int x, int y) {
        // A stack of one shows no count.
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        Main.out("fill " + at(x1, y1) + " " + at(x2, y2) + " " + color(color));
    }

    public void method_49601(int x, int y, int width, int height, int color) {
        Main.out("border " + at(x, y) + " " + width + "x" + height + " " + color(color));
    }

    private void text(String text, int x, int y, int color) {
        Main.out("text \"" + text + "\" " + at(x, y) + " " + color(color));
    }

    public void method_27534(class_327 font, class_2561 text, int centerX, int y, int color) {
        method_35719(font, text.method_30937(), centerX, y, color);
    }

    public void method_35719(class_327 font, class_5481 text, int centerX, int y, int color) {
        text(text.string(), centerX - font.getWidth(text.string()) / 2, y, color);
    }

    public void method_35720(class_327 font, class_5481 text, int x, int y, int color) {
        text(text.string(), x, y, color);
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        Main.out("scissor on " + at(x1, y1) + " " + at(x2, y2));
    }

    public void method_44380() {
        Main.out("scissor off");
    }

    public void method_51434(class_327 font, List<class_2561> lines, int x, int y) {
        tooltip(lines.stream().map(class_2561::method_30937).collect(Collectors.toList()), x, y);
    }

    /** drawOrderedTooltip. */
    public void tooltip(List<class_5481> lines, int x, int y) {
        Main.out("tooltip " + at(x, y) + " " + lines.stream().map(class_5481::string).collect(Collectors.joining(" | ")));
    }
}
