// Stand-in for Minecraft's CloseHandledScreenC2SPacket (class_2815).
package net.minecraft;

public record class_2815(int syncId) {
    @Override
    public String toString() {
        return "CloseHandledScreen syncId=" + syncId;
    }
}
