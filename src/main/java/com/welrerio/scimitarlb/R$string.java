package com.welrerio.scimitarlb;

/**
 * String resource IDs, regenerated from the string resources on each build. Each value must match
 * an entry in the compiled resource table, so a hand edit points at another string or at none.
 * These are static final ints, so javac copies them into every class that reads them. Any class
 * not rebuilt after a change keeps the old number.
 */
public final class R$string {
    /**
     * Fields are sorted by name, not by ID. Order here says nothing about entry order.
     */
    public static final int UMContentTooLong = 2131296337;
    public static final int UMDeleteFeedback = 2131296358;
    public static final int UMDeleteMsg = 2131296360;
    public static final int UMDeleteThread = 2131296356;
    public static final int UMEmptyFbNotAllowed = 2131296336;
    public static final int UMFbList_ListItem_State_Fail = 2131296341;
    public static final int UMFbList_ListItem_State_ReSend = 2131296338;
    public static final int UMFbList_ListItem_State_Resending = 2131296340;
    public static final int UMFbList_ListItem_State_Sending = 2131296339;
    public static final int UMFb_Atom_State_Fail = 2131296342;
    public static final int UMFb_Atom_State_Resending = 2131296344;
    public static final int UMFb_Atom_State_Sending = 2131296343;
    public static final int UMFeedbackContent = 2131296349;
    public static final int UMFeedbackConversationTitle = 2131296347;
    public static final int UMFeedbackGoBack = 2131296351;
    public static final int UMFeedbackGotIt = 2131296352;
    public static final int UMFeedbackListTitle = 2131296346;
    public static final int UMFeedbackSeeDetail = 2131296353;
    public static final int UMFeedbackSummit = 2131296350;
    public static final int UMFeedbackTitle = 2131296348;
    public static final int UMFeedbackUmengTitle = 2131296345;
    public static final int UMNewReplyAlertTitle = 2131296355;
    public static final int UMNewReplyFlick = 2131296361;
    public static final int UMNewReplyHint = 2131296363;
    public static final int UMNewReplyTitle = 2131296362;
    public static final int UMResendFeedback = 2131296359;
    public static final int UMViewFeedback = 2131296357;
    public static final int UMViewThread = 2131296354;
    /**
     * This is the lowest ID in the class: 2131296256 = 0x7F090000, which is package 0x7F, type
     * 0x09 (strings), entry 0x0000. The top byte 0x7F is below 0x80, so every ID here is a
     * positive int.
     */
    public static final int abs__action_bar_home_description = 2131296256;
    public static final int abs__action_bar_up_description = 2131296257;
    public static final int abs__action_menu_overflow_description = 2131296258;
    public static final int abs__action_mode_done = 2131296259;
    public static final int abs__activity_chooser_view_see_all = 2131296260;
    public static final int abs__activitychooserview_choose_application = 2131296261;
    public static final int abs__searchview_description_clear = 2131296266;
    public static final int abs__searchview_description_query = 2131296265;
    public static final int abs__searchview_description_search = 2131296264;
    public static final int abs__searchview_description_submit = 2131296267;
    public static final int abs__searchview_description_voice = 2131296268;
    public static final int abs__shareactionprovider_share_with = 2131296262;
    public static final int abs__shareactionprovider_share_with_application = 2131296263;
    public static final int about_title = 2131296288;
    public static final int app_name = 2131296283;
    public static final int app_upgrade_downloading = 2131296318;
    public static final int app_upgrade_frequency = 2131296320;
    public static final int button_item_cancel = 2131296282;
    public static final int button_item_ok = 2131296281;
    public static final int dialog_title_feed_back = 2131296273;
    public static final int feed_back_app_name = 2131296276;
    public static final int feed_back_build_type = 2131296280;
    public static final int feed_back_content = 2131296272;
    public static final int feed_back_device_model = 2131296277;
    public static final int feed_back_firmware_version = 2131296278;
    public static final int feed_back_kernel_version = 2131296279;
    public static final int feed_back_sub = 2131296271;
    public static final int menu_evaluate = 2131296274;
    public static final int menu_feed_back = 2131296270;
    public static final int menu_select_all = 2131296284;
    public static final int menu_select_none = 2131296285;
    public static final int menu_share = 2131296275;
    public static final int menu_version_history_item = 2131296269;
    public static final int p_summary_auto_check_update_off = 2131296295;
    public static final int p_summary_auto_check_update_on = 2131296294;
    public static final int p_summary_check_update_only_wifi_off = 2131296326;
    public static final int p_summary_check_update_only_wifi_on = 2131296325;
    public static final int p_title_app_upgrade = 2131296290;
    public static final int p_title_auto_check_update = 2131296293;
    public static final int p_title_check_update = 2131296291;
    public static final int p_title_check_update_frequency = 2131296296;
    public static final int p_title_check_update_only_wifi = 2131296324;
    public static final int p_title_current_version = 2131296292;
    public static final int toast_low_memory = 2131296287;
    public static final int toast_startactivity_error = 2131296286;
    /**
     * All 108 fields share the 0x7F09 prefix and together fill entries 0x0000 to 0x006B with no
     * gap. Adding or removing a string can renumber the entries after it, so never store these IDs
     * anywhere that must outlive a build. Store the resource name instead.
     */
    public static final int umeng_common_action_cancel = 2131296332;
    public static final int umeng_common_action_continue = 2131296331;
    public static final int umeng_common_action_info_exist = 2131296328;
    public static final int umeng_common_action_pause = 2131296330;
    public static final int umeng_common_download_failed = 2131296335;
    public static final int umeng_common_download_notification_prefix = 2131296333;
    public static final int umeng_common_info_interrupt = 2131296329;
    public static final int umeng_common_network_break_alert = 2131296334;
    public static final int upgrade_auto_check = 2131296319;
    public static final int upgrade_btn_download = 2131296317;
    public static final int upgrade_btn_giveup = 2131296316;
    public static final int upgrade_content_msg = 2131296309;
    public static final int upgrade_downloading = 2131296299;
    public static final int upgrade_get_version_info = 2131296298;
    public static final int upgrade_hold = 2131296297;
    public static final int upgrade_info_title = 2131296300;
    public static final int upgrade_label_content_size = 2131296315;
    public static final int upgrade_label_current_version_no = 2131296310;
    public static final int upgrade_label_newest_version_no = 2131296313;
    public static final int upgrade_label_query_frequency = 2131296322;
    public static final int upgrade_label_setting_query_frequency = 2131296323;
    public static final int upgrade_label_update_content = 2131296314;
    public static final int upgrade_label_update_setting = 2131296321;
    public static final int upgrade_notification_download_update = 2131296312;
    public static final int upgrade_notification_found_newer = 2131296311;
    public static final int upgrade_toast_already_newest = 2131296301;
    public static final int upgrade_toast_connection_broken = 2131296306;
    public static final int upgrade_toast_create_file_exception = 2131296307;
    public static final int upgrade_toast_download_file_failed = 2131296305;
    public static final int upgrade_toast_grant_permission_exception = 2131296308;
    public static final int upgrade_toast_net_exception = 2131296303;
    public static final int upgrade_toast_no_data_connection = 2131296302;
    public static final int upgrade_toast_save_traffic_warnning = 2131296327;
    public static final int upgrade_toast_update_failed = 2131296304;
    /**
     * A string's ID gives no access to its text without a Context. Resolve it with getString() or
     * getText(), which pick the text for the current locale.
     */
    public static final int version_history_title = 2131296289;
}
