// Stand-in for Minecraft's MatrixStack (class_4587): a stack of translations.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Keeps only summed offsets, not Minecraft's transform matrices.
 */
public class class_4587 {
    private final Deque<float[]> stack = new ArrayDeque<>();
    float x;
    float y;
    float z;

    public void method_22903() {
        stack.push(new float[]{x, y, z});
    }

    public void method_22909() {
        float[] top = stack.pop();
        x = top[0];
        y = top[1];
        z = top[2];
    }

    public void method_46416(float dx, float dy, float dz) {
        x += dx;
        y += dy;
        z += dz;
    }
}
