package com.telsatix.moderntrainparts.enums;

/**
 * Container colours in alphabetical order; a colour's id is its index, as stored in the block
 * state's colour property.
 */
public enum ContainerColors {
    BLACK, BLUE, BROWN, CYAN, GRAY, GREEN, LIGHT_BLUE, LIGHT_GRAY,
    LIME, MAGENTA, ORANGE, PINK, PURPLE, RED, WHITE, YELLOW;

    public Integer get() {
        return ordinal();
    }

    public static ContainerColors valueOfId(int id) {
        return values()[id];
    }
}
