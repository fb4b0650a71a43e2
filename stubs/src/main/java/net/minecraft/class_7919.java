// Stand-in for Minecraft's Tooltip (class_7919): its text, wrapped at 170 pixels when shown.
package net.minecraft;

import java.util.List;

public final class class_7919 {
    private final class_2561 text;

    private class_7919(class_2561 text) {
        this.text = text;
    }

    public static class_7919 method_47407(class_2561 text) {
        return new class_7919(text);
    }

    public List<class_5481> lines(class_327 font) {
        return font.method_1728(text, 170);
    }
}
