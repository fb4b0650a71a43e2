// Stand-in for Minecraft's ClientPlayerEntity (class_746): the player and its connection.
package net.minecraft;

public class class_746 extends class_1657 {
    public final class_634 field_3944 = new class_634();

    /** Closes the open handler: the close packet, then back to the player's own handler. */
    public void method_7346() {
        field_3944.method_52787(new class_2815(field_7512.field_7763));
        field_7512 = field_7498;
    }
}
