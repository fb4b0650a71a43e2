// Stand-in for Minecraft's TextFieldWidget (class_342): a box that takes focus when clicked.
package net.minecraft;

public class class_342 extends class_339 {
    public class_342(class_327 font, int x, int y, int width, int height, class_2561 text) {
        super(x, y, width, height, text);
    }

    @Override
    protected void method_48579(class_332 g, int mouseX, int mouseY, float delta) {
        g.method_25294(method_46426(), method_46427(), method_46426() + field_22758, method_46427() + field_22759, 0xFF000000);
    }

    @Override
    protected void method_47399(class_6382 output) {
        method_37021(output);
    }
}
