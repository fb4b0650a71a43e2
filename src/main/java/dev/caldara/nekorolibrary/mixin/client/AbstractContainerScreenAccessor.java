package dev.caldara.nekorolibrary.mixin.client;

import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Exposes the left and top position of container screens for the overlay. */
@Mixin(class_465.class)
public interface AbstractContainerScreenAccessor {

    /**
     * The nekorolibrary$ prefix avoids clashes with same-named methods from other mixins.
     */
    @Accessor("field_2776")
    int nekorolibrary$leftPos();

    @Accessor("field_2800")
    int nekorolibrary$topPos();
}
