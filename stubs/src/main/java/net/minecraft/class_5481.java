// Stand-in for Minecraft's OrderedText (class_5481): one line of resolved text.
package net.minecraft;

public record class_5481(String string) {
}
