// Stand-in for Minecraft's Slot (class_1735): where a slot sits in its screen.
package net.minecraft;

public class class_1735 {
    public final int field_7873;
    public final int field_7872;

    public class_1735(class_1661 inventory, int index, int x, int y) {
        this.field_7873 = x;
        this.field_7872 = y;
    }
}
