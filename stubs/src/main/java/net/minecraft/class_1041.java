// Stand-in for Minecraft's Window (class_1041): only the scaled size, which the client stand-in sets.
package net.minecraft;

public class class_1041 {
    int scaledWidth = 427;
    int scaledHeight = 240;

    public int method_4486() {
        return scaledWidth;
    }

    public int method_4502() {
        return scaledHeight;
    }
}
