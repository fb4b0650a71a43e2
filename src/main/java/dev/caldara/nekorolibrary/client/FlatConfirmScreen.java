/*
 * Wraps the text to the dialog width in init, sizes a centred box from the line count, and sets
 * yes and no buttons along its bottom. The title and wrapped lines are drawn in the background
 * pass. Neither button closes the screen itself, so the answer consumer must decide what shows
 * next.
 */
package dev.caldara.nekorolibrary.client;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5244;
import net.minecraft.class_5481;

/**
 * Two-button confirmation dialog in the flat style; the choice goes to {@code answer},
 * and closing the screen counts as "no".
 */
public class FlatConfirmScreen extends class_437 {
    /**
     * Dialog width; text wraps at W - 16.
     */
    private static final int W = 240;

    private final BooleanConsumer answer;
    private final class_2561 text;
    private List<class_5481> lines = List.of();

    public FlatConfirmScreen(BooleanConsumer answer, class_2561 title, class_2561 text) {
        super(title);
        this.answer = answer;
        this.text = text;
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    /**
     * 30 for the title, 10 per line and 28 for the buttons; 2 lines give 78.
     */
    private int boxH() {
        return 30 + lines.size() * 10 + 28;
    }

    @Override
    protected void method_25426() {
        // Lines are wrapped here, so boxH counts no lines before init.
        this.lines = this.field_22793.method_1728(this.text, W - 16);
        int top = (this.field_22790 - this.boxH()) / 2;
        // Buttons sit 24 above the box bottom, leaving 8 under their 16-pixel height.
        int y = top + this.boxH() - 24;

        // Two 80-wide buttons 4 pixels apart, centred: -82 to -2 and +2 to +82.
        this.method_37063(new FlatButton(this.field_22789 / 2 - 82, y, 80, 16, class_5244.field_24336, b -> this.answer.accept(true)));
        this.method_37063(new FlatButton(this.field_22789 / 2 + 2, y, 80, 16, class_5244.field_24337, b -> this.answer.accept(false)));
    }

    @Override
    public void method_25419() {
        this.answer.accept(false);
    }

    @Override
    public void method_25420(class_332 g, int mouseX, int mouseY, float partialTick) {
        super.method_25420(g, mouseX, mouseY, partialTick);

        // Same top as init, so the box lines up with the buttons.
        int top = (this.field_22790 - this.boxH()) / 2;
        int left = (this.field_22789 - W) / 2;
        FlatButton.box(g, FlatButton.DIALOG, left, top, W, this.boxH());
        g.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, top + 10, 0xFFFFFF);
        // Lines start 26 below the top and step 10, matching the 30 reserved in boxH.
        int y = top + 26;
        for (class_5481 line : this.lines) {
            g.method_35719(this.field_22793, line, this.field_22789 / 2, y, 0xC0C0C0);
            y += 10;
        }
    }
}
