package com.welrerio.scimitarlb;

/**
 * Style and theme resource IDs, regenerated from the style resources on each build. Like the
 * string IDs, they are inlined as compile-time constants into every class that reads them. All of
 * them are used by setTheme() or as defStyle arguments and must refer to entries in the compiled
 * resource table.
 */
public final class R$style {
    public static final int ActionBarStyleWelrerio = 2131361918;
    public static final int ActionBarTitleStyleWelrerio = 2131361919;
    /**
     * This is the highest ID in the class: 2131361928 = 0x7F0A0088, entry 0x88 = 136. The lowest
     * is Widget at 0x7F0A0000. That gives 137 entries with no gap, and one field for each.
     */
    public static final int ActivityDialogThemeWelrerio = 2131361928;
    public static final int AppIconWelrerio = 2131361891;
    public static final int AppThemeWelrerio = 2131361926;
    public static final int BottomWelrerio = 2131361884;
    public static final int BottomButtonWelrerio = 2131361886;
    public static final int ButtonStyleWelrerio = 2131361915;
    public static final int CheckBoxStyleWelrerio = 2131361887;
    public static final int DialogThemeStyleWelrerio = 2131361924;
    public static final int DialogTitleStyleWelrerio = 2131361920;
    public static final int DialogWindowTitleWelrerio = 2131361921;
    public static final int FirstLineRightTextView = 2131361916;
    public static final int InBottomButtonWelrerio = 2131361885;
    public static final int InListChildButtonImgWelrerio = 2131361908;
    public static final int InListChildButtonTextWelrerio = 2131361909;
    public static final int ListChildButtonWelrerio = 2131361906;
    public static final int ListChildButtonLastWelrerio = 2131361907;
    public static final int ListChildDividerWelrerio = 2131361902;
    public static final int ListChildStyleWelrerio1 = 2131361901;
    public static final int ListChildStyleWelrerio1Button = 2131361904;
    public static final int ListChildStyleWelrerio2 = 2131361905;
    public static final int ListChildTextWelrerio = 2131361903;
    public static final int ListItemWelrerio = 2131361890;
    public static final int ListItemTextWelrerio = 2131361892;
    public static final int ListSeparatorTextViewStyleWelrerio = 2131361917;
    public static final int MainThemeWelrerio = 2131361925;
    public static final int OneLineWelrerio = 2131361894;
    public static final int OneLineLeftTextWelrerio = 2131361895;
    public static final int OneLineRightTextWelrerio = 2131361896;
    public static final int OneTextWelrerio = 2131361893;
    public static final int PinnedListItemWelrerio = 2131361888;
    public static final int PinnedListItemTitleWelrerio = 2131361889;
    public static final int PreferenceCategoryWelrerio = 2131361922;
    public static final int PreferenceCategoryTitleWelrerio = 2131361923;
    public static final int QuickContactBadgeRightWelrerio = 2131361914;
    public static final int ScrollViewChildWelrerio = 2131361911;
    public static final int ScrollViewChildScrollWelrerio = 2131361913;
    public static final int ScrollViewChildTextViewWelrerio = 2131361912;
    public static final int ScrollViewEdgeEffect = 2131361910;
    public static final int SettingsThemeWelrerio = 2131361927;
    /**
     * Field names are the resource names with each dot turned into an underscore. Name-based
     * lookups, such as Resources.getIdentifier with type "style", need the dotted resource name,
     * not this field name. A field that already has several underscores cannot be turned back into
     * its resource name by changing underscores to dots.
     */
    public static final int Sherlock___TextAppearance_Small = 2131361862;
    public static final int Sherlock___Theme = 2131361873;
    public static final int Sherlock___Theme_DarkActionBar = 2131361875;
    public static final int Sherlock___Theme_Light = 2131361874;
    public static final int Sherlock___Widget_ActionBar = 2131361793;
    public static final int Sherlock___Widget_ActionMode = 2131361814;
    public static final int Sherlock___Widget_ActivityChooserView = 2131361822;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131361833;
    public static final int Sherlock___Widget_Holo_ListView = 2131361830;
    public static final int Sherlock___Widget_Holo_Spinner = 2131361827;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131361843;
    public static final int TextAppearanceWelrerio = 2131361883;
    public static final int TextAppearance_Sherlock = 2131361866;
    public static final int TextAppearance_Sherlock_Light_SearchResult = 2131361870;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131361872;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131361871;
    public static final int TextAppearance_Sherlock_Light_Small = 2131361864;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131361857;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131361859;
    public static final int TextAppearance_Sherlock_SearchResult = 2131361867;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131361869;
    public static final int TextAppearance_Sherlock_SearchResult_Title = 2131361868;
    public static final int TextAppearance_Sherlock_Small = 2131361863;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131361846;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131361849;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131361850;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131361847;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131361848;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131361853;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131361854;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131361851;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131361852;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131361865;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131361861;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131361855;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131361856;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131361858;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131361860;
    /**
     * In the dotted resource name, a style whose parent is not declared inherits from the style
     * named by its prefix. Renaming a prefix therefore changes the parent of every style that
     * extends it. The underscores in these field names mirror that chain only for names that
     * already had dots.
     */
    public static final int Theme_Sherlock = 2131361876;
    public static final int Theme_Sherlock_Light = 2131361877;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131361878;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131361880;
    public static final int Theme_Sherlock_NoActionBar = 2131361879;
    public static final int TwoLineWelrerio = 2131361898;
    public static final int TwoLineLeftTextWelrerio = 2131361899;
    public static final int TwoLineRightTextWelrerio = 2131361900;
    public static final int TwoTextWelrerio = 2131361897;
    public static final int ViewPageTabWelrerio = 2131361881;
    public static final int ViewPageTextTabWelrerio = 2131361882;
    /**
     * This is the first style entry, 2131361792 = 0x7F0A0000. The type byte 0x0A places every ID
     * in this class apart from the string IDs (type 0x09) and the menu ID (type 0x0C). A style ID
     * passed where a string ID is expected therefore fails to resolve instead of showing the wrong
     * text.
     */
    public static final int Widget = 2131361792;
    public static final int Widget_Sherlock_ActionBar = 2131361794;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131361795;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131361802;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131361805;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131361799;
    public static final int Widget_Sherlock_ActionButton = 2131361808;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131361810;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131361812;
    public static final int Widget_Sherlock_ActionMode = 2131361815;
    public static final int Widget_Sherlock_ActivityChooserView = 2131361823;
    public static final int Widget_Sherlock_Button_Small = 2131361825;
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131361834;
    public static final int Widget_Sherlock_Light_ActionBar = 2131361796;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131361797;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131361798;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131361803;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131361804;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131361806;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131361807;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131361800;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131361801;
    public static final int Widget_Sherlock_Light_ActionButton = 2131361809;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131361811;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131361813;
    public static final int Widget_Sherlock_Light_ActionMode = 2131361816;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131361817;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131361824;
    public static final int Widget_Sherlock_Light_Button_Small = 2131361826;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131361835;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131361819;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131361832;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131361821;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131361837;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131361839;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131361841;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131361845;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131361829;
    public static final int Widget_Sherlock_ListPopupWindow = 2131361818;
    public static final int Widget_Sherlock_ListView_DropDown = 2131361831;
    public static final int Widget_Sherlock_PopupMenu = 2131361820;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131361836;
    public static final int Widget_Sherlock_ProgressBar = 2131361838;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131361840;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131361844;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131361828;
    /**
     * Styles can shift to new entry numbers between builds, just like strings. Keep a saved or
     * persisted theme choice as a name or as an app-defined key, not as one of these ints.
     */
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131361842;
}
