// Stand-in for Minecraft's ClientPlayNetworkHandler (class_634): packets sent are recorded.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_634 {
    public void method_52787(Object packet) {
        Main.out("packet " + packet);
    }
}
