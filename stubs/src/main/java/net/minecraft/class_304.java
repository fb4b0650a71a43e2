// Stand-in for Minecraft's KeyBinding (class_304): a bound key code that counts its presses.
package net.minecraft;

public class class_304 {
    private final String key;
    private final String category;
    private int code;
    private int presses;

    public class_304(String key, int code, String category) {
        this.key = key;
        this.code = code;
        this.category = category;
    }

    public boolean method_1436() {
        if (presses == 0) {
            return false;
        }
        presses--;
        return true;
    }

    public boolean method_1415() {
        return code == class_3675.field_16237.method_1444();
    }

    public boolean method_1417(int keyCode, int scanCode) {
        return !method_1415() && keyCode == code;
    }

    /** What the Controls screen does. */
    public void bind(int code) {
        this.code = code;
    }

    /** A press of this key with no screen open. */
    public void press(int keyCode) {
        if (method_1417(keyCode, 0)) {
            presses++;
        }
    }

    @Override
    public String toString() {
        return class_2561.method_43471(key) + " (" + class_2561.method_43471(category) + ") = " + code;
    }
}
