// Stand-in for Minecraft's PlayerEntity (class_1657): its inventory and screen handlers.
package net.minecraft;

public class class_1657 {
    private final class_1661 inventory = new class_1661();
    public final class_1703 field_7498 = new class_1703(0);
    public class_1703 field_7512 = field_7498;

    public class_1661 method_31548() {
        return inventory;
    }
}
