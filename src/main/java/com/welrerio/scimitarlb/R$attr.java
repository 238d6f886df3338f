package com.welrerio.scimitarlb;

/**
 * Attribute ids use type byte 0x01 under package 0x7F, so titleTextStyle, 2130771968, is
 * 0x7F010000, entry 0.
 */
public final class R$attr {
    /**
     * These ids name theme attributes, not values. Resolve them against a Theme with
     * resolveAttribute or obtainStyledAttributes, because one id yields different values under
     * different themes.
     */
    public static final int actionBarDivider = 2130771980;
    public static final int actionBarItemBackground = 2130771981;
    public static final int actionBarSize = 2130772115;
    public static final int actionBarSplitStyle = 2130771978;
    public static final int actionBarStyle = 2130772113;
    public static final int actionBarTabBarStyle = 2130771975;
    public static final int actionBarTabStyle = 2130771974;
    public static final int actionBarTabTextStyle = 2130771976;
    public static final int actionBarWidgetTheme = 2130771979;
    public static final int actionButtonStyle = 2130772021;
    public static final int actionDropDownStyle = 2130772020;
    public static final int actionMenuTextAppearance = 2130771982;
    public static final int actionMenuTextColor = 2130771983;
    public static final int actionModeBackground = 2130772114;
    public static final int actionModeCloseButtonStyle = 2130771985;
    public static final int actionModeCloseDrawable = 2130771987;
    public static final int actionModePopupWindowStyle = 2130771989;
    public static final int actionModeShareDrawable = 2130771988;
    public static final int actionModeSplitBackground = 2130771986;
    public static final int actionModeStyle = 2130771984;
    public static final int actionOverflowButtonStyle = 2130771977;
    public static final int actionSpinnerItemStyle = 2130772025;
    public static final int activatedBackgroundIndicator = 2130772033;
    public static final int activityChooserViewStyle = 2130772032;
    public static final int background = 2130771970;
    public static final int backgroundSplit = 2130771971;
    public static final int backgroundStacked = 2130772041;
    public static final int buttonStyleSmall = 2130771990;
    /**
     * Attributes named color_* hold whatever the active theme assigns. Passing the attribute id
     * where a color or color resource id is expected reads the wrong thing.
     */
    public static final int color_0_green = 2130772099;
    public static final int color_1_yellow = 2130772100;
    public static final int color_2_read = 2130772101;
    public static final int color_btn_text_color = 2130772096;
    public static final int color_dialog_title_color = 2130772104;
    public static final int color_oneline_text_color = 2130772097;
    public static final int color_twoline_text_color = 2130772098;
    public static final int customNavigationLayout = 2130772042;
    public static final int displayOptions = 2130772036;
    public static final int divider = 2130771973;
    public static final int dividerVertical = 2130772019;
    /**
     * Attributes named dp_* are read through the theme. Take the size from the returned
     * TypedArray, such as getDimensionPixelSize, rather than from this id.
     */
    public static final int dp_preference_fragment_list_padding = 2130772105;
    public static final int dp_quickcontact_badge_margin16 = 2130772092;
    public static final int dropDownHintAppearance = 2130772034;
    public static final int dropDownListViewStyle = 2130772022;
    public static final int dropdownListPreferredItemHeight = 2130772024;
    public static final int expandActivityOverflowButtonDrawable = 2130772057;
    public static final int headerBackground = 2130772051;
    public static final int height = 2130771972;
    public static final int homeAsUpIndicator = 2130772116;
    public static final int homeLayout = 2130772043;
    public static final int horizontalDivider = 2130772049;
    public static final int icon = 2130772039;
    public static final int iconifiedByDefault = 2130772058;
    /**
     * Attributes named img_* resolve to a drawable reference only through the theme. The id itself
     * is not a drawable resource id and gives a different lookup if passed to getDrawable.
     */
    public static final int img_bottom_preference_bg = 2130772109;
    public static final int img_description_bg = 2130772095;
    public static final int img_list_item_expand_child_bg = 2130772103;
    public static final int img_list_item_expand_group_bg = 2130772102;
    public static final int img_list_multichoice_bg = 2130772094;
    public static final int img_middle_preference_bg = 2130772108;
    public static final int img_one_preference_bg = 2130772110;
    public static final int img_preference_fragment_bg = 2130772106;
    public static final int img_preference_more = 2130772111;
    public static final int img_top_preference_bg = 2130772107;
    public static final int indeterminateProgressStyle = 2130772045;
    public static final int initialActivityCount = 2130772056;
    public static final int itemBackground = 2130772052;
    public static final int itemIconDisabledAlpha = 2130772054;
    public static final int itemPadding = 2130772047;
    public static final int itemTextAppearance = 2130772048;
    public static final int listChoiceBackgroundIndicator = 2130772120;
    public static final int listPopupWindowStyle = 2130772031;
    public static final int listPreferredItemHeightSmall = 2130772013;
    public static final int listPreferredItemPaddingLeft = 2130772014;
    public static final int listPreferredItemPaddingRight = 2130772015;
    public static final int logo = 2130772040;
    public static final int navigationMode = 2130772035;
    public static final int popupMenuStyle = 2130772023;
    public static final int preserveIconSpacing = 2130772055;
    public static final int progressBarPadding = 2130772046;
    public static final int progressBarStyle = 2130772044;
    public static final int queryHint = 2130772059;
    public static final int searchAutoCompleteTextView = 2130771999;
    public static final int searchDropdownBackground = 2130772000;
    public static final int searchResultListItemHeight = 2130772010;
    public static final int searchViewCloseIcon = 2130772001;
    public static final int searchViewEditQuery = 2130772005;
    public static final int searchViewEditQueryBackground = 2130772006;
    public static final int searchViewGoIcon = 2130772002;
    public static final int searchViewSearchIcon = 2130772003;
    public static final int searchViewTextField = 2130772007;
    public static final int searchViewTextFieldRight = 2130772008;
    public static final int searchViewVoiceIcon = 2130772004;
    public static final int selectableItemBackground = 2130772118;
    public static final int selectedWeekBackgroundColor = 2130772119;
    public static final int spinnerDropDownItemStyle = 2130771998;
    public static final int spinnerItemStyle = 2130771997;
    public static final int style_app_icon = 2130772069;
    public static final int style_bottom = 2130772062;
    public static final int style_bottom_button = 2130772064;
    public static final int style_checkbox = 2130772065;
    public static final int style_child_list_button = 2130772084;
    public static final int style_child_list_button_img = 2130772086;
    public static final int style_child_list_button_last = 2130772085;
    public static final int style_child_list_button_text = 2130772087;
    public static final int style_child_list_divider = 2130772082;
    public static final int style_child_list_item1 = 2130772079;
    public static final int style_child_list_item1_button = 2130772080;
    public static final int style_child_list_item2 = 2130772081;
    public static final int style_child_list_text = 2130772083;
    public static final int style_inbottom_button = 2130772063;
    public static final int style_list_item = 2130772068;
    public static final int style_list_item_oneline = 2130772072;
    public static final int style_list_item_onelinelefttext = 2130772073;
    public static final int style_list_item_onelinerighttext = 2130772074;
    public static final int style_list_item_onetext = 2130772071;
    public static final int style_list_item_text = 2130772070;
    public static final int style_list_item_twoline = 2130772076;
    public static final int style_list_item_twolinelefttext = 2130772077;
    public static final int style_list_item_twolinerighttext = 2130772078;
    public static final int style_list_item_twotext = 2130772075;
    public static final int style_pinnedlist_item = 2130772066;
    public static final int style_pinnedlist_item_title = 2130772067;
    public static final int style_preferencecategory_title = 2130772112;
    public static final int style_quickcontact_badge_right = 2130772093;
    public static final int style_scrollview_child = 2130772089;
    public static final int style_scrollview_child_textview = 2130772090;
    public static final int style_scrollview_childscroll = 2130772091;
    public static final int style_scrollview_edge = 2130772088;
    public static final int style_viewpage_tab = 2130772060;
    public static final int style_viewpage_text_tab = 2130772061;
    public static final int subtitle = 2130772038;
    public static final int subtitleTextStyle = 2130771969;
    public static final int textAppearanceLargePopupMenu = 2130771992;
    public static final int textAppearanceListItemSmall = 2130772016;
    public static final int textAppearanceSearchResultSubtitle = 2130772012;
    public static final int textAppearanceSearchResultTitle = 2130772011;
    public static final int textAppearanceSmall = 2130771994;
    public static final int textAppearanceSmallPopupMenu = 2130771993;
    public static final int textColorPrimary = 2130771995;
    public static final int textColorPrimaryDisableOnly = 2130771996;
    public static final int textColorPrimaryInverse = 2130772117;
    public static final int textColorSearchUrl = 2130772009;
    public static final int title = 2130772037;
    public static final int titleTextStyle = 2130771968;
    public static final int verticalDivider = 2130772050;
    public static final int windowActionBar = 2130772027;
    public static final int windowActionBarOverlay = 2130772028;
    public static final int windowActionModeOverlay = 2130772029;
    public static final int windowAnimationStyle = 2130772053;
    public static final int windowContentOverlay = 2130771991;
    public static final int windowMinWidthMajor = 2130772017;
    public static final int windowMinWidthMinor = 2130772018;
    public static final int windowNoTitle = 2130772026;
    public static final int windowSplitActionBar = 2130772030;
}
