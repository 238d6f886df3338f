package com.welrerio.scimitarlb;

public final class R {
	public static final class drawable {
		public static final int abs__ab_bottom_solid_dark_holo = 2130837504;
		public static final int abs__ab_bottom_solid_inverse_holo = 2130837505;
		public static final int abs__ab_bottom_solid_light_holo = 2130837506;
		public static final int abs__ab_bottom_transparent_dark_holo = 2130837507;
		public static final int abs__ab_bottom_transparent_light_holo = 2130837508;
		public static final int abs__ab_share_pack_holo_dark = 2130837509;
		public static final int abs__ab_share_pack_holo_light = 2130837510;
		public static final int abs__ab_solid_dark_holo = 2130837511;
		public static final int abs__ab_solid_light_holo = 2130837512;
		public static final int abs__ab_solid_shadow_holo = 2130837513;
		public static final int abs__ab_stacked_solid_dark_holo = 2130837514;
		public static final int abs__ab_stacked_solid_light_holo = 2130837515;
		public static final int abs__ab_stacked_transparent_dark_holo = 2130837516;
		public static final int abs__ab_stacked_transparent_light_holo = 2130837517;
		public static final int abs__ab_transparent_dark_holo = 2130837518;
		public static final int abs__ab_transparent_light_holo = 2130837519;
		public static final int abs__activated_background_holo_dark = 2130837520;
		public static final int abs__activated_background_holo_light = 2130837521;
		public static final int abs__btn_cab_done_default_holo_dark = 2130837522;
		public static final int abs__btn_cab_done_default_holo_light = 2130837523;
		public static final int abs__btn_cab_done_focused_holo_dark = 2130837524;
		public static final int abs__btn_cab_done_focused_holo_light = 2130837525;
		public static final int abs__btn_cab_done_holo_dark = 2130837526;
		public static final int abs__btn_cab_done_holo_light = 2130837527;
		public static final int abs__btn_cab_done_pressed_holo_dark = 2130837528;
		public static final int abs__btn_cab_done_pressed_holo_light = 2130837529;
		public static final int abs__cab_background_bottom_holo_dark = 2130837530;
		public static final int abs__cab_background_bottom_holo_light = 2130837531;
		public static final int abs__cab_background_top_holo_dark = 2130837532;
		public static final int abs__cab_background_top_holo_light = 2130837533;
		public static final int abs__ic_ab_back_holo_dark = 2130837534;
		public static final int abs__ic_ab_back_holo_light = 2130837535;
		public static final int abs__ic_cab_done_holo_dark = 2130837536;
		public static final int abs__ic_cab_done_holo_light = 2130837537;
		public static final int abs__ic_clear = 2130837538;
		public static final int abs__ic_clear_disabled = 2130837539;
		public static final int abs__ic_clear_holo_light = 2130837540;
		public static final int abs__ic_clear_normal = 2130837541;
		public static final int abs__ic_clear_search_api_disabled_holo_light = 2130837542;
		public static final int abs__ic_clear_search_api_holo_light = 2130837543;
		public static final int abs__ic_commit_search_api_holo_dark = 2130837544;
		public static final int abs__ic_commit_search_api_holo_light = 2130837545;
		public static final int abs__ic_go = 2130837546;
		public static final int abs__ic_go_search_api_holo_light = 2130837547;
		public static final int abs__ic_menu_moreoverflow_holo_dark = 2130837548;
		public static final int abs__ic_menu_moreoverflow_holo_light = 2130837549;
		public static final int abs__ic_menu_moreoverflow_normal_holo_dark = 2130837550;
		public static final int abs__ic_menu_moreoverflow_normal_holo_light = 2130837551;
		public static final int abs__ic_menu_share_holo_dark = 2130837552;
		public static final int abs__ic_menu_share_holo_light = 2130837553;
		public static final int abs__ic_search = 2130837554;
		public static final int abs__ic_search_api_holo_light = 2130837555;
		public static final int abs__ic_voice_search = 2130837556;
		public static final int abs__ic_voice_search_api_holo_light = 2130837557;
		public static final int abs__item_background_holo_dark = 2130837558;
		public static final int abs__item_background_holo_light = 2130837559;
		public static final int abs__list_activated_holo = 2130837560;
		public static final int abs__list_divider_holo_dark = 2130837561;
		public static final int abs__list_divider_holo_light = 2130837562;
		public static final int abs__list_focused_holo = 2130837563;
		public static final int abs__list_longpressed_holo = 2130837564;
		public static final int abs__list_pressed_holo_dark = 2130837565;
		public static final int abs__list_pressed_holo_light = 2130837566;
		public static final int abs__list_selector_background_transition_holo_dark = 2130837567;
		public static final int abs__list_selector_background_transition_holo_light = 2130837568;
		public static final int abs__list_selector_disabled_holo_dark = 2130837569;
		public static final int abs__list_selector_disabled_holo_light = 2130837570;
		public static final int abs__list_selector_holo_dark = 2130837571;
		public static final int abs__list_selector_holo_light = 2130837572;
		public static final int abs__menu_dropdown_panel_holo_dark = 2130837573;
		public static final int abs__menu_dropdown_panel_holo_light = 2130837574;
		public static final int abs__progress_bg_holo_dark = 2130837575;
		public static final int abs__progress_bg_holo_light = 2130837576;
		public static final int abs__progress_horizontal_holo_dark = 2130837577;
		public static final int abs__progress_horizontal_holo_light = 2130837578;
		public static final int abs__progress_medium_holo = 2130837579;
		public static final int abs__progress_primary_holo_dark = 2130837580;
		public static final int abs__progress_primary_holo_light = 2130837581;
		public static final int abs__progress_secondary_holo_dark = 2130837582;
		public static final int abs__progress_secondary_holo_light = 2130837583;
		public static final int abs__search_dropdown_dark = 2130837584;
		public static final int abs__search_dropdown_light = 2130837585;
		public static final int abs__spinner_48_inner_holo = 2130837586;
		public static final int abs__spinner_48_outer_holo = 2130837587;
		public static final int abs__spinner_ab_default_holo_dark = 2130837588;
		public static final int abs__spinner_ab_default_holo_light = 2130837589;
		public static final int abs__spinner_ab_disabled_holo_dark = 2130837590;
		public static final int abs__spinner_ab_disabled_holo_light = 2130837591;
		public static final int abs__spinner_ab_focused_holo_dark = 2130837592;
		public static final int abs__spinner_ab_focused_holo_light = 2130837593;
		public static final int abs__spinner_ab_holo_dark = 2130837594;
		public static final int abs__spinner_ab_holo_light = 2130837595;
		public static final int abs__spinner_ab_pressed_holo_dark = 2130837596;
		public static final int abs__spinner_ab_pressed_holo_light = 2130837597;
		public static final int abs__tab_indicator_ab_holo = 2130837598;
		public static final int abs__tab_selected_focused_holo = 2130837599;
		public static final int abs__tab_selected_holo = 2130837600;
		public static final int abs__tab_selected_pressed_holo = 2130837601;
		public static final int abs__tab_unselected_pressed_holo = 2130837602;
		public static final int abs__textfield_search_default_holo_dark = 2130837603;
		public static final int abs__textfield_search_default_holo_light = 2130837604;
		public static final int abs__textfield_search_right_default_holo_dark = 2130837605;
		public static final int abs__textfield_search_right_default_holo_light = 2130837606;
		public static final int abs__textfield_search_right_selected_holo_dark = 2130837607;
		public static final int abs__textfield_search_right_selected_holo_light = 2130837608;
		public static final int abs__textfield_search_selected_holo_dark = 2130837609;
		public static final int abs__textfield_search_selected_holo_light = 2130837610;
		public static final int abs__textfield_searchview_holo_dark = 2130837611;
		public static final int abs__textfield_searchview_holo_light = 2130837612;
		public static final int abs__textfield_searchview_right_holo_dark = 2130837613;
		public static final int abs__textfield_searchview_right_holo_light = 2130837614;
		public static final int abs__toast_frame = 2130837615;
		public static final int actionbar_bg_welrerio = 2130837616;
		public static final int actionbar_bg_cab_welrerio = 2130837617;
		public static final int btn_check_multiple_off_welrerio = 2130837635;
		public static final int btn_check_multiple_off_disabled_welrerio = 2130837636;
		public static final int btn_check_multiple_on_welrerio = 2130837637;
		public static final int btn_check_multiple_on_disabled_welrerio = 2130837638;
		public static final int btn_checkbox_multiple_welrerio = 2130837639;
		public static final int btn_default_welrerio = 2130837640;
		public static final int btn_default_disabled_welrerio = 2130837641;
		public static final int btn_default_disabled_focused_welrerio = 2130837642;
		public static final int btn_default_focused_welrerio = 2130837643;
		public static final int btn_default_normal_welrerio = 2130837644;
		public static final int btn_default_pressed_welrerio = 2130837645;
		public static final int btn_listchild_default_welrerio = 2130837646;
		public static final int btn_listchild_default_last_welrerio = 2130837647;
		public static final int btn_listchild_default_normal_welrerio = 2130837648;
		public static final int btn_listchild_default_normal_last_welrerio = 2130837649;
		public static final int btn_listchild_default_pressed_welrerio = 2130837650;
		public static final int description_bg_welrerio = 2130837651;
		public static final int ic_action_more = 2130837664;
		public static final int ic_dialog_alert = 2130837672;
		public static final int ic_select_all_welrerio = 2130837674;
		public static final int ic_select_none_welrerio = 2130837675;
		public static final int ic_up_welrerio = 2130837676;
		public static final int list_child_btn_bg_welrerio = 2130837677;
		public static final int list_divider_welrerio = 2130837678;
		public static final int list_selector_welrerio = 2130837679;
		public static final int list_selector_bt_longpressed_welrerio = 2130837680;
		public static final int list_selector_bt_pressed_welrerio = 2130837681;
		public static final int list_selector_disabled_welrerio = 2130837682;
		public static final int list_selector_focused_welrerio = 2130837683;
		public static final int list_selector_transition_welrerio = 2130837684;
		public static final int listview_title_bg_welrerio = 2130837685;
		public static final int notif_update_app = 2130837691;
		public static final int pinnedlist_title = 2130837692;
		public static final int preference_bg_welrerio = 2130837693;
		public static final int preference_bg_selector_welrerio = 2130837694;
		public static final int preference_bottom_bg = 2130837695;
		public static final int preference_bottom_selector = 2130837696;
		public static final int preference_fragment_bg = 2130837697;
		public static final int preference_middle_bg = 2130837698;
		public static final int preference_middle_selector = 2130837699;
		public static final int preference_more_welrerio = 2130837700;
		public static final int preference_one_bg = 2130837701;
		public static final int preference_one_selector = 2130837702;
		public static final int preference_top_bg = 2130837703;
		public static final int preference_top_selector = 2130837704;
		public static final int separator_text_view_welrerio = 2130837709;
		public static final int tab_bg_welrerio = 2130837729;
		public static final int tab_selector_bg = 2130837734;
		public static final int tab_text_bg_welrerio = 2130837737;
		public static final int tab_text_selector_welrerio_selected_focused_holo = 2130837738;
		public static final int tab_text_selector_welrerio_selected_holo = 2130837739;
		public static final int tab_text_selector_welrerio_selected_pressed_holo = 2130837740;
		public static final int tab_text_selector_welrerio_unselected_focused_holo = 2130837741;
		public static final int tab_text_selector_welrerio_unselected_holo = 2130837742;
		public static final int tab_text_selector_welrerio_unselected_pressed_holo = 2130837743;
		public static final int umeng_common_gradient_green = 2130837746;
		public static final int umeng_common_gradient_orange = 2130837747;
		public static final int umeng_common_gradient_red = 2130837748;
		public static final int umeng_fb_bar_bg = 2130837749;
		public static final int umeng_fb_blank_selector = 2130837750;
		public static final int umeng_fb_bottom_banner = 2130837751;
		public static final int umeng_fb_dev_bubble = 2130837752;
		public static final int umeng_fb_gradient_green = 2130837753;
		public static final int umeng_fb_gradient_orange = 2130837754;
		public static final int umeng_fb_gray_frame = 2130837755;
		public static final int umeng_fb_list_item = 2130837756;
		public static final int umeng_fb_list_item_pressed = 2130837757;
		public static final int umeng_fb_list_item_selector = 2130837758;
		public static final int umeng_fb_point_new = 2130837759;
		public static final int umeng_fb_point_normal = 2130837760;
		public static final int umeng_fb_see_list_normal = 2130837761;
		public static final int umeng_fb_see_list_pressed = 2130837762;
		public static final int umeng_fb_see_list_selector = 2130837763;
		public static final int umeng_fb_statusbar_icon = 2130837764;
		public static final int umeng_fb_submit_selector = 2130837765;
		public static final int umeng_fb_top_banner = 2130837766;
		public static final int umeng_fb_user_bubble = 2130837767;
		public static final int umeng_fb_write_normal = 2130837768;
		public static final int umeng_fb_write_pressed = 2130837769;
		public static final int umeng_fb_write_selector = 2130837770;
	}
	
	public static final class id {
		public static final int normal = 2130968576;
		public static final int listMode = 2130968577;
		public static final int tabMode = 2130968578;
		public static final int useLogo = 2130968579;
		public static final int showHome = 2130968580;
		public static final int homeAsUp = 2130968581;
		public static final int showTitle = 2130968582;
		public static final int showCustom = 2130968583;
		public static final int disableHome = 2130968584;
		public static final int abs__home = 2130968585;
		public static final int abs__up = 2130968586;
		public static final int abs__action_menu_divider = 2130968587;
		public static final int abs__action_menu_presenter = 2130968588;
		public static final int abs__progress_circular = 2130968589;
		public static final int abs__progress_horizontal = 2130968590;
		public static final int wrap_content = 2130968591;
		public static final int abs__action_bar_title = 2130968592;
		public static final int abs__action_bar_subtitle = 2130968593;
		public static final int abs__imageButton = 2130968594;
		public static final int abs__textButton = 2130968595;
		public static final int abs__action_mode_close_button = 2130968596;
		public static final int abs__activity_chooser_view_content = 2130968597;
		public static final int abs__expand_activities_button = 2130968598;
		public static final int abs__image = 2130968599;
		public static final int abs__default_activity_button = 2130968600;
		public static final int abs__list_item = 2130968601;
		public static final int abs__icon = 2130968602;
		public static final int abs__title = 2130968603;
		public static final int abs__checkbox = 2130968604;
		public static final int abs__radio = 2130968605;
		public static final int abs__shortcut = 2130968606;
		public static final int abs__action_bar_container = 2130968607;
		public static final int abs__action_bar = 2130968608;
		public static final int abs__action_context_bar = 2130968609;
		public static final int abs__content = 2130968610;
		public static final int abs__split_action_bar = 2130968611;
		public static final int abs__action_mode_bar_stub = 2130968612;
		public static final int abs__action_mode_bar = 2130968613;
		public static final int edit_query = 2130968614;
		public static final int abs__search_bar = 2130968615;
		public static final int abs__search_badge = 2130968616;
		public static final int abs__search_button = 2130968617;
		public static final int abs__search_edit_frame = 2130968618;
		public static final int abs__search_mag_icon = 2130968619;
		public static final int abs__search_plate = 2130968620;
		public static final int abs__search_src_text = 2130968621;
		public static final int abs__search_close_btn = 2130968622;
		public static final int abs__submit_area = 2130968623;
		public static final int abs__search_go_btn = 2130968624;
		public static final int abs__search_voice_btn = 2130968625;
		public static final int web_view = 2130968626;
		public static final int screen_bottom = 2130968627;
		public static final int pager = 2130968635;
		public static final int pager_title_strip = 2130968636;
		public static final int indicator = 2130968637;
		public static final int version_history = 2130968638;
		public static final int uprade_msg = 2130968643;
		public static final int currentVersion = 2130968644;
		public static final int currentVersionValue = 2130968645;
		public static final int newVersion = 2130968646;
		public static final int newVersionValue = 2130968647;
		public static final int fileSize = 2130968648;
		public static final int contentSize = 2130968649;
		public static final int newContent = 2130968650;
		public static final int updateContentValue = 2130968651;
		public static final int list_load_view = 2130968653;
		public static final int listview = 2130968654;
		public static final int activity_fragment = 2130968633;
		public static final int mLeft = 2130968660;
		public static final int mRight = 2130968661;
		public static final int list_empty_image = 2130968662;
		public static final int list_empty_text = 2130968663;
		public static final int pinnedheader_parent = 2130968664;
		public static final int pinnedheader = 2130968665;
		public static final int pinnedheader_title = 2130968666;
		public static final int umeng_common_app = 2130968668;
		public static final int umeng_common_appIcon = 2130968669;
		public static final int umeng_common_progress_text = 2130968670;
		public static final int umeng_common_notification_controller = 2130968671;
		public static final int umeng_common_rich_notification_continue = 2130968672;
		public static final int umeng_common_rich_notification_cancel = 2130968673;
		public static final int umeng_common_notification = 2130968674;
		public static final int umeng_common_title = 2130968675;
		public static final int umeng_common_description = 2130968676;
		public static final int umeng_common_progress_bar = 2130968677;
		public static final int umeng_fb_atomLinearLayout = 2130968678;
		public static final int umeng_fb_atom_left_margin = 2130968679;
		public static final int umeng_fb_bubble = 2130968680;
		public static final int umeng_fb_atomtxt = 2130968681;
		public static final int umeng_fb_stateOrTime = 2130968682;
		public static final int umeng_fb_atom_right_margin = 2130968683;
		public static final int umeng_fb_conversation_title = 2130968684;
		public static final int umeng_fb_bottom_sub = 2130968685;
		public static final int umeng_fb_editTxtFb = 2130968686;
		public static final int umeng_fb_btnSendFb = 2130968687;
		public static final int umeng_fb_imgBtn_submitFb = 2130968688;
		public static final int umeng_fb_new_reply_notifier = 2130968689;
		public static final int umeng_fb_feedbackpreview = 2130968690;
		public static final int umeng_fb_dev_reply = 2130968691;
		public static final int umeng_fb_state_or_date = 2130968692;
		public static final int umeng_fb_new_reply_alert_title = 2130968693;
		public static final int umeng_fb_new_dev_reply_box = 2130968694;
		public static final int umeng_fb_exitBtn = 2130968695;
		public static final int umeng_fb_see_detail_btn = 2130968696;
		public static final int umeng_fb_rootId = 2130968697;
		public static final int umeng_fb_goback_btn = 2130968698;
		public static final int umeng_fb_see_list_btn = 2130968699;
		public static final int umeng_fb_content = 2130968700;
		public static final int umeng_fb_age_spinner = 2130968701;
		public static final int umeng_fb_gender_spinner = 2130968702;
		public static final int umeng_fb_submit = 2130968703;
		public static final int select_all = 2130968768;
		public static final int select_none = 2130968769;
	}

	public static final class layout {
		public static final int abs__action_bar_home = 2130903040;
		public static final int abs__action_bar_tab = 2130903041;
		public static final int abs__action_bar_tab_bar_view = 2130903042;
		public static final int abs__action_bar_title_item = 2130903043;
		public static final int abs__action_menu_item_layout = 2130903044;
		public static final int abs__action_menu_layout = 2130903045;
		public static final int abs__action_mode_bar = 2130903046;
		public static final int abs__action_mode_close_item = 2130903047;
		public static final int abs__activity_chooser_view = 2130903048;
		public static final int abs__activity_chooser_view_list_item = 2130903049;
		public static final int abs__list_menu_item_checkbox = 2130903050;
		public static final int abs__list_menu_item_icon = 2130903051;
		public static final int abs__list_menu_item_radio = 2130903052;
		public static final int abs__popup_menu_item_layout = 2130903053;
		public static final int abs__screen_action_bar = 2130903054;
		public static final int abs__screen_action_bar_overlay = 2130903055;
		public static final int abs__screen_simple = 2130903056;
		public static final int abs__screen_simple_overlay_action_mode = 2130903057;
		public static final int abs__search_dropdown_item_icons_2line = 2130903058;
		public static final int abs__search_view = 2130903059;
		public static final int abs__simple_dropdown_hint = 2130903060;
		public static final int activity_about = 2130903061;
		public static final int activity_fragment = 2130903068;
		public static final int activity_fragment_tab = 2130903069;
		public static final int activity_fragment_tab_title = 2130903070;
		public static final int activity_fragment_text_tab = 2130903071;
		public static final int activity_version_history = 2130903072;
		public static final int dialog_checkupdate = 2130903074;
		public static final int fragment_expandablelistview = 2130903076;
		public static final int fragment_listview = 2130903078;
		public static final int fragment_pinnedheader_listview = 2130903079;
		public static final int item_upgrade_preference = 2130903095;
		public static final int listview_empty_view = 2130903098;
		public static final int pinnedheader_listview_section = 2130903099;
		public static final int pinnedheader_listview_title = 2130903100;
		public static final int preference_category = 2130903102;
		public static final int screen_bottom = 2130903103;
		public static final int sherlock_spinner_dropdown_item = 2130903104;
		public static final int sherlock_spinner_item = 2130903105;
		public static final int umeng_common_download_notification = 2130903106;
		public static final int umeng_fb_atom = 2130903107;
		public static final int umeng_fb_conversation = 2130903108;
		public static final int umeng_fb_conversation_item = 2130903109;
		public static final int umeng_fb_conversations = 2130903110;
		public static final int umeng_fb_conversations_item = 2130903111;
		public static final int umeng_fb_list_item = 2130903112;
		public static final int umeng_fb_new_reply_alert_dialog = 2130903113;
		public static final int umeng_fb_send_feedback = 2130903114;
	}

	public static final class integer {
		public static final int abs__max_action_buttons = 2131230720;
	}

	/**
	 * Each id packs package 0x7F, type 0x0B and an entry index, so 2131427331 is 0x7F0B0003.
	 */
	public static final class array {
		public static final int UMageList = 2131427331;
		public static final int UMgenderList = 2131427332;
		public static final int check_update_frequency = 2131427328;
		public static final int check_update_frequency_value = 2131427329;
		public static final int feed_back_receiver_list = 2131427330;
	}

	/**
	 * Attribute ids use type byte 0x01 under package 0x7F, so titleTextStyle, 2130771968, is
	 * 0x7F010000, entry 0.
	 */
	public static final class attr {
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

	/**
	 * Bool ids use type 0x05, so 2131034112 is 0x7F050000. getBoolean may return a different value per
	 * device configuration.
	 */
	public static final class bool {
		public static final int abs__action_bar_embed_tabs = 2131034112;
		public static final int abs__action_bar_expanded_action_views_exclusive = 2131034114;
		public static final int abs__config_actionMenuItemAllCaps = 2131034116;
		public static final int abs__config_allowActionMenuItemTextWithIcon = 2131034117;
		public static final int abs__config_showMenuShortcutsWhenKeyboardPresent = 2131034115;
		public static final int abs__split_action_bar_is_narrow = 2131034113;
	}

	/**
	 * Color ids use type 0x06, so window_bg, 2131099654, is 0x7F060006. These are ids, not ARGB
	 * values. Pass them through getColor first, because the raw id used as a color would draw with
	 * alpha 0x7F.
	 */
	public static final class color {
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

	/**
	 * Dimension ids use type 0x07. abs__config_prefDialogWidth, 2131165184, is 0x7F070000, and
	 * padding, 2131165210, is 0x7F07001A.
	 */
	public static final class dimen {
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

	/**
	 * Menu resource IDs, regenerated from the resources on each build. Its value 0x7F0C000C is package
	 * 0x7F, type 0x0C, entry 0x000C.
	 */
	public static final class menu {
		public static final int option_multi_choicemode = 2131492876;
	}

	/**
	 * String resource IDs, regenerated from the string resources on each build. Each value must match
	 * an entry in the compiled resource table, so a hand edit points at another string or at none.
	 * These are static final ints, so javac copies them into every class that reads them. Any class
	 * not rebuilt after a change keeps the old number.
	 */
	public static final class string {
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

	/**
	 * Style and theme resource IDs, regenerated from the style resources on each build. Like the
	 * string IDs, they are inlined as compile-time constants into every class that reads them. All of
	 * them are used by setTheme() or as defStyle arguments and must refer to entries in the compiled
	 * resource table.
	 */
	public static final class style {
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
}
