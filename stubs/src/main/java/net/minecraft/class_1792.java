// Stand-in for Minecraft's Item (class_1792): just its id.
package net.minecraft;

public record class_1792(String id) {
}
