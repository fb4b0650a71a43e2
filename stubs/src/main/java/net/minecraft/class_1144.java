// Stand-in for Minecraft's SoundManager (class_1144): sounds played are recorded.
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_1144 {
    public void method_4873(class_1109 sound) {
        Main.out("sound " + sound.sound().id() + " pitch " + sound.pitch());
    }
}
