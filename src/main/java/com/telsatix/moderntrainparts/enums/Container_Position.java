package com.telsatix.moderntrainparts.enums;

import java.util.Locale;

import net.minecraft.util.StringRepresentable;

/**
 * Where a block sits in a container's 3x3 face; NONE for a block not part of one.
 */
public enum Container_Position implements StringRepresentable {
    NONE, CENTER, CENTER_LEFT, CENTER_RIGHT, TOP_LEFT, TOP_CENTER, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT;

    @Override
    public String m_7912_() {
        return name().toLowerCase(Locale.ROOT);
    }
}
