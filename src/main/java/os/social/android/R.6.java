package os.social.android;

public final class R {
  public static final class ViewId {
    public static int tv_cancel = 0x7f0a0811;

    public static int tv_confirm = 0x7f0a0812;

    public static int tv_content = 0x7f0a0813;

    public static int tv_delete = 0x7f0a0814;

    public static int tv_edit = 0x7f0a0815;

    public static int tv_price = 0x7f0a0816;

    public static int tv_price_hint = 0x7f0a0817;

    public static int tv_shadow_content = 0x7f0a081b;

    public static int tv_subtitle = 0x7f0a081c;

    public static int tv_text = 0x7f0a081e;

    public static int tv_tips = 0x7f0a081f;

    public static int tv_tips_detail = 0x7f0a0820;

    public static int tv_title = 0x7f0a0821;

    public static int tv_toast = 0x7f0a0822;

    public static int tv_video_denoise = 0x7f0a0824;

    public static int twoIv = 0x7f0a0826;

    public static int typeTv = 0x7f0a0827;

    public static int unRechargeVS = 0x7f0a0828;

    public static int unreadRedDot = 0x7f0a082c;

    public static int unreadTV = 0x7f0a082d;

    public static int unreadV = 0x7f0a082e;

    public static int upgradeTV = 0x7f0a0830;

    public static int userAvatarIV = 0x7f0a0832;

    public static int userAvatarsRv = 0x7f0a0833;

    public static int userBg = 0x7f0a0834;

    public static int userBgStroke = 0x7f0a0835;

    public static int userCL = 0x7f0a0836;

    public static int userCountTv = 0x7f0a0837;

    public static int userRV = 0x7f0a0838;

    public static int userRankClickView = 0x7f0a0839;

    public static int userRankContainer = 0x7f0a083a;

    public static int userRankRv = 0x7f0a083b;

    public static int userRankTv = 0x7f0a083c;

    public static int userSRL = 0x7f0a083d;

    public static int vAgreement = 0x7f0a083e;

    public static int vPhoneArea = 0x7f0a083f;

    public static int v_line = 0x7f0a0840;

    public static int v_separator = 0x7f0a0841;

    public static int vcvSms = 0x7f0a0842;

    public static int vertical = 0x7f0a0843;

    public static int videoCallRl = 0x7f0a0845;

    public static int videoInfoCl = 0x7f0a0846;

    public static int videoInfoFirstFrameIv = 0x7f0a0847;

    public static int videoInfoStatusTv = 0x7f0a0848;

    public static int videoInfoTitleTv = 0x7f0a0849;

    public static int videoLineIV = 0x7f0a084a;

    public static int videoLogin = 0x7f0a084b;

    public static int videoShowTitleTv = 0x7f0a084c;

    public static int videoViewContainer = 0x7f0a084d;

    public static int viewAdd = 0x7f0a084e;

    public static int viewBg = 0x7f0a084f;

    public static int viewBottomOperationBg = 0x7f0a0850;

    public static int viewCall = 0x7f0a0851;

    public static int viewCombo = 0x7f0a0852;

    public static int viewFake = 0x7f0a0853;

    public static int viewFakeBg = 0x7f0a0854;

    public static int viewGreyLine = 0x7f0a0855;

    public static int viewInfo = 0x7f0a0856;

    public static int viewLine = 0x7f0a0857;

    public static int viewMomentContentLine = 0x7f0a0858;

    public static int viewMomentsEmpty = 0x7f0a0859;

    public static int viewOnline = 0x7f0a085a;

    public static int viewPager = 0x7f0a085b;

    public static int viewPager2 = 0x7f0a085c;

    public static int viewRegisterClick = 0x7f0a085d;

    public static int viewRoomLabel = 0x7f0a085e;

    public static int viewWhiteBg = 0x7f0a085f;

    public static int visible = 0x7f0a0869;

    public static int voiceBackIv = 0x7f0a086b;

    public static int voiceSignTv = 0x7f0a086c;

    public static int voice_description_ll = 0x7f0a086d;

    public static int voice_lottie = 0x7f0a086e;

    public static int voice_lottie_group = 0x7f0a086f;

    public static int voice_play_icon_iv = 0x7f0a0870;

    public static int voice_record_bt = 0x7f0a0871;

    public static int voice_record_default_iv = 0x7f0a0872;

    public static int voice_record_publish_iv = 0x7f0a0873;

    public static int voice_signature_bt_bg = 0x7f0a0874;

    public static int voice_signature_bt_group = 0x7f0a0875;

    public static int voice_signature_ll = 0x7f0a0876;

    public static int voice_signature_lottie_view = 0x7f0a0877;

    public static int voice_status_iv = 0x7f0a0878;

    public static int voice_time_long_tv = 0x7f0a0879;

    public static int voice_time_tv = 0x7f0a087a;

    public static int voice_title_tv = 0x7f0a087b;

    public static int vpOutfit = 0x7f0a087c;

    public static int vpRelations = 0x7f0a087d;

    public static int wealthLevelLockIv = 0x7f0a087f;

    public static int wealthLevelView = 0x7f0a0880;

    public static int welcomeTV = 0x7f0a0881;

    public static int welcomeTv = 0x7f0a0882;

    public static int wheel_container = 0x7f0a0884;

    public static int wheel_picker_date_day_label = 0x7f0a0885;

    public static int wheel_picker_date_day_wheel = 0x7f0a0886;

    public static int wheel_picker_date_month_label = 0x7f0a0887;

    public static int wheel_picker_date_month_wheel = 0x7f0a0888;

    public static int wheel_picker_date_wheel = 0x7f0a0889;

    public static int wheel_picker_date_year_label = 0x7f0a088a;

    public static int wheel_picker_date_year_wheel = 0x7f0a088b;

    public static int wheel_picker_option_label = 0x7f0a088c;

    public static int wheel_picker_option_wheel = 0x7f0a088d;

    public static int wheel_picker_time_hour_label = 0x7f0a088e;

    public static int wheel_picker_time_hour_wheel = 0x7f0a088f;

    public static int wheel_picker_time_meridiem_wheel = 0x7f0a0890;

    public static int wheel_picker_time_minute_label = 0x7f0a0891;

    public static int wheel_picker_time_minute_wheel = 0x7f0a0892;

    public static int wheel_picker_time_second_label = 0x7f0a0893;

    public static int wheel_picker_time_second_wheel = 0x7f0a0894;

    public static int wheel_picker_time_wheel = 0x7f0a0895;

    public static int year_month = 0x7f0a08a0;

    public static int year_month_day = 0x7f0a08a1;

    public static int yes = 0x7f0a08a2;

    private ViewId() {
    }
  }

  public static final class layout {
    public static int activity_applicants_list = 0x7f0d001c;

    public static int activity_audio_line = 0x7f0d001d;

    public static int activity_audio_room = 0x7f0d001e;

    public static int activity_audio_room_create = 0x7f0d001f;

    public static int activity_audio_room_edit_announcement = 0x7f0d0020;

    public static int activity_audio_room_edit_name = 0x7f0d0021;

    public static int activity_audio_room_punish_list = 0x7f0d0022;

    public static int activity_audio_room_search = 0x7f0d0023;

    public static int activity_audio_room_setting = 0x7f0d0024;

    public static int activity_browser = 0x7f0d0025;

    public static int activity_chat = 0x7f0d0027;

    public static int activity_chat_remark = 0x7f0d0028;

    public static int activity_chat_setting = 0x7f0d0029;

    public static int activity_family_create = 0x7f0d002a;

    public static int activity_family_detail = 0x7f0d002b;

    public static int activity_family_hall = 0x7f0d002c;

    public static int activity_family_relations = 0x7f0d002d;

    public static int activity_fumi_show_preview = 0x7f0d002e;

    public static int activity_image_crop = 0x7f0d0033;

    public static int activity_login = 0x7f0d0035;

    public static int activity_main = 0x7f0d0037;

    public static int activity_phone_login = 0x7f0d003b;

    public static int activity_phone_login_verify = 0x7f0d003c;

    public static int activity_picture_preview = 0x7f0d003d;

    public static int activity_playlist_manager = 0x7f0d003e;

    public static int activity_playlist_music_manager = 0x7f0d003f;

    public static int activity_profile = 0x7f0d0040;

    public static int activity_profile_edit = 0x7f0d0041;

    public static int activity_profile_edit_introduction = 0x7f0d0042;

    public static int activity_profile_edit_nickname = 0x7f0d0043;

    public static int activity_profile_mine = 0x7f0d0044;

    public static int activity_recharge = 0x7f0d0045;

    public static int activity_register_mine_info = 0x7f0d0046;

    public static int activity_relations = 0x7f0d0047;

    public static int activity_setting = 0x7f0d0048;

    public static int activity_setting_about = 0x7f0d0049;

    public static int activity_setting_account_security = 0x7f0d004a;

    public static int activity_setting_black_list = 0x7f0d004b;

    public static int activity_setting_identity = 0x7f0d004c;

    public static int activity_setting_identity_result = 0x7f0d004d;

    public static int activity_setting_language = 0x7f0d004e;

    public static int activity_setting_notice = 0x7f0d004f;

    public static int activity_setting_outfit = 0x7f0d0050;

    public static int activity_translucent = 0x7f0d0052;

    public static int activity_video_line = 0x7f0d0053;

    public static int activity_video_show_edit = 0x7f0d0054;

    public static int activity_voice_record = 0x7f0d0055;

    public static int audio_room_activity_my_custom_event = 0x7f0d0056;

    public static int audio_room_background_item = 0x7f0d0057;

    public static int audio_room_dialog_custom_event = 0x7f0d0058;

    public static int audio_room_dialog_emoji = 0x7f0d0059;

    public static int audio_room_dialog_password = 0x7f0d005a;

    public static int audio_room_dialog_pk_animation = 0x7f0d005b;

    public static int audio_room_dialog_pk_contributors_rank = 0x7f0d005c;

    public static int audio_room_dialog_pk_start_config = 0x7f0d005d;

    public static int audio_room_dialog_red_packet = 0x7f0d005e;

    public static int audio_room_dialog_red_packet_list = 0x7f0d005f;

    public static int audio_room_dialog_red_packet_result = 0x7f0d0060;

    public static int audio_room_dialog_red_packet_send = 0x7f0d0061;

    public static int audio_room_dialog_tab_view = 0x7f0d0062;

    public static int audio_room_fragment_custom_event_page = 0x7f0d0063;

    public static int audio_room_fragment_custom_event_room = 0x7f0d0064;

    public static int audio_room_game_room_banner = 0x7f0d0065;

    public static int audio_room_gift_board_item_mic_user = 0x7f0d0066;

    public static int audio_room_guide_image = 0x7f0d0067;

    public static int audio_room_guide_part_1 = 0x7f0d0068;

    public static int audio_room_guide_part_2 = 0x7f0d0069;

    public static int audio_room_guide_part_3 = 0x7f0d006a;

    public static int audio_room_history_item = 0x7f0d006b;

    public static int audio_room_item = 0x7f0d006c;

    public static int audio_room_item_banner = 0x7f0d006d;

    public static int audio_room_item_break_room = 0x7f0d006e;

    public static int audio_room_item_chat_broadcast = 0x7f0d006f;

    public static int audio_room_item_chat_emoji = 0x7f0d0070;

    public static int audio_room_item_chat_gift = 0x7f0d0071;

    public static int audio_room_item_chat_gift_prise = 0x7f0d0072;

    public static int audio_room_item_chat_system = 0x7f0d0073;

    public static int audio_room_item_chat_text = 0x7f0d0074;

    public static int audio_room_item_chat_text_enter = 0x7f0d0075;

    public static int audio_room_item_custom_event = 0x7f0d0076;

    public static int audio_room_item_custom_event_user_avatar = 0x7f0d0077;

    public static int audio_room_item_emoji = 0x7f0d0078;

    public static int audio_room_item_game = 0x7f0d0079;

    public static int audio_room_item_game_list = 0x7f0d007a;

    public static int audio_room_item_game_more_list = 0x7f0d007b;

    public static int audio_room_item_interactive = 0x7f0d007c;

    public static int audio_room_item_music = 0x7f0d007d;

    public static int audio_room_item_pk_contributor = 0x7f0d007e;

    public static int audio_room_item_pk_result_contributors = 0x7f0d007f;

    public static int audio_room_item_pk_start = 0x7f0d0080;

    public static int audio_room_item_pk_start_team = 0x7f0d0081;

    public static int audio_room_item_rank = 0x7f0d0082;

    public static int audio_room_item_red_packet_amount = 0x7f0d0083;

    public static int audio_room_item_red_packet_list = 0x7f0d0084;

    public static int audio_room_item_red_packet_receiver_number = 0x7f0d0085;

    public static int audio_room_item_red_packet_result_receiver = 0x7f0d0086;

    public static int audio_room_item_red_packet_time = 0x7f0d0087;

    public static int audio_room_item_title = 0x7f0d0088;

    public static int audio_room_item_user_apply = 0x7f0d0089;

    public static int audio_room_item_user_invite = 0x7f0d008a;

    public static int audio_room_item_user_online = 0x7f0d008b;

    public static int audio_room_item_user_online_manager = 0x7f0d008c;

    public static int audio_room_layout_gift_broadcast = 0x7f0d008d;

    public static int audio_room_layout_gift_broadcast_luck = 0x7f0d008e;

    public static int audio_room_member_dialog = 0x7f0d008f;

    public static int audio_room_mode_item = 0x7f0d0090;

    public static int audio_room_page_emoji = 0x7f0d0091;

    public static int audio_room_pk_progress_container = 0x7f0d0092;

    public static int audio_room_punish_item = 0x7f0d0093;

    public static int audio_room_rank_item = 0x7f0d0094;

    public static int audio_room_type_item = 0x7f0d0095;

    public static int audio_room_view_broadcast_red_packet = 0x7f0d0096;

    public static int audio_room_view_chat_red_packet_item = 0x7f0d0097;

    public static int audio_room_view_custom_event_action = 0x7f0d0098;

    public static int audio_room_view_custom_event_page = 0x7f0d0099;

    public static int audio_room_view_custom_event_tab_pager = 0x7f0d009a;

    public static int audio_room_view_enter_room = 0x7f0d009b;

    public static int audio_room_view_mention_notify = 0x7f0d009c;

    public static int audio_room_view_password = 0x7f0d009d;

    public static int audio_room_view_pk = 0x7f0d009e;

    public static int audio_room_view_red_packet = 0x7f0d009f;

    public static int audio_room_view_red_packet_entry = 0x7f0d00a0;

    public static int audio_room_view_tab_sub = 0x7f0d00a1;

    public static int call_view_recharge_wait = 0x7f0d00a6;

    public static int call_view_recharge_wait_mask = 0x7f0d00a7;

    public static int chat_deep_progress_view = 0x7f0d00a8;

    public static int chat_dialog_sweet_rule = 0x7f0d00a9;

    public static int chat_item_message_audio_received = 0x7f0d00aa;

    public static int chat_item_message_audio_sent = 0x7f0d00ab;

    public static int chat_item_message_enchanting_text_received = 0x7f0d00ac;

    public static int chat_item_message_family_invite_received = 0x7f0d00ad;

    public static int chat_item_message_family_invite_sent = 0x7f0d00ae;

    public static int chat_item_message_free_card = 0x7f0d00af;

    public static int chat_item_message_free_card1 = 0x7f0d00b0;

    public static int chat_item_message_gift_received = 0x7f0d00b1;

    public static int chat_item_message_gift_sent = 0x7f0d00b2;

    public static int chat_item_message_image_received = 0x7f0d00b3;

    public static int chat_item_message_image_sent = 0x7f0d00b4;

    public static int chat_item_message_line_record_received = 0x7f0d00b5;

    public static int chat_item_message_line_record_sent = 0x7f0d00b6;

    public static int chat_item_message_recharge_tips = 0x7f0d00b7;

    public static int chat_item_message_red_packet_text_received = 0x7f0d00b8;

    public static int chat_item_message_room_invite_received = 0x7f0d00b9;

    public static int chat_item_message_room_invite_sent = 0x7f0d00ba;

    public static int chat_item_message_system_tips = 0x7f0d00bb;

    public static int chat_item_message_template_a_received = 0x7f0d00bc;

    public static int chat_item_message_text_received = 0x7f0d00bd;

    public static int chat_item_message_text_sent = 0x7f0d00be;

    public static int chat_item_message_tips = 0x7f0d00bf;

    public static int chat_item_message_user_info = 0x7f0d00c0;

    public static int chat_item_sweet_rule = 0x7f0d00c1;

    public static int chat_recharge_dialog_insufficient_balance = 0x7f0d00c2;

    public static int chat_title_bar = 0x7f0d00c3;

    public static int chat_view_free_card1 = 0x7f0d00c4;

    public static int crop_image_view = 0x7f0d00c7;

    public static int dialog_account_wealth_level_upgrade = 0x7f0d00d8;

    public static int dialog_app_version_update = 0x7f0d00d9;

    public static int dialog_audio_room_functional_area = 0x7f0d00da;

    public static int dialog_audio_room_game_center = 0x7f0d00db;

    public static int dialog_audio_room_game_detail = 0x7f0d00dc;

    public static int dialog_audio_room_game_invalid = 0x7f0d00dd;

    public static int dialog_audio_room_gift = 0x7f0d00de;

    public static int dialog_audio_room_label = 0x7f0d00df;

    public static int dialog_audio_room_member_apply_list = 0x7f0d00e0;

    public static int dialog_audio_room_member_list = 0x7f0d00e1;

    public static int dialog_audio_room_menu = 0x7f0d00e2;

    public static int dialog_audio_room_mic_invite = 0x7f0d00e3;

    public static int dialog_audio_room_mic_mode = 0x7f0d00e4;

    public static int dialog_audio_room_music_player = 0x7f0d00e5;

    public static int dialog_audio_room_type = 0x7f0d00e6;

    public static int dialog_bottom_wheel_container = 0x7f0d00e7;

    public static int dialog_bottom_wheel_container_multiple = 0x7f0d00e8;

    public static int dialog_browser = 0x7f0d00e9;

    public static int dialog_chat = 0x7f0d00ea;

    public static int dialog_chat_called_in_message = 0x7f0d00eb;

    public static int dialog_chat_message = 0x7f0d00ec;

    public static int dialog_deep_chat_reward = 0x7f0d00ed;

    public static int dialog_deep_chat_reward_item = 0x7f0d00ee;

    public static int dialog_deep_chat_reward_second = 0x7f0d00ef;

    public static int dialog_femalelevel_chatup = 0x7f0d00f0;

    public static int dialog_first_match = 0x7f0d00f1;

    public static int dialog_first_reply = 0x7f0d00f2;

    public static int dialog_footer_style_1 = 0x7f0d00f3;

    public static int dialog_footer_style_2 = 0x7f0d00f4;

    public static int dialog_footer_style_3 = 0x7f0d00f5;

    public static int dialog_gift_chat = 0x7f0d00f6;

    public static int dialog_gift_number_more = 0x7f0d00f7;

    public static int dialog_guide_set_avatar = 0x7f0d00f8;

    public static int dialog_guide_tips = 0x7f0d00f9;

    public static int dialog_half_mail_login_fragment = 0x7f0d00fa;

    public static int dialog_half_session_fragment = 0x7f0d00fb;

    public static int dialog_half_session_pop = 0x7f0d00fc;

    public static int dialog_hangup_call = 0x7f0d00fd;

    public static int dialog_header_style_1 = 0x7f0d00fe;

    public static int dialog_header_style_2 = 0x7f0d00ff;

    public static int dialog_header_style_3 = 0x7f0d0100;

    public static int dialog_header_style_default = 0x7f0d0101;

    public static int dialog_line_call_price = 0x7f0d0102;

    public static int dialog_loading = 0x7f0d0103;

    public static int dialog_login_account_record = 0x7f0d0104;

    public static int dialog_login_last_account = 0x7f0d0105;

    public static int dialog_login_last_account_failed = 0x7f0d0106;

    public static int dialog_message_operation = 0x7f0d0107;

    public static int dialog_notification_perm = 0x7f0d0108;

    public static int dialog_real_person_authentication = 0x7f0d0109;

    public static int dialog_recharge_feedback = 0x7f0d010a;

    public static int dialog_recharge_first_charge = 0x7f0d010b;

    public static int dialog_recharge_retention = 0x7f0d010c;

    public static int dialog_register_reward = 0x7f0d010d;

    public static int dialog_reminder_update_avatar = 0x7f0d010e;

    public static int dialog_whatsapp_guide = 0x7f0d010f;

    public static int family_activity_announcement_edit = 0x7f0d0111;

    public static int family_activity_apply_setting = 0x7f0d0112;

    public static int family_activity_chat = 0x7f0d0113;

    public static int family_activity_gift_receiver = 0x7f0d0114;

    public static int family_activity_member_manage = 0x7f0d0115;

    public static int family_activity_name_edit = 0x7f0d0116;

    public static int family_activity_setting = 0x7f0d0117;

    public static int family_activity_transfer = 0x7f0d0118;

    public static int family_chat_item_message_audio_received = 0x7f0d0119;

    public static int family_chat_item_message_audio_sent = 0x7f0d011a;

    public static int family_chat_item_message_gift_received = 0x7f0d011b;

    public static int family_chat_item_message_gift_sent = 0x7f0d011c;

    public static int family_chat_item_message_image_received = 0x7f0d011d;

    public static int family_chat_item_message_image_sent = 0x7f0d011e;

    public static int family_chat_item_message_new = 0x7f0d011f;

    public static int family_chat_item_message_new_user_received = 0x7f0d0120;

    public static int family_chat_item_message_new_user_sent = 0x7f0d0121;

    public static int family_chat_item_message_system_tips = 0x7f0d0122;

    public static int family_chat_item_message_text_received = 0x7f0d0123;

    public static int family_chat_item_message_text_sent = 0x7f0d0124;

    public static int family_chat_item_message_time = 0x7f0d0125;

    public static int family_chat_item_message_tips = 0x7f0d0126;

    public static int family_chat_item_message_unkonwn = 0x7f0d0127;

    public static int family_chat_title_bar = 0x7f0d0128;

    public static int family_detail_title_bar = 0x7f0d0129;

    public static int family_dialog_announcement = 0x7f0d012a;

    public static int family_dialog_chat_message = 0x7f0d012b;

    public static int family_dialog_debug = 0x7f0d012c;

    public static int family_dialog_disband = 0x7f0d012d;

    public static int family_dialog_gift = 0x7f0d012e;

    public static int family_dialog_kicked_out = 0x7f0d012f;

    public static int family_dialog_mention = 0x7f0d0130;

    public static int family_dialog_new_user_welcome = 0x7f0d0131;

    public static int family_dialog_profile = 0x7f0d0132;

    public static int family_dialog_profile_mute = 0x7f0d0133;

    public static int family_dialog_profile_operation = 0x7f0d0134;

    public static int family_dialog_role_desc = 0x7f0d0135;

    public static int family_dialog_setting = 0x7f0d0136;

    public static int family_dialog_transfer = 0x7f0d0137;

    public static int family_fragment_chat = 0x7f0d0138;

    public static int family_fragment_gift = 0x7f0d0139;

    public static int family_fragment_knapsack_board = 0x7f0d013a;

    public static int family_hall_banner = 0x7f0d013b;

    public static int family_item_applicants = 0x7f0d013c;

    public static int family_item_detail_manager = 0x7f0d013d;

    public static int family_item_detail_member = 0x7f0d013e;

    public static int family_item_gift_panel_receiver = 0x7f0d013f;

    public static int family_item_gift_receiver_head = 0x7f0d0140;

    public static int family_item_gift_receiver_user = 0x7f0d0141;

    public static int family_item_hall = 0x7f0d0142;

    public static int family_item_member_manage = 0x7f0d0143;

    public static int family_item_mention_user = 0x7f0d0144;

    public static int family_item_profile_mute = 0x7f0d0145;

    public static int family_item_section_head = 0x7f0d0146;

    public static int family_item_transfer = 0x7f0d0147;

    public static int family_layout_gift_broadcast = 0x7f0d0148;

    public static int family_popup_view_chat = 0x7f0d0149;

    public static int family_top_toast_view = 0x7f0d014a;

    public static int family_view_avatar = 0x7f0d014b;

    public static int family_view_chat = 0x7f0d014c;

    public static int family_view_chat_item_new_user = 0x7f0d014d;

    public static int family_view_chat_profile_item = 0x7f0d014e;

    public static int family_view_detail_manage_center = 0x7f0d014f;

    public static int family_view_detail_more = 0x7f0d0150;

    public static int family_view_enter_room = 0x7f0d0151;

    public static int family_view_float_notify = 0x7f0d0152;

    public static int family_view_gift_receiver = 0x7f0d0153;

    public static int family_view_gift_receiver_empty = 0x7f0d0154;

    public static int family_view_role = 0x7f0d0155;

    public static int family_view_setting_item = 0x7f0d0156;

    public static int fragment_audio_room = 0x7f0d0158;

    public static int fragment_audio_room_apply_list = 0x7f0d0159;

    public static int fragment_audio_room_chat = 0x7f0d015a;

    public static int fragment_audio_room_following = 0x7f0d015b;

    public static int fragment_audio_room_game = 0x7f0d015c;

    public static int fragment_audio_room_gift = 0x7f0d015d;

    public static int fragment_audio_room_member_list = 0x7f0d015e;

    public static int fragment_audio_room_mic_invite = 0x7f0d015f;

    public static int fragment_audio_room_music_list = 0x7f0d0160;

    public static int fragment_avatar_frame = 0x7f0d0161;

    public static int fragment_browser = 0x7f0d0162;

    public static int fragment_chat = 0x7f0d0163;

    public static int fragment_chat_bubble = 0x7f0d0164;

    public static int fragment_chat_gift = 0x7f0d0165;

    public static int fragment_family_relations = 0x7f0d0166;

    public static int fragment_game_room = 0x7f0d0167;

    public static int fragment_home = 0x7f0d0168;

    public static int fragment_home_recommend_nearby = 0x7f0d0169;

    public static int fragment_message = 0x7f0d016a;

    public static int fragment_mine = 0x7f0d016b;

    public static int fragment_picture_preview = 0x7f0d016c;

    public static int fragment_recharge_first_charge = 0x7f0d016d;

    public static int fragment_recharge_list = 0x7f0d016e;

    public static int fragment_relations = 0x7f0d016f;

    public static int fragment_room = 0x7f0d0170;

    public static int fragment_room_container = 0x7f0d0171;

    public static int fragment_session = 0x7f0d0172;

    public static int fragment_tab_session = 0x7f0d0173;

    public static int fragment_vehicle = 0x7f0d0174;

    public static int fragment_vehicle_item = 0x7f0d0175;

    public static int fragment_video_feeds = 0x7f0d0176;

    public static int home_item_bottom_banner = 0x7f0d017a;

    public static int home_item_entrance = 0x7f0d017b;

    public static int home_item_photo = 0x7f0d017c;

    public static int home_item_recommend_nearby = 0x7f0d017d;

    public static int home_layout_greet_chat = 0x7f0d017e;

    public static int home_view_bottom_banner = 0x7f0d017f;

    public static int home_view_location_empty = 0x7f0d0180;

    public static int item_account_wealth_level_privilege = 0x7f0d0187;

    public static int item_audio_room_menu = 0x7f0d0188;
  }
}
