// Stand-in for Minecraft's TextRenderer (class_327): 6 pixels a character, lines wrapped at spaces.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_327 {
    /**
     * Every character is 6 wide, so "abc" is 18, unlike Minecraft's per-glyph widths.
     */
    public int getWidth(String text) {
        return text.length() * 6;
    }

    public List<class_5481> method_1728(class_2561 text, int width) {
        List<class_5481> lines = new ArrayList<>();
        String line = "";
        for (String word : text.getString().split(" ", -1)) {
            String joined = line.isEmpty() ? word : line + " " + word;
            if (!line.isEmpty() && getWidth(joined) > width) {
                lines.add(new class_5481(line));
                joined = word;
            }
            line = joined;
        }
        lines.add(new class_5481(line));
        return lines;
    }
}
