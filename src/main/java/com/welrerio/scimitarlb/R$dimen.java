package com.welrerio.scimitarlb;

/**
 * Dimension ids use type 0x07. abs__config_prefDialogWidth, 2131165184, is 0x7F070000, and
 * padding, 2131165210, is 0x7F07001A.
 */
public final class R$dimen {
    public static final int abs__action_bar_default_height = 2131165185;
    public static final int abs__action_bar_icon_vertical_padding = 2131165186;
    public static final int abs__action_bar_subtitle_bottom_margin = 2131165190;
    public static final int abs__action_bar_subtitle_text_size = 2131165188;
    public static final int abs__action_bar_subtitle_top_margin = 2131165189;
    public static final int abs__action_bar_title_text_size = 2131165187;
    public static final int abs__action_button_min_width = 2131165191;
    public static final int abs__config_prefDialogWidth = 2131165184;
    public static final int abs__dialog_min_width_major = 2131165197;
    public static final int abs__dialog_min_width_minor = 2131165198;
    public static final int abs__dropdownitem_icon_width = 2131165194;
    public static final int abs__dropdownitem_text_padding_left = 2131165192;
    public static final int abs__dropdownitem_text_padding_right = 2131165193;
    public static final int abs__search_view_preferred_width = 2131165196;
    public static final int abs__search_view_text_min_width = 2131165195;
    public static final int expander_margin_right = 2131165207;
    public static final int margin = 2131165203;
    public static final int padding = 2131165210;
    public static final int text_margin_1 = 2131165208;
    public static final int text_margin_2 = 2131165209;
    public static final int text_ui_margin = 2131165206;
    public static final int ui_margin = 2131165204;
    public static final int ui_margin_all = 2131165205;
    public static final int viewpage_tab_item_margin4 = 2131165199;
    public static final int viewpage_tab_item_padding2 = 2131165200;
    public static final int viewpage_tab_item_padding4 = 2131165201;
    public static final int viewpage_tab_item_padding8 = 2131165202;
}
