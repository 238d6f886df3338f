package com.welrerio.scimitar.blacklist;

public final class R
{
    public static final class integer
    {
        // resources for: abs__max_action_buttons
        public final static int abs__max_action_buttons = 0x7f080000;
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
}
