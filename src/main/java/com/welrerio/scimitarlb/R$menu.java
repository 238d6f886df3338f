package com.welrerio.scimitarlb;

/**
 * Menu resource IDs, regenerated from the resources on each build. Its value 0x7F0C000C is package
 * 0x7F, type 0x0C, entry 0x000C.
 */
public final class R$menu {
    public static final int option_multi_choicemode = 2131492876;
}
