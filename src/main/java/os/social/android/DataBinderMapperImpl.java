package os.social.android;
import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;

/**
 * DataBinderMapper for this package. The part here is a fixed table from layout resource id to a
 * 1-based position among the layouts it lists. Any layout that needs a number must appear in the
 * static block below; one that is left out gets 0 from a lookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a small dense number, 1 to 316. The capacity of 316 equals the
   * number of entries put below, so all of them fit without the backing arrays growing. Being
   * final fixes only the reference, not the contents: a put made anywhere else changes what every
   * later lookup sees. The JVM runs the static block once, during class initialization and before
   * any code can read this field through the class. Its class-init lock makes the filled table
   * visible to every thread that touches the class afterwards. Only writes made in that block get
   * this guarantee, because SparseIntArray does no locking of its own.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(316);

  static {
    // Numbering starts at 1 because SparseIntArray.get(int) returns 0 for a key it does not hold.
    // That keeps 0 free to mean "this layout has no entry". Keys are R.layout resource ids. Values
    // run from 1 to 316 with no gaps and no repeats, one per layout, in the alphabetical order of
    // the layout names. A lookup for a layout missing from this table returns 0 and does not
    // throw, so a reader of the table must treat 0 as absent and never as a valid index.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_applicants_list, 1);
    // SparseIntArray keeps its keys sorted by id value and finds them by binary search. Resource
    // ids need not follow the name order used here, so a put may shift entries already stored.
    // Lookups after the static block take about log2(316), roughly 9 comparisons.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_line, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_room, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_room_create, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_room_edit_announcement, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_room_edit_name, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_room_punish_list, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_room_search, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_room_setting, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_browser, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_remark, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat_setting, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_create, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_detail, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_hall, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_family_relations, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fumi_show_preview, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_crop, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_phone_login_verify, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_picture_preview, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playlist_manager, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playlist_music_manager, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_edit, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_edit_introduction, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_edit_nickname, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_profile_mine, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recharge, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register_mine_info, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_relations, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_about, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_account_security, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_black_list, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_identity, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_identity_result, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_language, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_notice, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting_outfit, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_translucent, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_line, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_show_edit, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_voice_record, 47);
    // Entries are sorted by the whole layout name, not grouped by feature. So
    // audio_room_activity_my_custom_event comes after every activity_ layout rather than next to
    // activity_audio_room. For example, activity_audio_room_create is 4, while fragment_audio_room
    // is 183. The number a layout gets depends on its full name, not on the part of the app it
    // belongs to.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_activity_my_custom_event, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_background_item, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_dialog_custom_event, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_dialog_pk_start_config, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_dialog_red_packet, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_dialog_red_packet_list, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_dialog_red_packet_result, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_dialog_red_packet_send, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_dialog_tab_view, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_fragment_custom_event_page, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_fragment_custom_event_room, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_game_room_banner, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_gift_board_item_mic_user, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_history_item, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_banner, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_break_room, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_chat_broadcast, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_chat_emoji, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_chat_gift, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_chat_gift_prise, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_chat_system, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_chat_text, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_chat_text_enter, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_custom_event, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_custom_event_user_avatar, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_emoji, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_game, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_game_list, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_game_more_list, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_interactive, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_music, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_pk_contributor, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_pk_result_contributors, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_pk_start, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_pk_start_team, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_rank, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_red_packet_amount, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_red_packet_list, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_red_packet_receiver_number, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_red_packet_result_receiver, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_red_packet_time, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_title, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_user_apply, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_user_invite, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_user_online, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_item_user_online_manager, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_layout_gift_broadcast, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_layout_gift_broadcast_luck, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_member_dialog, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_mode_item, 98);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_page_emoji, 99);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_punish_item, 100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_rank_item, 101);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_room_type_item, 102);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_audio_received, 103);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_audio_sent, 104);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_enchanting_text_received, 105);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_family_invite_received, 106);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_family_invite_sent, 107);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_free_card, 108);
    // chat_item_message_free_card and chat_item_message_free_card1 are separate layout resources,
    // each with its own id and number: 108 and 109. put overwrites an existing key. If the same
    // layout were listed twice, only the later number would survive, and the earlier number would
    // be left unused, breaking the gapless 1 to 316 run.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_free_card1, 109);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_gift_received, 110);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_gift_sent, 111);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_image_received, 112);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_image_sent, 113);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_line_record_received, 114);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_line_record_sent, 115);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_recharge_tips, 116);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_red_packet_text_received, 117);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_room_invite_received, 118);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_room_invite_sent, 119);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_system_tips, 120);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_template_a_received, 121);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_text_received, 122);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_text_sent, 123);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_tips, 124);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_message_user_info, 125);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.chat_item_sweet_rule, 126);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_room_label, 127);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_room_member_apply_list, 128);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_room_member_list, 129);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_room_mic_mode, 130);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_audio_room_type, 131);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_wheel_container, 132);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_wheel_container_multiple, 133);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_browser, 134);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_chat_called_in_message, 135);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_gift_number_more, 136);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_guide_set_avatar, 137);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_half_mail_login_fragment, 138);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_half_session_fragment, 139);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_half_session_pop, 140);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_hangup_call, 141);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_first_charge, 142);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_recharge_retention, 143);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_activity_announcement_edit, 144);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_activity_apply_setting, 145);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_activity_chat, 146);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_activity_gift_receiver, 147);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_activity_member_manage, 148);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_activity_name_edit, 149);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_activity_setting, 150);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_activity_transfer, 151);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_audio_received, 152);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_audio_sent, 153);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_gift_received, 154);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_gift_sent, 155);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_image_received, 156);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_image_sent, 157);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_new, 158);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_new_user_received, 159);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_new_user_sent, 160);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_system_tips, 161);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_text_received, 162);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_text_sent, 163);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_time, 164);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_tips, 165);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_chat_item_message_unkonwn, 166);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_dialog_chat_message, 167);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_dialog_mention, 168);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_dialog_profile, 169);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_dialog_profile_mute, 170);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_dialog_profile_operation, 171);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_dialog_role_desc, 172);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_dialog_setting, 173);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_fragment_chat, 174);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_fragment_gift, 175);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_fragment_knapsack_board, 176);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_item_applicants, 177);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_item_detail_manager, 178);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_item_detail_member, 179);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_item_gift_panel_receiver, 180);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_item_hall, 181);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.family_layout_gift_broadcast, 182);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_room, 183);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_room_apply_list, 184);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_room_chat, 185);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_room_following, 186);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_room_game, 187);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_room_gift, 188);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_room_member_list, 189);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_room_mic_invite, 190);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_room_music_list, 191);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_avatar_frame, 192);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_browser, 193);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, 194);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_bubble, 195);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_gift, 196);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_family_relations, 197);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_room, 198);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, 199);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_recommend_nearby, 200);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, 201);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, 202);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_picture_preview, 203);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge_first_charge, 204);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge_list, 205);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_relations, 206);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room, 207);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_room_container, 208);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session, 209);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab_session, 210);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle, 211);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_feeds, 212);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_bottom_banner, 213);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_entrance, 214);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_photo, 215);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_recommend_nearby, 216);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_layout_greet_chat, 217);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_wealth_level_privilege, 218);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_room_menu, 219);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, 220);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_message_operation, 221);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_family_relations_member, 222);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift, 223);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_board, 224);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_gift_number_more, 225);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login_account_record, 226);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_multiple_choise_list, 227);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_outfit_layout, 228);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_album, 229);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_profile_thumb, 230);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_first_charge_product, 231);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recharge_product, 232);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_setting_black_list, 233);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_info_image, 234);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_line_accept, 235);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_line_calling, 236);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_line_float, 237);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_line_living, 238);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_room_broadcast, 239);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_room_broadcast_pag_style, 240);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_room_float, 241);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_room_game_mic, 242);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_room_lottery, 243);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_room_mic, 244);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_room_mic_12, 245);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_room_mic_15, 246);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_room_mic_20, 247);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_basic_info, 248);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_basic_top_info, 249);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_call_income_hint, 250);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_call_revenue_animation, 251);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_message_diamond, 252);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chat_message_text_translate, 253);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_list, 254);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_text, 255);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_free_call_prompt, 256);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_fumi_show_pendant, 257);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gift_broadcast, 258);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_gift_group, 259);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_line_insufficient_balance, 260);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_member_in_live_float, 261);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_music_empty, 262);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_response_list_item, 263);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_quick_response_view, 264);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_sop_face_waining, 265);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_line_accept, 266);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_line_calling, 267);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_line_float, 268);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_line_living, 269);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_player, 270);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_view, 271);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_circle_item, 272);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manager_music_item, 273);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.manager_playlist_item, 274);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item_session, 275);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item_session_family, 276);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item_session_visitor, 277);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_docker, 278);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_entrance, 279);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_item_menu, 280);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_common_list_fragment, 281);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_detail, 282);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_detail_activity, 283);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_detail_item, 284);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_detail_item_comment, 285);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_detail_item_header, 286);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_fragment_status, 287);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_list_activity, 288);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_list_empty, 289);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_notify_activity, 290);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_notify_fragment, 291);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_notify_list_item_comment, 292);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_notify_list_item_star, 293);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_on_main_fragment, 294);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.moments_publish_activity, 295);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_item, 296);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_item_header, 297);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_call_ended, 298);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_images_selector, 299);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_layout_greet_chat, 300);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ps_preview_image, 301);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_reply_bottom_unread, 302);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_reply_session_tab_item, 303);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_reply_top_unread, 304);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relations_member_fans_item, 305);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.relations_member_item, 306);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_item_language, 307);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_feeds_item, 308);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat, 309);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_activity_visitor_list, 310);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_visitor_item, 311);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_visitor_item_header, 312);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vip_visitor_item_top, 313);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weight_dialog_audio_room_member_item, 314);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weight_profile_base, 315);
    // This last entry is 316, the same figure passed as the initial capacity, so the count and the
    // capacity line up. Appending a new layout as 317 keeps every existing number unchanged.
    // Placing a new layout in its alphabetical slot instead means moving every later number up by
    // one to keep the run gapless. A new entry that reuses a number already in the table makes two
    // layouts indistinguishable by value. After adding entries, raise the capacity to match. A
    // stale figure still works, because SparseIntArray grows on its own, but the table is then
    // reallocated while it is being filled.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.weight_profile_extra, 316);
  }

}
