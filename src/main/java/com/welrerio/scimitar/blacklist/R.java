package com.welrerio.scimitar.blacklist;

public final class R
{
    public static final class integer
    {
        // resources for: abs__max_action_buttons
        public final static int abs__max_action_buttons = 0x7f080000;
    }

    public static final class array
    {
        public final static int blklst_blacklist_block_types = 0x7f0b0006;
        public final static int blklst_blacklist_block_types_with_settings = 0x7f0b0007;
        public final static int blklst_block_type_names = 0x7f0b0008;
        public final static int blacklist_peroid = 0x7f0b0005;
        public final static int blockingType = 0x7f0b0009;
    }

    public static final class drawable
    {
        public final static int blacklist_common_icon_head = 0x7f020072;
        public final static int blacklist_ic_contact_call_log_unsigned = 0x7f020073;
        public final static int blacklist_ic_in_call_sip_calllog = 0x7f020074;
        public final static int blacklist_ic_unsigned_call_log = 0x7f020075;
        public final static int blacklist_call_log = 0x7f020076;
        public final static int blacklist_call_log_unselected = 0x7f020077;
        public final static int blacklist_message_log = 0x7f020078;
        public final static int blacklist_message_log_unselected = 0x7f020079;
        public final static int image_message_empty = 0x7f0200a1;
        public final static int blacklist_listitem_blacklist4 = 0x7f02007a;
        public final static int blacklist_listitem_blacklist4_unselected = 0x7f02007b;
        public final static int blacklist_listitem_whitelist2 = 0x7f02007c;
        public final static int blacklist_listitem_whitelist2_unselected = 0x7f02007d;
        public final static int ic_empty_block_log = 0x7f02007e;
        public final static int ic_empty_call_log = 0x7f020094;
        public final static int ic_empty_contacts = 0x7f020095;
        public final static int ic_empty_recent_list = 0x7f020096;
        public final static int ic_empty_blacklist = 0x7f020097;
        public final static int image_keyword_empty = 0x7f02009b;
        public final static int no_white_list = 0x7f02009e;
        public final static int ic_status_black_number = 0x7f0200b6;
        public final static int ic_status_intercepted_phone = 0x7f0200b7;
        public final static int ic_status_intercepted_sms = 0x7f0200b8;
        public final static int ic_status_intercepted_mms = 0x7f0200b9;
    }

    public static final class id
    {
        // actionbar id
        public final static int abs__action_bar_subtitle = 0x7f040011;
        public final static int abs__action_mode_close_button = 0x7f040014;
        public final static int abs__activity_chooser_view_content = 0x7f040015;
        public final static int abs__checkbox = 0x7f04001c;
        public final static int abs__default_activity_button = 0x7f040018;
        public final static int abs__expand_activities_button = 0x7f040016;
        public final static int abs__icon = 0x7f04001a;
        public final static int abs__image = 0x7f040017;
        public final static int abs__list_item = 0x7f040019;
        public final static int abs__progress_circular = 0x7f04000d;
        public final static int abs__progress_horizontal = 0x7f04000e;
        public final static int abs__shortcut = 0x7f04001e;
        public final static int abs__title = 0x7f04001b;

        public final static int homeAsUp = 0x7f040005;
        public final static int abs__home = 0x7f040009;
        public final static int abs__up = 0x7f04000a;
        public final static int abs__search_badge = 0x7f040028;
        public final static int abs__imageButton = 0x7f040012;

        public final static int abs__action_bar = 0x7f040020;
        public final static int abs__action_bar_container = 0x7f04001f;

        public final static int abs__search_src_text = 0x7f04002d;
        public final static int abs__search_close_btn = 0x7f04002e;
        public final static int abs__search_plate = 0x7f04002c;

        public static final int activity_fragment = 0x7f040039;
        
        public static final int normal = 0x7f040000;
        public static final int listMode = 0x7f040001;

        public static final int abs__content = 0x7f040022;
        public static final int abs__action_bar_title = 0x7f040010;
        public static final int showHome = 0x7f040004;

        public static final int abs__action_menu_presenter = 0x7f04000c;
        
        public static final int abs__action_mode_bar = 0x7f040025;
        public static final int abs__split_action_bar = 0x7f040023;

        public static final int abs__search_voice_btn = 0x7f040031;
        public static final int useLogo = 0x7f040003;
        public static final int abs__textButton = 0x7f040013;

        public final static int tabMode = 0x7f040002;
        public final static int abs__submit_area = 0x7f04002f;

        // for addcontact
        public final static int addblacklist_number = 0x7f040034;
        public final static int addblacklist_name = 0x7f040035;
        public final static int addblacklist_gridview = 0x7f040036;
        public final static int screen_bottom = 0x7f040033;
        public final static int addblacklist_listview = 0x7f040037;

        // for webview
        public final static int web_view = 0x7f040032;

        public final static int add_blacklist = 0x7f04004c;
        public final static int abs__search_button = 0x7f040029;
        public final static int select_all = 0x7f0400c0;

        public static final int abs__search_bar = 0x7f040027;

        public static final int abs__action_mode_bar_stub = 0x7f040024;
        public static final int abs__search_edit_frame = 0x7f04002a;

        public static final int ab_menu_more = 0x7f04009e;

        public static final int bt_menu = 0x7f0400a5;

        public static final int indicator = 0x7f04003d;

        public static final int edit_query = 0x7f040026;
        public static final int add_keyword = 0x7f04004f;

        public static final int abs__search_go_btn = 0x7f040030;

        // for upgrage
        public static final int dialog_message = 0x7f04003f;
        public static final int dialog_check_ll = 0x7f040040;
        public static final int dialog_check_message = 0x7f040042;

        public static final int item_addblack_from_smsmms = 0x7f040080;
        public static final int sub_menu_savenumber_towhitelist = 0x7f0400ba;
        public static final int sub_menu_feed_back = 0x7f0400af;
        
        public final static int umeng_fb_age_spinner = 0x7f04007d;

        public final static int item_calllog_savenumber_tocontact = 0x7f04008e;
        public final static int item_smsmms_savenumber_towhitelist = 0x7f040093;
        public final static int sub_menu_rm = 0x7f0400a1;
        public final static int wrap_content = 0x7f04000f;
        public final static int currentVersion = 0x7f040044;

        public final static int umeng_common_notification_controller = 0x7f04005f;
        public final static int item_smsmms_savenumber_toblacklist = 0x7f040092;
        public final static int menu_multi_delete = 0x7f0400bf;
        public final static int mLeft = 0x7f040054;
        public final static int item_addwhite_from_smsmms = 0x7f040095;
        public final static int newVersion = 0x7f040046;
        public final static int bt_menu_evaluate = 0x7f0400b6;
        public final static int currentVersionValue = 0x7f040045;
        public final static int item_addwhite_from_calllog = 0x7f040096;
        public final static int bt_menu_savenumber_tocontact = 0x7f0400aa;
        public final static int select_none = 0x7f0400c1;

        public final static int sub_menu_evaluate = 0x7f0400b0;
        public final static int umeng_common_app = 0x7f04005c;
        public final static int bt_menu_about = 0x7f0400b4;
        public final static int sub_menu_edit = 0x7f0400a4;
        public final static int umeng_common_notification = 0x7f040062;

        public final static int avatar = 0x7f040038;
        public final static int bt_menu_rm = 0x7f0400a8;
        public final static int sub_menu_restore_smsmms = 0x7f0400b8;
        public final static int sub_menu_savenumber_tocontact = 0x7f0400a3;

        public final static int item_addblack_from_calllog = 0x7f040081;
        public final static int sub_menu_call = 0x7f04009f;
        public final static int pager = 0x7f04003b;
        public final static int bt_menu_restore_smsmms = 0x7f0400bb;
        public final static int abs__search_mag_icon = 0x7f04002b;
        public final static int sub_menu_sms = 0x7f0400a0;
        public final static int bt_menu_share = 0x7f0400b7;
        public final static int menu_white_call = 0x7f040099;
        public final static int sub_menu_share = 0x7f0400b1;
        public final static int umeng_common_title = 0x7f040063;

        public final static int menu_white_sms = 0x7f04009a;
        public final static int item_addblack_from_input = 0x7f040083;
        public final static int umeng_common_description = 0x7f040064;
        public final static int umeng_common_appIcon = 0x7f04005d;
        public final static int bt_menu_call = 0x7f0400a6;
        public final static int bt_menu_edit = 0x7f0400ab;

        public final static int item_restore_calllog = 0x7f04008b;
        public final static int item_calllog_sms = 0x7f04008a;
        public final static int bt_menu_savenumber_toblacklist = 0x7f0400bc;
        public final static int menu_white_savenumber_tocontact = 0x7f04009c;

        public final static int umeng_fb_content = 0x7f04007c;
        public final static int menu_black_call = 0x7f040084;
        public final static int item_restore_smsmms = 0x7f040091;
        public final static int item_smsmms_sms = 0x7f040090;
        public final static int bt_menu_delete = 0x7f0400b2;

        public final static int abs__action_context_bar = 0x7f040021;
        public final static int item_calllog_savenumber_towhitelist = 0x7f04008d;
        public final static int add_whitelist = 0x7f040050;
        public final static int sub_menu_about = 0x7f0400ae;
        public final static int menu_black_savenumber_towhite = 0x7f040086;
        public final static int item_addwhite_from_contact = 0x7f040097;
        public final static int sub_menu_savenumber_towhite = 0x7f0400a2;
        public final static int item_smsmms_call = 0x7f04008f;
        public final static int bt_menu_savenumber_towhitelist = 0x7f0400bd;
        public final static int item_calllog_call = 0x7f040089;
        public final static int menu_white_savenumber_toblacklist = 0x7f04009b;

        public final static int uprade_msg = 0x7f040043;
        public final static int item_smsmms_savenumber_tocontact = 0x7f040094;
        public final static int menu_black_savenumber_tocontact = 0x7f040087;
        public final static int umeng_fb_editTxtFb = 0x7f04006e;
        public final static int sub_menu_savenumber_toblacklist = 0x7f0400b9;
        public final static int menu_white_edit = 0x7f04009d;

        public final static int mRight = 0x7f040055;
        public final static int disableHome = 0x7f040008;

        public final static int bt_menu_settings = 0x7f0400b3;
        public final static int menu_addto_blacklist = 0x7f0400be;
        
        public final static int updateContentValue = 0x7f04004b;

        public final static int bt_menu_sms = 0x7f0400a7;
        public final static int umeng_common_progress_text = 0x7f04005e;

        public final static int newContent = 0x7f04004a;

        public final static int set_default = 0x7f04005b;

        public final static int contentSize = 0x7f040049;
        public final static int mms_part_text = 0x7f040051;

        public final static int umeng_common_progress_bar = 0x7f040065;

        public final static int menu_black_sms = 0x7f040085;
        public final static int item_addwhite_from_input = 0x7f040098;
        public final static int bt_menu_savenumber_towhite = 0x7f0400a9;

        public final static int abs__action_menu_divider = 0x7f04000b;
        public final static int mms_part_image = 0x7f040052;
        public final static int umeng_common_rich_notification_continue = 0x7f040060;
        public final static int umeng_fb_bottom_sub = 0x7f04006d;
        public final static int umeng_common_rich_notification_cancel = 0x7f040061;

        public final static int ab_menu_delete = 0x7f0400ac;
        public final static int ab_menu_settings = 0x7f0400ad;
        public final static int abs__radio = 0x7f04001d;
        public final static int bt_menu_feed_back = 0x7f0400b5;
        public final static int dialog_check = 0x7f040041;
        public final static int download_mms = 0x7f04003a;
        public final static int fileSize = 0x7f040048;
        public final static int item_addblack_from_contact = 0x7f040082;
        public final static int item_calllog_savenumber_toblacklist = 0x7f04008c;
        public final static int list_empty_image = 0x7f040056;
        public final static int list_empty_text = 0x7f040057;
        public final static int list_load_view = 0x7f04004d;
        public final static int listview = 0x7f04004e;
        public final static int menu_black_edit = 0x7f040088;
        public final static int mms_part_other = 0x7f040053;
        public final static int newVersionValue = 0x7f040047;
        public final static int pager_title_strip = 0x7f04003c;
        public final static int pinnedheader = 0x7f040059;
        public final static int pinnedheader_parent = 0x7f040058;
        public final static int pinnedheader_title = 0x7f04005a;
        public final static int showCustom = 0x7f040007;
        public final static int showTitle = 0x7f040006;
        public final static int umeng_fb_atomLinearLayout = 0x7f040066;
        public final static int umeng_fb_atom_left_margin = 0x7f040067;
        public final static int umeng_fb_atom_right_margin = 0x7f04006b;
        public final static int umeng_fb_atomtxt = 0x7f040069;
        public final static int umeng_fb_btnSendFb = 0x7f04006f;
        public final static int umeng_fb_bubble = 0x7f040068;
        public final static int umeng_fb_conversation_title = 0x7f04006c;
        public final static int umeng_fb_dev_reply = 0x7f040073;
        public final static int umeng_fb_exitBtn = 0x7f040077;
        public final static int umeng_fb_feedbackpreview = 0x7f040072;
        public final static int umeng_fb_gender_spinner = 0x7f04007e;
        public final static int umeng_fb_goback_btn = 0x7f04007a;
        public final static int umeng_fb_imgBtn_submitFb = 0x7f040070;
        public final static int umeng_fb_new_dev_reply_box = 0x7f040076;
        public final static int umeng_fb_new_reply_alert_title = 0x7f040075;
        public final static int umeng_fb_new_reply_notifier = 0x7f040071;
        public final static int umeng_fb_rootId = 0x7f040079;
        public final static int umeng_fb_see_detail_btn = 0x7f040078;
        public final static int umeng_fb_see_list_btn = 0x7f04007b;
        public final static int umeng_fb_stateOrTime = 0x7f04006a;
        public final static int umeng_fb_state_or_date = 0x7f040074;
        public final static int umeng_fb_submit = 0x7f04007f;
        public final static int version_history = 0x7f04003e;

    }

    public static final class layout
    {
        //layout id start
        public final static int fragment_expandablelistview = 0x7f030024;

        public final static int item_blocktype = 0x7f030033;
        public final static int fragment_blacklist = 0x7f030023;

        public final static int fragment_whitelist = 0x7f030028;

        public final static int dialog_blacklist_fragment = 0x7f030021;

        public final static int umeng_fb_list_item = 0x7f030048;
        public final static int dialog_checkupdate = 0x7f030022;
        public final static int abs__action_mode_close_item = 0x7f030007;
        public final static int umeng_fb_send_feedback = 0x7f03004a;
        public final static int abs__list_menu_item_checkbox = 0x7f03000a;

        public final static int item_keyword_group = 0x7f030035;
        public final static int abs__action_menu_item_layout = 0x7f030004;

        public final static int activity_fragment_tab = 0x7f03001d;
        public final static int abs__action_mode_bar = 0x7f030006;
        public final static int activity_fragment_text_tab = 0x7f03001f;

        public final static int abs__action_menu_layout = 0x7f030005;

        // sherlock layout
        public final static int abs__action_bar_title_item = 0x7f030003;
        public final static int abs__activity_chooser_view_list_item = 0x7f030009;

        public final static int item_mms_part = 0x7f030036;

        public final static int abs__screen_action_bar_overlay = 0x7f03000f;

        public final static int abs__action_bar_tab_bar_view = 0x7f030002;
        public final static int activity_addkeyword = 0x7f030017;
        public final static int activity_fragment = 0x7f03001c;

        public final static int activity_blacklist_details_fragment = 0x7f030019;

        public static final int activity_addwhitelist = 0x7f030018;

        public final static int fragment_pinnedheader_listview = 0x7f030027;

        public final static int abs__search_view = 0x7f030013;

        public final static int activity_about = 0x7f030015;
        public final static int umeng_common_download_notification = 0x7f030042;

        public final static int activity_fragment_tab_title = 0x7f03001e;

        public final static int sherlock_spinner_item = 0x7f030041;
        public final static int listview_empty_view = 0x7f03003a;
        public final static int abs__screen_simple = 0x7f030010;
        public final static int screen_bottom = 0x7f03003f;
        public final static int sherlock_spinner_dropdown_item = 0x7f030040;

        public final static int abs__screen_simple_overlay_action_mode = 0x7f030011;

        public final static int abs__action_bar_home = 0x7f030000;

        public final static int preference_category = 0x7f03003e;
        public final static int activity_addblacklist = 0x7f030016;
        public final static int umeng_fb_conversations = 0x7f030046;
        public final static int umeng_fb_conversation = 0x7f030044;

        public final static int activity_blockmessage_details_mms_fragment = 0x7f03001a;

        public final static int abs__simple_dropdown_hint = 0x7f030014;
        
        public final static int fragment_keyword = 0x7f030025;

        public final static int abs__search_dropdown_item_icons_2line = 0x7f030012;

        public final static int item_addfromsmsmms = 0x7f03002b;
        public final static int umeng_fb_conversation_item = 0x7f030045;

        public final static int umeng_fb_conversations_item = 0x7f030047;

        public final static int umeng_fb_atom = 0x7f030043;

        public final static int item_addfromcontact = 0x7f03002a;

        public final static int abs__action_bar_tab = 0x7f030001;
        public final static int abs__activity_chooser_view = 0x7f030008;
        public final static int abs__list_menu_item_icon = 0x7f03000b;
        public final static int abs__list_menu_item_radio = 0x7f03000c;
        public final static int abs__popup_menu_item_layout = 0x7f03000d;
        public final static int abs__screen_action_bar = 0x7f03000e;
        public final static int activity_blockmessage_details_sms_fragment = 0x7f03001b;
        public final static int activity_version_history = 0x7f030020;
        public final static int fragment_listview = 0x7f030026;
        public final static int item_addfromcalllog = 0x7f030029;
        public final static int item_blacklist_child = 0x7f03002c;
        public final static int item_blacklist_group = 0x7f03002d;
        public final static int item_blacklistdetails = 0x7f03002e;
        public final static int item_blockcalllog_child = 0x7f03002f;
        public final static int item_blockcalllog_group = 0x7f030030;
        public final static int item_blockmessage_child = 0x7f030031;
        public final static int item_blockmessage_group = 0x7f030032;
        public final static int item_keyword_child = 0x7f030034;
        public final static int item_upgrade_preference = 0x7f030037;
        public final static int item_whitelist_child = 0x7f030038;
        public final static int item_whitelist_group = 0x7f030039;
        public final static int pinnedheader_listview_section = 0x7f03003b;
        public final static int pinnedheader_listview_title = 0x7f03003c;
        public final static int preference_blacklist_rules_set = 0x7f03003d;
        public final static int umeng_fb_new_reply_alert_dialog = 0x7f030049;

    }
    public static final class menu
    {
        public final static int option_multi_addblacklistnumber = 0x7f0c000a;

        public final static int context_whitelist_whitelistnumber = 0x7f0c0005;
        public final static int option_multi_blacklist_manager = 0x7f0c000b;

        public final static int context_blockcalllog = 0x7f0c0002;
        public final static int option_blocksms_details = 0x7f0c0009;

        public final static int option_blacklist_manager = 0x7f0c0007;

        public final static int context_blacklist_blacklistnumber = 0x7f0c0001;
        public final static int option_blacklist_details = 0x7f0c0006;

        public final static int option_multi_choicemode = 0x7f0c000c;

        public final static int option_blockmms_details = 0x7f0c0008;
        public final static int context_whitelist_actionbar_add = 0x7f0c0004;

        public static final int context_blacklist_actionbar_add = 0x7f0c0000;

        public final static int context_blocksmsmms = 0x7f0c0003;

    }

    public static final class string {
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
        public static final int about_title = 2131296288;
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
        public static final int activity_title_addblacklist = 2131296413;
        public static final int activity_title_addfromcalllog = 2131296437;
        public static final int activity_title_addfromcontact = 2131296440;
        public static final int activity_title_addfromsmsmms = 2131296434;
        public static final int activity_title_addkeyword = 2131296430;
        public static final int activity_title_addwhitelist = 2131296423;
        public static final int activity_title_blacklist_details = 2131296443;
        public static final int activity_title_blacklist_rules_set = 2131296478;
        public static final int activity_title_blacklist_set = 2131296461;
        public static final int activity_title_blockmessage_details_mms = 2131296453;
        public static final int activity_title_blockmessage_details_sms = 2131296447;
        public static final int activity_title_editblacklist = 2131296414;
        public static final int activity_title_editkeyword = 2131296431;
        public static final int activity_title_editwhitelist = 2131296424;
        public static final int add_keyword_hint = 2131296432;
        public static final int add_name_hint = 2131296416;
        public static final int add_number_hint = 2131296415;
        public static final int add_white_name_hint = 2131296426;
        public static final int add_white_number_hint = 2131296425;
        public static final int app_name = 2131296283;
        public static final int app_upgrade_downloading = 2131296318;
        public static final int app_upgrade_frequency = 2131296320;
        public static final int blacklist_button_add = 2131296379;
        public static final int blacklist_rules_set_button_default = 2131296480;
        public static final int blacklist_rules_title_blockmode = 2131296479;
        public static final int blacklistmanager_tab_title_section1 = 2131296365;
        public static final int blacklistmanager_tab_title_section2 = 2131296366;
        public static final int blacklistmanager_tab_title_section3 = 2131296367;
        public static final int blacklistmanager_tab_title_section4 = 2131296368;
        public static final int blacklistmanager_tab_title_section5 = 2131296369;
        public static final int blocktype_block = 2131296374;
        public static final int blocktype_separator_1 = 2131296372;
        public static final int blocktype_separator_2 = 2131296373;
        public static final int button_download = 2131296456;
        public static final int button_downloading = 2131296457;
        public static final int button_item_cancel = 2131296282;
        public static final int button_item_ok = 2131296281;
        public static final int button_item_save = 2131296550;
        public static final int description_blacklist = 2131296394;
        public static final int description_contact = 2131296396;
        public static final int description_stranger = 2131296397;
        public static final int description_whitelist = 2131296395;
        public static final int dialog_check_black_message = 2131296422;
        public static final int dialog_check_black_title = 2131296421;
        public static final int dialog_check_white_message = 2131296429;
        public static final int dialog_check_white_title = 2131296428;
        public static final int dialog_restore_blocklog_suc_message = 2131296530;
        public static final int dialog_restore_blocklog_suc_title = 2131296529;
        public static final int dialog_restore_call_message = 2131296517;
        public static final int dialog_restore_call_title = 2131296516;
        public static final int dialog_restore_mms_message = 2131296512;
        public static final int dialog_restore_mms_title = 2131296511;
        public static final int dialog_restore_sms_message = 2131296505;
        public static final int dialog_restore_sms_title = 2131296504;
        public static final int dialog_rm_all_blacklist_message = 2131296538;
        public static final int dialog_rm_all_blacklist_title = 2131296537;
        public static final int dialog_rm_all_call_message = 2131296522;
        public static final int dialog_rm_all_call_title = 2131296521;
        public static final int dialog_rm_all_keyword_message = 2131296543;
        public static final int dialog_rm_all_smsmms_message = 2131296510;
        public static final int dialog_rm_all_smsmms_title = 2131296509;
        public static final int dialog_rm_all_whitelist_message = 2131296526;
        public static final int dialog_rm_call_message = 2131296520;
        public static final int dialog_rm_call_title = 2131296519;
        public static final int dialog_rm_mms_message = 2131296515;
        public static final int dialog_rm_mms_title = 2131296514;
        public static final int dialog_rm_one_blacklist_check_message = 2131296533;
        public static final int dialog_rm_one_blacklist_message = 2131296532;
        public static final int dialog_rm_one_blacklist_title = 2131296531;
        public static final int dialog_rm_one_keyword_message = 2131296542;
        public static final int dialog_rm_one_keyword_title = 2131296541;
        public static final int dialog_rm_one_whitelist_message = 2131296524;
        public static final int dialog_rm_one_whitelist_title = 2131296523;
        public static final int dialog_rm_sms_message = 2131296508;
        public static final int dialog_rm_sms_title = 2131296507;
        public static final int dialog_save_whitenumber_tocontact_success_message = 2131296528;
        public static final int dialog_save_whitenumber_tocontact_success_title = 2131296527;
        public static final int dialog_save_whitenumber_tocontact_title = 2131296525;
        public static final int dialog_savenumber_tocontact_check_message = 2131296536;
        public static final int dialog_savenumber_tocontact_message = 2131296535;
        public static final int dialog_savenumber_tocontact_success_message = 2131296540;
        public static final int dialog_savenumber_tocontact_success_title = 2131296539;
        public static final int dialog_savenumber_tocontact_title = 2131296534;
        public static final int dialog_title_feed_back = 2131296273;
        public static final int empty_addfromcalllog = 2131296438;
        public static final int empty_addfromcontact = 2131296441;
        public static final int empty_addfromsmsmms = 2131296435;
        public static final int empty_blacklist = 2131296376;
        public static final int empty_blacklistdetails = 2131296444;
        public static final int empty_blockcalllog = 2131296410;
        public static final int empty_blockmessage = 2131296402;
        public static final int empty_keyword = 2131296398;
        public static final int empty_mms_details = 2131296454;
        public static final int empty_sms_details = 2131296448;
        public static final int empty_whitelist = 2131296385;
        public static final int feed_back_app_name = 2131296276;
        public static final int feed_back_build_type = 2131296280;
        public static final int feed_back_content = 2131296272;
        public static final int feed_back_device_model = 2131296277;
        public static final int feed_back_firmware_version = 2131296278;
        public static final int feed_back_kernel_version = 2131296279;
        public static final int feed_back_sub = 2131296271;
        public static final int feed_back_subject = 2131296364;
        public static final int init_app_ops_btn = 2131296578;
        public static final int init_app_ops_check_msg = 2131296577;
        public static final int init_app_ops_msg = 2131296576;
        public static final int init_app_ops_title = 2131296574;
        public static final int init_app_ops_title_msg = 2131296575;
        public static final int item_addblack_from_calllog = 2131296382;
        public static final int item_addblack_from_contact = 2131296383;
        public static final int item_addblack_from_input = 2131296384;
        public static final int item_addblack_from_smsmms = 2131296381;
        public static final int item_addblack_from_title = 2131296380;
        public static final int item_addwhite_from_calllog = 2131296391;
        public static final int item_addwhite_from_contact = 2131296392;
        public static final int item_addwhite_from_input = 2131296393;
        public static final int item_addwhite_from_smsmms = 2131296390;
        public static final int item_addwhite_from_title = 2131296389;
        public static final int keyword_button_add = 2131296401;
        public static final int listseparator_blocklog = 2131296446;
        public static final int listseparator_blocktype = 2131296417;
        public static final int listseparator_message_details = 2131296450;
        public static final int listseparator_settings = 2131296418;
        public static final int menu_about = 2131296552;
        public static final int menu_addnumber_toblacklist = 2131296565;
        public static final int menu_addnumber_towhitelist = 2131296566;
        public static final int menu_delete = 2131296556;
        public static final int menu_details = 2131296559;
        public static final int menu_edit = 2131296558;
        public static final int menu_evaluate = 2131296274;
        public static final int menu_feed_back = 2131296270;
        public static final int menu_long_call = 2131296554;
        public static final int menu_long_sms = 2131296555;
        public static final int menu_more = 2131296551;
        public static final int menu_restore_calllog = 2131296561;
        public static final int menu_restore_smsmms = 2131296560;
        public static final int menu_rm = 2131296557;
        public static final int menu_savenumber_toblacklist = 2131296562;
        public static final int menu_savenumber_tocontact = 2131296564;
        public static final int menu_savenumber_towhitelist = 2131296563;
        public static final int menu_select_all = 2131296284;
        public static final int menu_select_none = 2131296285;
        public static final int menu_settings = 2131296553;
        public static final int menu_share = 2131296275;
        public static final int menu_share_activity_title = 2131296567;
        public static final int menu_share_msg_msg = 2131296569;
        public static final int menu_share_msg_title = 2131296568;
        public static final int menu_version_history_item = 2131296269;
        public static final int message_call_log_cleaned = 2131296688;
        public static final int msg_unable_open_database = 2131296579;
        public static final int multichoice_mode_addfrom_calllog = 2131296439;
        public static final int multichoice_mode_addfrom_contact = 2131296442;
        public static final int multichoice_mode_addfrom_smsmms = 2131296436;
        public static final int multichoice_mode_blacklist = 2131296377;
        public static final int multichoice_mode_blockcalllog = 2131296411;
        public static final int multichoice_mode_blockmessage = 2131296403;
        public static final int multichoice_mode_keyword = 2131296399;
        public static final int multichoice_mode_whitelist = 2131296386;
        public static final int notif_blocked_duration = 2131296501;
        public static final int notif_blocked_duration_message = 2131296502;
        public static final int notif_blocked_mms = 2131296497;
        public static final int notif_blocked_mms_message = 2131296498;
        public static final int notif_blocked_ring = 2131296499;
        public static final int notif_blocked_ring_from = 2131296503;
        public static final int notif_blocked_ring_message = 2131296500;
        public static final int notif_blocked_sms = 2131296495;
        public static final int notif_blocked_sms_message = 2131296496;
        public static final int notif_blocked_vccall = 2131296491;
        public static final int notif_blocked_vccall_message = 2131296492;
        public static final int notif_blocked_vdcall = 2131296493;
        public static final int notif_blocked_vdcall_message = 2131296494;
        public static final int notification_add_to_black = 2131296689;
        public static final int notification_add_to_black_unsupport = 2131296690;
        public static final int notification_block_add_message = 2131296691;
        public static final int notification_block_reject_message = 2131296692;
        public static final int number_from_title = 2131296370;
        public static final int p_blacklist_add_blacklist = 2131296470;
        public static final int p_blacklist_add_blacklist_off = 2131296472;
        public static final int p_blacklist_add_blacklist_on = 2131296471;
        public static final int p_blacklist_alert = 2131296467;
        public static final int p_blacklist_alert_off = 2131296469;
        public static final int p_blacklist_alert_on = 2131296468;
        public static final int p_blacklist_feature = 2131296463;
        public static final int p_blacklist_feature_off = 2131296465;
        public static final int p_blacklist_feature_on = 2131296464;
        public static final int p_blacklist_rmlogs = 2131296474;
        public static final int p_r_blacklist = 2131296482;
        public static final int p_r_contact = 2131296484;
        public static final int p_r_none_number_call = 2131296485;
        public static final int p_r_stranger = 2131296481;
        public static final int p_r_whitelist = 2131296483;
        public static final int p_summary_auto_check_update_off = 2131296295;
        public static final int p_summary_auto_check_update_on = 2131296294;
        public static final int p_summary_check_update_only_wifi_off = 2131296326;
        public static final int p_summary_check_update_only_wifi_on = 2131296325;
        public static final int p_title_app_upgrade = 2131296290;
        public static final int p_title_auto_check_update = 2131296293;
        public static final int p_title_blockmode = 2131296475;
        public static final int p_title_blockmode_custom = 2131296477;
        public static final int p_title_blockmode_default = 2131296476;
        public static final int p_title_check_update = 2131296291;
        public static final int p_title_check_update_frequency = 2131296296;
        public static final int p_title_check_update_only_wifi = 2131296324;
        public static final int p_title_current_version = 2131296292;
        public static final int p_title_logkmode = 2131296473;
        public static final int p_title_notification = 2131296466;
        public static final int p_title_quickswitch = 2131296462;
        public static final int pro_toast_add_now = 2131296547;
        public static final int pro_toast_import_now = 2131296546;
        public static final int pro_toast_remove_now = 2131296544;
        public static final int pro_toast_restore_now = 2131296545;
        public static final int rules_block = 2131296486;
        public static final int rules_noblock = 2131296487;
        public static final int rules_off = 2131296490;
        public static final int rules_on_blacklist = 2131296488;
        public static final int rules_on_whitelist = 2131296489;
        public static final int title_blacklist_count = 2131296378;
        public static final int title_block_calllog_count = 2131296412;
        public static final int title_block_message_count = 2131296404;
        public static final int title_expired_time = 2131296458;
        public static final int title_keyword_count = 2131296400;
        public static final int title_receive_time = 2131296452;
        public static final int title_sender = 2131296451;
        public static final int title_size = 2131296459;
        public static final int title_subject = 2131296460;
        public static final int title_whitelist_count = 2131296387;
        public static final int toast_auto_successful = 2131296573;
        public static final int toast_error_blacklistnumber = 2131296445;
        public static final int toast_error_blockmms = 2131296455;
        public static final int toast_error_blocksms = 2131296449;
        public static final int toast_keyword_exsit = 2131296433;
        public static final int toast_low_memory = 2131296287;
        public static final int toast_m_d = 2131296572;
        public static final int toast_mms_media_body = 2131296408;
        public static final int toast_mms_no_download = 2131296409;
        public static final int toast_mms_subject = 2131296407;
        public static final int toast_mms_subject_empty = 2131296406;
        public static final int toast_name_empty = 2131296570;
        public static final int toast_no_block_type = 2131296419;
        public static final int toast_null_blocktype = 2131296375;
        public static final int toast_number_exsit_blacklist = 2131296420;
        public static final int toast_number_exsit_whitelist = 2131296427;
        public static final int toast_play_error_1 = 2131296548;
        public static final int toast_play_error_2 = 2131296549;
        public static final int toast_quit_twice = 2131296371;
        public static final int toast_restore_call_success = 2131296518;
        public static final int toast_restore_mms_success = 2131296513;
        public static final int toast_restore_sms_success = 2131296506;
        public static final int toast_sms_body_empty = 2131296405;
        public static final int toast_startactivity_error = 2131296286;
        public static final int toast_stranger = 2131296571;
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
        public static final int version_history_title = 2131296289;
        public static final int whitelist_button_add = 2131296388;
    }

    /**
     * Style resource IDs for this package. Each value packs three fields: the top byte is the package
     * (0x7f for the app itself), the next byte is the resource type, and the low 16 bits are the entry
     * index. Every field here shares 0x7f0a, so all of them are styles. Example: 0x7f0a0063 splits
     * into package 0x7f, type 0x0a and entry 0x0063, which is 99.
     */
    public static final class style {

        /**
         * Every field is a static final int constant, so javac copies the value into each class that
         * reads it. If a value changes here and those classes are not recompiled, they keep the old
         * ID. Because they are constant expressions, the fields can also serve as switch case labels.
         */
        public static final int AppIconWelrerio = 0x7f0a0063;
        public static final int BottomWelrerio = 0x7f0a005c;
        public static final int BottomButtonWelrerio = 0x7f0a005e;
        public static final int CheckBoxStyleWelrerio = 0x7f0a005f;
        public static final int PinnedListItemWelrerio = 0x7f0a0060;
        public static final int PinnedListItemTitleWelrerio = 0x7f0a0061;
        public static final int ListItemWelrerio = 0x7f0a0062;
        public static final int OneLineWelrerio = 0x7f0a0066;
        public static final int OneLineLeftTextWelrerio = 0x7f0a0067;
        public static final int OneLineRightTextWelrerio = 0x7f0a0068;
        public static final int OneTextWelrerio = 0x7f0a0065;
        public static final int TwoLineWelrerio = 0x7f0a006a;
        public static final int TwoLineLeftTextWelrerio = 0x7f0a006b;
        public static final int TwoLineRightTextWelrerio = 0x7f0a006c;
        public static final int TwoTextWelrerio = 0x7f0a0069;

        public static final int ListChildDividerWelrerio = 0x7f0a006e;
        public static final int ListChildStyleWelrerio1 = 0x7f0a006d;
        public static final int ListChildStyleWelrerio2 = 0x7f0a0071;
        public static final int ListChildTextWelrerio = 0x7f0a006f;
        public static final int ListItemTextWelrerio = 0x7f0a0064;

        /**
         * Fields are not listed in index order, and their position in the file has no meaning. What
         * must hold is that no two fields share a value, because a style is looked up by its number
         * alone. This field (entry 0x000b) and Widget_Sherlock_ActionBar_TabBar (entry 0x000a) differ
         * by a single entry.
         */
        public static final int Widget_Sherlock_Light_ActionBar_TabBar = 0x7f0a000b;
        public static final int ActionBarStyleWelrerio = 0x7f0a007e;
        public static final int ActionBarTitleStyleWelrerio = 0x7f0a007f;
        public static final int ActivityDialogThemeWelrerio = 0x7f0a0088;
        public static final int AppThemeWelrerio = 0x7f0a0086;
        public static final int BlacklistMainTheme = 0x7f0a008b;
        public static final int BlacklistSettingsTheme = 0x7f0a008a;
        public static final int BlacklistTheme = 0x7f0a0089;
        public static final int ButtonStyleWelrerio = 0x7f0a007b;
        public static final int DialogThemeStyleWelrerio = 0x7f0a0084;
        public static final int DialogTitleStyleWelrerio = 0x7f0a0080;
        public static final int DialogWindowTitleWelrerio = 0x7f0a0081;
        public static final int FirstLineRightTextView = 0x7f0a007c;
        public static final int InBottomButtonWelrerio = 0x7f0a005d;
        public static final int InListChildButtonImgWelrerio = 0x7f0a0074;
        public static final int InListChildButtonTextWelrerio = 0x7f0a0075;
        public static final int ListChildButtonWelrerio = 0x7f0a0072;
        public static final int ListChildButtonLastWelrerio = 0x7f0a0073;
        public static final int ListChildStyleWelrerio1Button = 0x7f0a0070;
        public static final int ListSeparatorTextViewStyleWelrerio = 0x7f0a007d;
        public static final int MainThemeWelrerio = 0x7f0a0085;
        public static final int PreferenceCategoryWelrerio = 0x7f0a0082;
        public static final int PreferenceCategoryTitleWelrerio = 0x7f0a0083;
        public static final int QuickContactBadgeRightWelrerio = 0x7f0a007a;
        public static final int ScrollViewChildWelrerio = 0x7f0a0077;
        public static final int ScrollViewChildScrollWelrerio = 0x7f0a0079;
        public static final int ScrollViewChildTextViewWelrerio = 0x7f0a0078;
        public static final int ScrollViewEdgeEffect = 0x7f0a0076;
        public static final int SettingsThemeWelrerio = 0x7f0a0087;
        public static final int Sherlock___TextAppearance_Small = 0x7f0a0046;
        public static final int Sherlock___Theme = 0x7f0a0051;
        public static final int Sherlock___Theme_DarkActionBar = 0x7f0a0053;
        public static final int Sherlock___Theme_Light = 0x7f0a0052;
        public static final int Sherlock___Widget_ActionBar = 0x7f0a0001;
        public static final int Sherlock___Widget_ActionMode = 0x7f0a0016;
        public static final int Sherlock___Widget_ActivityChooserView = 0x7f0a001e;
        public static final int Sherlock___Widget_Holo_DropDownItem = 0x7f0a0029;
        public static final int Sherlock___Widget_Holo_ListView = 0x7f0a0026;
        public static final int Sherlock___Widget_Holo_Spinner = 0x7f0a0023;
        public static final int Sherlock___Widget_SearchAutoCompleteTextView = 0x7f0a0033;
        public static final int TextAppearanceWelrerio = 0x7f0a005b;
        public static final int TextAppearance_Sherlock = 0x7f0a004a;
        public static final int TextAppearance_Sherlock_Light_SearchResult = 0x7f0a004e;
        public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 0x7f0a0050;
        public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 0x7f0a004f;
        public static final int TextAppearance_Sherlock_Light_Small = 0x7f0a0048;
        public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 0x7f0a0041;
        public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 0x7f0a0043;
        public static final int TextAppearance_Sherlock_SearchResult = 0x7f0a004b;
        public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 0x7f0a004d;
        public static final int TextAppearance_Sherlock_SearchResult_Title = 0x7f0a004c;
        public static final int TextAppearance_Sherlock_Small = 0x7f0a0047;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 0x7f0a0036;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 0x7f0a0039;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 0x7f0a003a;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 0x7f0a0037;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 0x7f0a0038;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 0x7f0a003d;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 0x7f0a003e;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 0x7f0a003b;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 0x7f0a003c;
        public static final int TextAppearance_Sherlock_Widget_DropDownHint = 0x7f0a0049;
        public static final int TextAppearance_Sherlock_Widget_DropDownItem = 0x7f0a0045;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu = 0x7f0a003f;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 0x7f0a0040;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 0x7f0a0042;
        public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 0x7f0a0044;
        public static final int Theme_Sherlock = 0x7f0a0054;
        public static final int Theme_Sherlock_Light = 0x7f0a0055;
        public static final int Theme_Sherlock_Light_DarkActionBar = 0x7f0a0056;
        public static final int Theme_Sherlock_Light_NoActionBar = 0x7f0a0058;
        public static final int Theme_Sherlock_NoActionBar = 0x7f0a0057;
        public static final int ViewPageTabWelrerio = 0x7f0a0059;
        public static final int ViewPageTextTabWelrerio = 0x7f0a005a;
        /**
         * This is entry 0x0000, the lowest index. The highest is 0x008b (BlacklistMainTheme), which is
         * 139, so the 140 fields in this class fill indices 0 to 139 with no gaps. A new style would
         * take index 0x008c.
         */
        public static final int Widget = 0x7f0a0000;
        public static final int Widget_Sherlock_ActionBar = 0x7f0a0002;
        public static final int Widget_Sherlock_ActionBar_Solid = 0x7f0a0003;
        public static final int Widget_Sherlock_ActionBar_TabBar = 0x7f0a000a;
        public static final int Widget_Sherlock_ActionBar_TabText = 0x7f0a000d;
        public static final int Widget_Sherlock_ActionBar_TabView = 0x7f0a0007;
        public static final int Widget_Sherlock_ActionButton = 0x7f0a0010;
        public static final int Widget_Sherlock_ActionButton_CloseMode = 0x7f0a0012;
        public static final int Widget_Sherlock_ActionButton_Overflow = 0x7f0a0014;
        public static final int Widget_Sherlock_ActionMode = 0x7f0a0017;
        public static final int Widget_Sherlock_ActivityChooserView = 0x7f0a001f;
        public static final int Widget_Sherlock_Button_Small = 0x7f0a0021;
        public static final int Widget_Sherlock_DropDownItem_Spinner = 0x7f0a002a;
        public static final int Widget_Sherlock_Light_ActionBar = 0x7f0a0004;
        public static final int Widget_Sherlock_Light_ActionBar_Solid = 0x7f0a0005;
        public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 0x7f0a0006;
        public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 0x7f0a000c;
        public static final int Widget_Sherlock_Light_ActionBar_TabText = 0x7f0a000e;
        public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 0x7f0a000f;
        public static final int Widget_Sherlock_Light_ActionBar_TabView = 0x7f0a0008;
        public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 0x7f0a0009;
        public static final int Widget_Sherlock_Light_ActionButton = 0x7f0a0011;
        public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 0x7f0a0013;
        public static final int Widget_Sherlock_Light_ActionButton_Overflow = 0x7f0a0015;
        public static final int Widget_Sherlock_Light_ActionMode = 0x7f0a0018;
        public static final int Widget_Sherlock_Light_ActionMode_Inverse = 0x7f0a0019;
        public static final int Widget_Sherlock_Light_ActivityChooserView = 0x7f0a0020;
        public static final int Widget_Sherlock_Light_Button_Small = 0x7f0a0022;
        public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 0x7f0a002b;
        public static final int Widget_Sherlock_Light_ListPopupWindow = 0x7f0a001b;
        public static final int Widget_Sherlock_Light_ListView_DropDown = 0x7f0a0028;
        public static final int Widget_Sherlock_Light_PopupMenu = 0x7f0a001d;
        public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 0x7f0a002d;
        public static final int Widget_Sherlock_Light_ProgressBar = 0x7f0a002f;
        public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 0x7f0a0031;
        public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 0x7f0a0035;
        public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 0x7f0a0025;
        public static final int Widget_Sherlock_ListPopupWindow = 0x7f0a001a;
        public static final int Widget_Sherlock_ListView_DropDown = 0x7f0a0027;
        public static final int Widget_Sherlock_PopupMenu = 0x7f0a001c;
        public static final int Widget_Sherlock_PopupWindow_ActionMode = 0x7f0a002c;
        public static final int Widget_Sherlock_ProgressBar = 0x7f0a002e;
        public static final int Widget_Sherlock_ProgressBar_Horizontal = 0x7f0a0030;
        public static final int Widget_Sherlock_SearchAutoCompleteTextView = 0x7f0a0034;
        public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 0x7f0a0024;
        public static final int Widget_Sherlock_TextView_SpinnerItem = 0x7f0a0032;

    }
}
