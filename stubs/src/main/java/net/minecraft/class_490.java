// Stand-in for Minecraft's InventoryScreen (class_490): the player's own handler on a plain background.
package net.minecraft;

public class class_490 extends class_465<class_1703> {
    public class_490(class_1657 player) {
        super(player.field_7498, player.method_31548(), class_2561.method_43471("container.crafting"));
    }

    @Override
    protected void method_2389(class_332 g, float delta, int mouseX, int mouseY) {
        g.method_25294(field_2776, field_2800, field_2776 + 176, field_2800 + 166, 0xFFC6C6C6);
    }
}
