// Stand-in for Minecraft's ClickSlotC2SPacket (class_2813).
package net.minecraft;

/**
 * Keeps only three of the packet's fields.
 */
public record class_2813(int syncId, int slot, int button) {
    @Override
    public String toString() {
        return "ClickSlot syncId=" + syncId + " slot=" + slot + " button=" + button;
    }
}
