// Stand-in for Minecraft's ScreenHandler (class_1703): a sync id and its slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
    public final int field_7763;
    public final List<class_1735> field_7761 = new ArrayList<>();

    public class_1703(int syncId) {
        this.field_7763 = syncId;
    }

    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }
}
