// Stand-in for Minecraft's Items (class_1802): the items the example shows.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8477 = new class_1792("minecraft:diamond");

    private class_1802() {
    }
}
