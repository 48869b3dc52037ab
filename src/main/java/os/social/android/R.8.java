package os.social.android;

public final class R {

    public static final class string {

        private string() {
        }

        public static int room_inviting_you_to_put_on_the_microphone = 2131887701;
        public static int room_kick = 2131887702;
        public static int room_kick_out = 2131887703;
        public static int room_la = 2131887704;
        public static int room_lock_mic = 2131887705;
        public static int room_locked = 2131887706;
        public static int room_member = 2131887707;
        public static int room_message = 2131887708;
        public static int room_mic_banned = 2131887709;
        public static int room_mic_close = 2131887710;
        public static int room_mic_invltation = 2131887711;
        public static int room_mic_mode = 2131887712;
        public static int room_mic_off = 2131887713;
        public static int room_microphone_mode = 2131887714;
        public static int room_mute_msg = 2131887715;
        public static int room_narrow = 2131887716;
        public static int room_new_messages = 2131887717;
        public static int room_once_banned_users_cannot_use_a_microphone_or_public_screen_to_speak = 2131887718;
        public static int room_once_removed_during_the_current_opening_period_of_the_room_if_unable_to_enter_the_room_again = 2131887719;
        public static int room_online_list = 2131887720;
        public static int room_party = 2131887721;
        public static int room_password = 2131887722;
        public static int room_permanent_prohibition = 2131887723;
        public static int room_playing = 2131887724;
        public static int room_please_enter_room_annoucement = 2131887725;
        public static int room_please_enter_room_name = 2131887726;
        public static int room_please_select_the_reason_for = 2131887727;
        public static int room_profile = 2131887728;
        public static int room_prohibition = 2131887729;
        public static int room_public_send = 2131887730;
        public static int room_public_send_all = 2131887731;
        public static int room_public_send_to = 2131887732;
        public static int room_quit = 2131887733;
        public static int room_rank = 2131887734;
        public static int room_ranking = 2131887735;
        public static int room_remove_permissions = 2131887736;
        public static int room_remove_permissions_2 = 2131887737;
        public static int room_report = 2131887738;
        public static int room_revoke = 2131887739;
        public static int room_room = 2131887740;
        public static int room_room1 = 2131887741;
        public static int room_room_background = 2131887742;
        public static int room_room_locked = 2131887743;
        public static int room_room_password = 2131887744;
        public static int room_room_setting = 2131887745;
        public static int room_room_type = 2131887746;
        public static int room_send = 2131887747;
        public static int room_send_gift = 2131887748;
        public static int room_send_to = 2131887749;
        public static int room_sent_to_other = 2131887750;
        public static int room_sent_to_you = 2131887751;
        public static int room_setting = 2131887752;
        public static int room_settings = 2131887753;
        public static int room_someone_a_you = 2131887754;
        public static int room_start_party = 2131887755;
        public static int room_switch = 2131887756;
        public static int room_top_up = 2131887757;
        public static int room_unkick = 2131887758;
        public static int room_unlock = 2131887759;
        public static int room_users_will_join_immediately_once_they_accept = 2131887760;
        public static int room_voice_party = 2131887761;
        public static int rure = 2131887762;
        public static int same_songs = 2131887763;
        public static int save = 2131887764;
        public static int save_failed = 2131887765;
        public static int save_successful = 2131887766;
        public static int say_something = 2131887767;
        public static int search_results_have_no_content = 2131887796;
        public static int search_results_have_no_content1 = 2131887797;
        public static int seat = 2131887801;
        public static int seat_application = 2131887802;
        public static int select1 = 2131887803;
        public static int select2 = 2131887804;
        public static int select_room_type = 2131887805;
        public static int send1 = 2131887806;
        public static int send_call_card_remind = 2131887807;
        public static int send_call_card_remind2 = 2131887808;
        public static int send_gift = 2131887809;
        public static int send_to = 2131887810;
        public static int send_to2 = 2131887811;
        public static int sending_you_a_chat_up_gift = 2131887812;
        public static int sending_you_a_gift = 2131887813;
        public static int set_admin = 2131887814;
        public static int set_as_deputy_chief = 2131887815;
        public static int set_as_elder = 2131887816;
        public static int set_as_super_admin = 2131887817;
        public static int set_elder = 2131887818;
        public static int set_room_admin_tips = 2131887819;
        public static int setting_successful_new = 2131887820;
        public static int share = 2131887821;
        public static int signin_email_code_failed = 2131887825;
        public static int signin_email_code_failed_resend = 2131887826;
        public static int signin_gmail_toast_address_notright = 2131887827;
        public static int signin_gmail_toast_blank = 2131887828;
        public static int signin_gmail_toast_hourly = 2131887829;
        public static int signin_gmail_toast_notright = 2131887830;
        public static int signin_gmail_toast_resent = 2131887831;
        public static int signin_gmail_toast_sent = 2131887832;
        public static int signin_profile_popup_button = 2131887833;
        public static int signin_profile_popup_des = 2131887834;
        public static int signin_profile_popup_title = 2131887835;
        public static int signin_required = 2131887836;
        public static int signin_required_toast = 2131887837;
        public static int skip_down_page = 2131887838;
        public static int skpi_new_message = 2131887839;
        public static int someone = 2131887840;
        public static int songs = 2131887841;
        public static int sound = 2131887842;
        public static int speak_out = 2131887843;
        public static int speech_answer = 2131887844;
        public static int speech_close_mic = 2131887845;
        public static int speech_connecting_pop = 2131887846;
        public static int speech_floating_window1 = 2131887847;
        public static int speech_floating_window2 = 2131887848;
        public static int speech_floating_window3 = 2131887849;
        public static int speech_floating_window4 = 2131887850;
        public static int speech_floating_window5 = 2131887851;
        public static int speech_gift = 2131887852;
        public static int speech_hang_up = 2131887853;
        public static int speech_mianti = 2131887854;
        public static int speech_mute = 2131887855;
        public static int speech_network_fail_pop = 2131887856;
        public static int speech_open_floating_window1 = 2131887857;
        public static int speech_open_floating_window2 = 2131887858;
        public static int speech_open_mic = 2131887859;
        public static int speech_over_pop = 2131887860;
        public static int speech_waiting_pop = 2131887861;
        public static int star_now = 2131887864;
        public static int start_now = 2131887865;
        public static int stop_chatting_and_miss_out_on_fate = 2131887867;
        public static int submit_success = 2131887868;
        public static int subsidy = 2131887869;
        public static int success2 = 2131887870;
        public static int successfully_booked_the_event = 2131887871;
        public static int successfully_closed_microphone_position_management = 2131887872;
        public static int successfully_exited_the_family = 2131887873;
        public static int successfully_opened_microphone_slot_management = 2131887874;
        public static int successfully_opened_the_special_effects = 2131887875;
        public static int successfully_set_up_property_management = 2131887876;
        public static int successfully_switched_single_loop = 2131887877;
        public static int successfully_turned_off_the_sound = 2131887878;
        public static int successfully_turned_on_the_sound = 2131887879;
        public static int successfully_unmute = 2131887880;
        public static int successfully_worn = 2131887881;
        public static int super_administer = 2131887883;
        public static int sure_to_cancel_the_appointment = 2131887884;
        public static int sure_to_hang_up1 = 2131887885;
        public static int sure_to_hang_up2 = 2131887886;
        public static int switch_rooms = 2131887887;
        public static int switching_list_loop_successfully = 2131887888;
        public static int switching_to_random_loop_successfully = 2131887889;
        public static int system_playlist = 2131887890;
        public static int tab_party = 2131887891;
        public static int tab_video = 2131887892;
        public static int text_room_label = 2131887894;
        public static int text_room_punishment_list = 2131887895;
        public static int the_gift_has_been_placed_in_your_account = 2131887896;
        public static int the_microphone_is_locked = 2131887897;
        public static int the_microphone_position_in_the_room_has_been_adjusted = 2131887898;
        public static int the_other_party_invites_you_to_a_voice_call = 2131887899;
        public static int the_other_partys_balance_is_insufficient_and_the_call_will_be_hung_up_inminutes_please_kindly_remind_the_other_party1 = 2131887900;
        public static int the_other_partys_balance_is_insufficient_and_the_call_will_be_hung_up_inminutes_please_kindly_remind_the_other_party2 = 2131887901;
        public static int the_room_has_ended = 2131887902;
        public static int the_same_playlist_already_exists = 2131887903;
        public static int the_seat_application_has_been_rejected = 2131887904;
        public static int the_song_cannot_be_played = 2131887905;
        public static int the_user_has_been_logged_out_and_canno = 2131887906;
        public static int the_user_has_left_the_family = 2131887907;
        public static int there_are_a_total_of = 2131887908;
        public static int there_are_sensitive_words_in_the_naming = 2131887909;
        public static int there_nothing_here = 2131887910;
        public static int theres_nothing_here = 2131887911;
        public static int think_again = 2131887912;
        public static int this_application_needs_to_access_your_photo_album__please_allow_it_in_settings = 2131887913;
        public static int this_is_already_the_first_song = 2131887914;
        public static int this_is_already_the_last_song = 2131887915;
        public static int this_song_has_been_deleted = 2131887916;
        public static int this_user_has_been_banned_and_cannot = 2131887917;
        public static int tim_biru_merah_pk = 2131887919;
        public static int tips_content = 2131887920;
        public static int to_turn_on = 2131887921;
        public static int toast_cancel_punish_success = 2131887922;
        public static int toast_room_lock = 2131887923;
        public static int today_remaining_number_of_revisions = 2131887924;
        public static int top_successfully_placed = 2131887925;
        public static int transfer_of_patriarch = 2131887926;
        public static int transfer_the_clan_leader_to = 2131887927;
        public static int transfer_the_clan_leader_to_maria = 2131887928;
        public static int transfer_the_group = 2131887929;
        public static int translate_again = 2131887930;
        public static int uid = 2131887931;
        public static int unfollow = 2131887932;
        public static int unfollow_popup_text = 2131887933;
        public static int unit = 2131887934;
        public static int unknown_message_type = 2131887935;
        public static int unlock_reminder = 2131887936;
        public static int unmute = 2131887937;
        public static int unmute2 = 2131887938;
        public static int unsupported_message_type = 2131887939;
        public static int upload_failed_please_try_again_later = 2131887940;
        public static int upload_fumishow_delete_hint = 2131887941;
        public static int upload_fumishow_fail_hint = 2131887942;
        public static int upload_fumishow_page_button_text = 2131887943;
        public static int upload_fumishow_page_text = 2131887944;
        public static int upload_fumishow_page_title = 2131887945;
        public static int upload_fumishow_under_review = 2131887946;
        public static int upload_fumishow_under_review_fail = 2131887947;
        public static int upload_fumishow_under_review_pass = 2131887948;
        public static int upload_fumishow_user_auth_button_close = 2131887949;
        public static int upload_fumishow_user_auth_button_text = 2131887950;
        public static int upload_fumishow_user_auth_hint = 2131887951;
        public static int upload_fumishow_video_overrun_colse_popup = 2131887952;
        public static int upload_fumishow_video_overrun_text = 2131887953;
        public static int upload_fumishow_video_title = 2131887954;
        public static int upon_applying_to_join = 2131887955;
        public static int user_rank = 2131887960;
        public static int username = 2131887961;
        public static int users_can_only_join_the_family = 2131887962;
        public static int video_answer = 2131887965;
        public static int video_beauty = 2131887966;
        public static int video_call = 2131887967;
        public static int video_call_end = 2131887968;
        public static int video_call_end_button = 2131887969;
        public static int video_call_expenses = 2131887970;
        public static int video_call_in_progress_temporarily_unable_to_use_this_function = 2131887971;
        public static int video_call_reward = 2131887972;
        public static int video_camera_pop1 = 2131887973;
        public static int video_camera_pop2 = 2131887974;
        public static int video_camera_pop3 = 2131887975;
        public static int video_camera_pop4 = 2131887976;
        public static int video_camera_pop5 = 2131887977;
        public static int video_change_camera = 2131887978;
        public static int video_close_camera = 2131887979;
        public static int video_connecting_pop = 2131887980;
        public static int video_dontlook = 2131887981;
        public static int video_earn = 2131887982;
        public static int video_end_earn = 2131887983;
        public static int video_end_penality = 2131887984;
        public static int video_end_report = 2131887985;
        public static int video_enhance = 2131887986;
        public static int video_fill_light = 2131887987;
        public static int video_floating_window1 = 2131887988;
        public static int video_floating_window2 = 2131887989;
        public static int video_floating_window3 = 2131887990;
        public static int video_floating_window4 = 2131887991;
        public static int video_floating_window5 = 2131887992;
        public static int video_gift = 2131887993;
        public static int video_light = 2131887994;
        public static int video_look = 2131887996;
        public static int video_microphone_pop1 = 2131887997;
        public static int video_microphone_pop2 = 2131887998;
        public static int video_microphone_pop4 = 2131887999;
        public static int video_microphone_pop5 = 2131888000;
        public static int video_my_camera_close = 2131888001;
        public static int video_network_fail_pop = 2131888002;
        public static int video_nonmoey0 = 2131888003;
        public static int video_nonmoey1 = 2131888004;
        public static int video_nonmoey2 = 2131888005;
        public static int video_nonmoey3 = 2131888006;
        public static int video_open_camera = 2131888007;
        public static int video_open_clear_screen = 2131888008;
        public static int video_open_close_screen = 2131888009;
        public static int video_open_floating_window1 = 2131888010;
        public static int video_open_floating_window2 = 2131888011;
        public static int video_other_camera_close = 2131888012;
        public static int video_over_pop = 2131888013;
        public static int video_recharge_other_sucess2 = 2131888014;
        public static int video_recharge_sucess2 = 2131888015;
        public static int video_reduction = 2131888016;
        public static int video_refuse = 2131888017;
        public static int video_reward_min = 2131888018;
        public static int video_reward_min_free = 2131888019;
        public static int video_waiting = 2131888021;
        public static int video_waiting_other_recharge = 2131888022;
        public static int video_waiting_pop = 2131888023;
        public static int view3 = 2131888024;
        public static int view_level = 2131888025;
        public static int view_more_gears = 2131888026;
        public static int view_photo_album = 2131888027;
        public static int view_unread = 2131888028;
        public static int vip_enter_open = 2131888029;
        public static int vip_enter_unopen = 2131888030;
        public static int vip_vister = 2131888031;
        public static int visitor_button_unlock = 2131888032;
        public static int visitor_history = 2131888033;
        public static int visitor_homepage_times = 2131888034;
        public static int visitor_time_today = 2131888035;
        public static int visitor_title = 2131888036;
        public static int visitor_today = 2131888037;
        public static int visitor_unlock_sign = 2131888038;
        public static int voice_call_end = 2131888039;
        public static int voice_call_expenses = 2131888040;
        public static int voice_call_reward = 2131888041;
        public static int voice_sign1 = 2131888042;
        public static int voice_sign10 = 2131888043;
        public static int voice_sign2 = 2131888044;
        public static int voice_sign3 = 2131888045;
        public static int voice_sign4 = 2131888046;
        public static int voice_sign5 = 2131888047;
        public static int voice_sign6 = 2131888048;
        public static int voice_sign7 = 2131888049;
        public static int voice_sign8 = 2131888050;
        public static int voice_sign9 = 2131888051;
        public static int voiceroom_user_entering = 2131888052;
        public static int waiting = 2131888053;
        public static int waiting_recharge = 2131888054;
        public static int waiting_recharge_remind = 2131888055;
        public static int waiting_recharge_remind_text = 2131888056;
        public static int waiting_the_other_recharge = 2131888057;
        public static int warn = 2131888058;
        public static int we_are_currently_in_a_voice_call_and_cannot_use_this_feature_temporarily = 2131888059;
        public static int we_are_currently_in_the_voice_room_and_cannot_use_this_feature_temporarily = 2131888060;
        public static int we_sent_your_code_to = 2131888061;
        public static int wealth = 2131888062;
        public static int wealth_level = 2131888063;
        public static int wealth_ranking = 2131888064;
        public static int wear = 2131888065;
        public static int welcome = 2131888066;
        public static int welcome_newcomers = 2131888067;
        public static int when_there_are_20_seats = 2131888068;
        public static int whether_to_gag_alexander_3h = 2131888069;
        public static int will_not_create = 2131888070;
        public static int win = 2131888071;
        public static int wrong_password = 2131888072;
        public static int year = 2131888073;
        public static int yes_next = 2131888074;
        public static int ynamic_list_null_title = 2131888075;
        public static int you_are_already_in_the_current_room = 2131888076;
        public static int you_are_no_longer_in_the_family = 2131888077;
        public static int you_can_only_choose_a_maximum_of_20_people = 2131888078;
        public static int you_can_only_input_a_maximum_of_1000_words = 2131888079;
        public static int you_cannot_mute_the_host = 2131888080;
        public static int you_cannot_mute_the_host2 = 2131888081;
        public static int you_cannot_remove_the_host_from_the_microphone = 2131888082;
        public static int you_have_been_banned_from_speaking = 2131888083;
        public static int you_have_been_temporarily_kicked_out_of_the_room_by_the_host1 = 2131888084;
        public static int you_have_been_temporarily_kicked_out_of_the_room_by_the_host2 = 2131888085;
        public static int you_havent_upload_any_music = 2131888086;
        public static int youve_been_kicked_out_of_the_family = 2131888087;
    }

    public static final class style {

        private style() {
        }

        public static int BottomSheetDialogStyle = 2131951911;
        public static int BottomSheetDialogStyle2 = 2131951912;
        public static int BottomSheetStyle = 2131951913;
        public static int Btn_Alarm = 2131951914;
        public static int Btn_Alarm_line = 2131951915;
        public static int Btn_Link = 2131951916;
        public static int Btn_Outline = 2131951917;
        public static int Btn_Outline_Purple_12 = 2131951918;
        public static int Btn_Outline_Red_12 = 2131951919;
        public static int Btn_Primary = 2131951920;
        public static int Btn_Primary_12 = 2131951921;
        public static int Btn_Primary_8 = 2131951922;
        public static int Btn_Secondary = 2131951923;
        public static int ChipStyle = 2131951927;
        public static int CreateRoomTheme = 2131951928;
        public static int DialogCenterAnimation = 2131951929;
        public static int DialogCenterStyle = 2131951930;
        public static int DialogFadeAnimation = 2131951931;
        public static int DialogSheetAnimation = 2131951932;
        public static int DialogTheme_Base = 2131951933;
        public static int DialogTheme_Fade = 2131951934;
        public static int DialogTheme_Sheet = 2131951935;
        public static int ItemEditStyle = 2131951938;
        public static int ItemEditStyleNoIcon = 2131951939;
        public static int NoAnimation = 2131951961;
        public static int RoundedImageView12 = 2131952007;
        public static int RoundedImageView16 = 2131952008;
        public static int Theme_OSSocial = 2131952322;
        public static int Theme_OSSocial_Dispatch = 2131952323;
        public static int Theme_OSSocial_Starting = 2131952324;
        public static int Theme_OSSocial_Translucent = 2131952325;
        public static int Theme_OSSocial_TranslucentNavigation = 2131952326;
        public static int VideoLoading = 2131952445;
        public static int WheelDefault = 2131952446;
        public static int WheelMineInfoEdit = 2131952447;
        public static int circleStartStyle = 2131952834;
        public static int circleStyle = 2131952835;
        public static int defaultButtonStyle = 2131952836;
        public static int defaultEditStyle = 2131952837;
        public static int edit_default = 2131952838;
        public static int edit_navy_100_12 = 2131952839;
        public static int radiusStyle_12 = 2131952844;
        public static int radiusStyle_16 = 2131952845;
        public static int radiusStyle_20 = 2131952846;
        public static int radiusStyle_24 = 2131952847;
        public static int radiusStyle_6 = 2131952848;
        public static int radiusStyle_8 = 2131952849;
        public static int text_b1 = 2131952850;
        public static int text_b1_bold = 2131952851;
        public static int text_b2 = 2131952852;
        public static int text_b2_bold = 2131952853;
        public static int text_b2_center = 2131952854;
        public static int text_b2_din = 2131952855;
        public static int text_b3 = 2131952856;
        public static int text_b3_bold = 2131952857;
        public static int text_b3_din = 2131952858;
        public static int text_b4 = 2131952859;
        public static int text_b4_bold = 2131952860;
        public static int text_h1 = 2131952861;
        public static int text_h1_din = 2131952862;
        public static int text_h1_middle = 2131952863;
        public static int text_h2 = 2131952864;
        public static int text_h2_bold = 2131952865;
        public static int text_h2_din = 2131952866;
        public static int text_h3 = 2131952867;
        public static int text_h3_bold = 2131952868;
        public static int text_mirror = 2131952869;
    }

    public static final class styleable {

        public static int AppBar_ab_back_src = 0;

        public static int AppBar_ab_back_visibility = 1;

        public static int AppBar_ab_end_icon_src = 2;

        public static int AppBar_ab_end_icon_visibility = 3;

        public static int AppBar_ab_end_text = 4;

        public static int AppBar_ab_end_text_bg = 5;

        public static int AppBar_ab_end_text_color = 6;

        public static int AppBar_ab_end_text_enable = 7;

        public static int AppBar_ab_end_text_size = 8;

        public static int AppBar_ab_end_text_visibility = 9;

        public static int AppBar_ab_title = 10;

        public static int AppBar_ab_title_gravity = 11;

        public static int AppBar_ab_title_text_color = 12;

        public static int Banner_banner_auto_loop = 0;

        public static int Banner_banner_indicator_gravity = 1;

        public static int Banner_banner_indicator_height = 2;

        public static int Banner_banner_indicator_margin = 3;

        public static int Banner_banner_indicator_marginBottom = 4;

        public static int Banner_banner_indicator_marginLeft = 5;

        public static int Banner_banner_indicator_marginRight = 6;

        public static int Banner_banner_indicator_marginTop = 7;

        public static int Banner_banner_indicator_normal_color = 8;

        public static int Banner_banner_indicator_normal_width = 9;

        public static int Banner_banner_indicator_radius = 10;

        public static int Banner_banner_indicator_selected_color = 11;

        public static int Banner_banner_indicator_selected_width = 12;

        public static int Banner_banner_indicator_space = 13;

        public static int Banner_banner_infinite_loop = 14;

        public static int Banner_banner_loop_time = 15;

        public static int Banner_banner_orientation = 16;

        public static int Banner_banner_radius = 17;

        public static int Banner_banner_round_bottom_left = 18;

        public static int Banner_banner_round_bottom_right = 19;

        public static int Banner_banner_round_top_left = 20;

        public static int Banner_banner_round_top_right = 21;

        public static int BaseWheelLayout_wheel_atmosphericEnabled = 0;

        public static int BaseWheelLayout_wheel_curtainColor = 1;

        public static int BaseWheelLayout_wheel_curtainCorner = 2;

        public static int BaseWheelLayout_wheel_curtainEnabled = 3;

        public static int BaseWheelLayout_wheel_curtainRadius = 4;

        public static int BaseWheelLayout_wheel_curvedEnabled = 5;

    }

}
