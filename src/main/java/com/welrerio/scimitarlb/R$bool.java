package com.welrerio.scimitarlb;

/**
 * Bool ids use type 0x05, so 2131034112 is 0x7F050000. getBoolean may return a different value per
 * device configuration.
 */
public final class R$bool {
    public static final int abs__action_bar_embed_tabs = 2131034112;
    public static final int abs__action_bar_expanded_action_views_exclusive = 2131034114;
    public static final int abs__config_actionMenuItemAllCaps = 2131034116;
    public static final int abs__config_allowActionMenuItemTextWithIcon = 2131034117;
    public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 2131034115;
    public static final int abs__split_action_bar_is_narrow = 2131034113;
}
