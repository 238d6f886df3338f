package com.welrerio.scimitarlb;

/**
 * Color ids use type 0x06, so window_bg, 2131099654, is 0x7F060006. These are ids, not ARGB
 * values. Pass them through getColor first, because the raw id used as a color would draw with
 * alpha 0x7F.
 */
public final class R$color {
    public static final int abs__background_holo_dark = 2131099648;
    public static final int abs__background_holo_light = 2131099649;
    public static final int abs__bright_foreground_disabled_holo_dark = 2131099652;
    public static final int abs__bright_foreground_disabled_holo_light = 2131099653;
    public static final int abs__bright_foreground_holo_dark = 2131099650;
    public static final int abs__bright_foreground_holo_light = 2131099651;
    public static final int abs__primary_text_disable_only_holo_dark = 2131099655;
    public static final int abs__primary_text_disable_only_holo_light = 2131099656;
    public static final int abs__primary_text_holo_dark = 2131099657;
    public static final int abs__primary_text_holo_light = 2131099658;
    public static final int primary_text_light = 2131099659;
    public static final int window_bg = 2131099654;
}
