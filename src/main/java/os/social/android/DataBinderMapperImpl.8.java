package os.social.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

// Holds the layout id table and the variable name table used for data binding lookups.
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The capacity hint of 316 equals the number of tags put into InnerLayoutIdLookup.sKeys, one
     * slot per layout. SparseIntArray keeps its keys sorted and finds them by binary search. The
     * hint only avoids regrowth and does not cap the size. get(key) returns 0 for a key that is
     * absent, so a stored 0 cannot be told apart from a missing key unless get(key,
     * valueIfKeyNotFound) is used with some other default.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(316);

    // Binding variable ids mapped to their variable names.
    public static final class BrIdNames {
        /**
         * The capacity of 9 matches the nine ids, 0 through 8, put below. SparseArray.get returns
         * null for an id with no entry, so looking up an unknown variable id gives null instead of
         * throwing. Code that prints or compares the result has to allow for that null.
         */
        public static final SparseArray<String> variableNames = new SparseArray<String>(9);

        static {
            // This block runs once, when BrIdNames is first used, not when DataBinderMapperImpl
            // loads, because a static nested class is initialized separately from its outer class.
            // Java finishes class initialization before any other thread can read the array, so
            // readers never see it half filled. Id 0 holds "_all", the id data binding uses to say
            // that every bound property changed at once. It is not a real variable, so the real
            // variables start at 1.
            variableNames.put(0, "_all");
            // After 0, the ids follow the alphabetical order of the names: adapter 1, data 2,
            // dockerAdapter 3, and so on to user 8. Each id must match the id the binding classes
            // use for that variable. Adding a name that sorts between two others, such as "count"
            // between "adapter" and "data", would give it 2. That moves data to 3 and every later
            // id up by one, so this table and those ids must change together.
            variableNames.put(1, "adapter");
            variableNames.put(2, "data");
            variableNames.put(3, "dockerAdapter");
            variableNames.put(4, "entrance");
            variableNames.put(5, "entranceAdapter");
            variableNames.put(6, "menuAdapter");
            variableNames.put(7, "micAdapter");
            // "user" at 8 is currently the highest id. A put with id 9 or above still works
            // because SparseArray grows past its capacity hint. A put with an id already present
            // replaces that name without any error.
            variableNames.put(8, "user");
        }
    }

    // Layout tags mapped to their layout resource ids.
    public static final class InnerLayoutIdLookup {
        /**
         * A capacity of 316 holds the 316 puts below without a rehash. HashMap rounds the request
         * up to 512 buckets, and with the default load factor of 0.75 it resizes only after 384
         * entries. Like BrIdNames, this map is filled once, when InnerLayoutIdLookup is first
         * used, and class initialization completes before another thread can read it.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(316);

        static {
            // Each key is "layout/" plus the layout file name plus "_0", and the value is the
            // matching R.layout id, autoboxed to Integer. For example, "layout/activity_chat_0"
            // maps to R.layout.activity_chat. A tag missing the "layout/" prefix or the "_0"
            // suffix matches nothing, and get then returns null. Unboxing that null straight into
            // an int throws NullPointerException, so a caller has to check for null first.
            sKeys.put("layout/activity_applicants_list_0", R.layout.activity_applicants_list);
            sKeys.put("layout/activity_audio_line_0", R.layout.activity_audio_line);
            sKeys.put("layout/activity_audio_room_0", R.layout.activity_audio_room);
            sKeys.put("layout/activity_audio_room_create_0", R.layout.activity_audio_room_create);
            sKeys.put("layout/activity_audio_room_edit_announcement_0", R.layout.activity_audio_room_edit_announcement);
            sKeys.put("layout/activity_audio_room_edit_name_0", R.layout.activity_audio_room_edit_name);
            sKeys.put("layout/activity_audio_room_punish_list_0", R.layout.activity_audio_room_punish_list);
            sKeys.put("layout/activity_audio_room_search_0", R.layout.activity_audio_room_search);
            sKeys.put("layout/activity_audio_room_setting_0", R.layout.activity_audio_room_setting);
            sKeys.put("layout/activity_browser_0", R.layout.activity_browser);
            sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
            sKeys.put("layout/activity_chat_remark_0", R.layout.activity_chat_remark);
            sKeys.put("layout/activity_chat_setting_0", R.layout.activity_chat_setting);
            sKeys.put("layout/activity_family_create_0", R.layout.activity_family_create);
            sKeys.put("layout/activity_family_detail_0", R.layout.activity_family_detail);
            sKeys.put("layout/activity_family_hall_0", R.layout.activity_family_hall);
            sKeys.put("layout/activity_family_relations_0", R.layout.activity_family_relations);
            sKeys.put("layout/activity_fumi_show_preview_0", R.layout.activity_fumi_show_preview);
            sKeys.put("layout/activity_image_crop_0", R.layout.activity_image_crop);
            sKeys.put("layout/activity_login_0", R.layout.activity_login);
            sKeys.put("layout/activity_main_0", R.layout.activity_main);
            sKeys.put("layout/activity_phone_login_0", R.layout.activity_phone_login);
            sKeys.put("layout/activity_phone_login_verify_0", R.layout.activity_phone_login_verify);
            sKeys.put("layout/activity_picture_preview_0", R.layout.activity_picture_preview);
            sKeys.put("layout/activity_playlist_manager_0", R.layout.activity_playlist_manager);
            sKeys.put("layout/activity_playlist_music_manager_0", R.layout.activity_playlist_music_manager);
            sKeys.put("layout/activity_profile_0", R.layout.activity_profile);
            sKeys.put("layout/activity_profile_edit_0", R.layout.activity_profile_edit);
            sKeys.put("layout/activity_profile_edit_introduction_0", R.layout.activity_profile_edit_introduction);
            sKeys.put("layout/activity_profile_edit_nickname_0", R.layout.activity_profile_edit_nickname);
            sKeys.put("layout/activity_profile_mine_0", R.layout.activity_profile_mine);
            sKeys.put("layout/activity_recharge_0", R.layout.activity_recharge);
            sKeys.put("layout/activity_register_mine_info_0", R.layout.activity_register_mine_info);
            sKeys.put("layout/activity_relations_0", R.layout.activity_relations);
            sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
            sKeys.put("layout/activity_setting_about_0", R.layout.activity_setting_about);
            sKeys.put("layout/activity_setting_account_security_0", R.layout.activity_setting_account_security);
            sKeys.put("layout/activity_setting_black_list_0", R.layout.activity_setting_black_list);
            sKeys.put("layout/activity_setting_identity_0", R.layout.activity_setting_identity);
            sKeys.put("layout/activity_setting_identity_result_0", R.layout.activity_setting_identity_result);
            sKeys.put("layout/activity_setting_language_0", R.layout.activity_setting_language);
            sKeys.put("layout/activity_setting_notice_0", R.layout.activity_setting_notice);
            sKeys.put("layout/activity_setting_outfit_0", R.layout.activity_setting_outfit);
            sKeys.put("layout/activity_translucent_0", R.layout.activity_translucent);
            sKeys.put("layout/activity_video_line_0", R.layout.activity_video_line);
            sKeys.put("layout/activity_video_show_edit_0", R.layout.activity_video_show_edit);
            sKeys.put("layout/activity_voice_record_0", R.layout.activity_voice_record);
            sKeys.put("layout/audio_room_activity_my_custom_event_0", R.layout.audio_room_activity_my_custom_event);
            sKeys.put("layout/audio_room_background_item_0", R.layout.audio_room_background_item);
            sKeys.put("layout/audio_room_dialog_custom_event_0", R.layout.audio_room_dialog_custom_event);
            sKeys.put("layout/audio_room_dialog_pk_start_config_0", R.layout.audio_room_dialog_pk_start_config);
            sKeys.put("layout/audio_room_dialog_red_packet_0", R.layout.audio_room_dialog_red_packet);
            sKeys.put("layout/audio_room_dialog_red_packet_list_0", R.layout.audio_room_dialog_red_packet_list);
            sKeys.put("layout/audio_room_dialog_red_packet_result_0", R.layout.audio_room_dialog_red_packet_result);
            sKeys.put("layout/audio_room_dialog_red_packet_send_0", R.layout.audio_room_dialog_red_packet_send);
            sKeys.put("layout/audio_room_dialog_tab_view_0", R.layout.audio_room_dialog_tab_view);
            sKeys.put("layout/audio_room_fragment_custom_event_page_0", R.layout.audio_room_fragment_custom_event_page);
            sKeys.put("layout/audio_room_fragment_custom_event_room_0", R.layout.audio_room_fragment_custom_event_room);
            sKeys.put("layout/audio_room_game_room_banner_0", R.layout.audio_room_game_room_banner);
            sKeys.put("layout/audio_room_gift_board_item_mic_user_0", R.layout.audio_room_gift_board_item_mic_user);
            sKeys.put("layout/audio_room_history_item_0", R.layout.audio_room_history_item);
            sKeys.put("layout/audio_room_item_0", R.layout.audio_room_item);
            sKeys.put("layout/audio_room_item_banner_0", R.layout.audio_room_item_banner);
            sKeys.put("layout/audio_room_item_break_room_0", R.layout.audio_room_item_break_room);
            sKeys.put("layout/audio_room_item_chat_broadcast_0", R.layout.audio_room_item_chat_broadcast);
            sKeys.put("layout/audio_room_item_chat_emoji_0", R.layout.audio_room_item_chat_emoji);
            sKeys.put("layout/audio_room_item_chat_gift_0", R.layout.audio_room_item_chat_gift);
            sKeys.put("layout/audio_room_item_chat_gift_prise_0", R.layout.audio_room_item_chat_gift_prise);
            sKeys.put("layout/audio_room_item_chat_system_0", R.layout.audio_room_item_chat_system);
            sKeys.put("layout/audio_room_item_chat_text_0", R.layout.audio_room_item_chat_text);
            sKeys.put("layout/audio_room_item_chat_text_enter_0", R.layout.audio_room_item_chat_text_enter);
            sKeys.put("layout/audio_room_item_custom_event_0", R.layout.audio_room_item_custom_event);
            sKeys.put("layout/audio_room_item_custom_event_user_avatar_0", R.layout.audio_room_item_custom_event_user_avatar);
            sKeys.put("layout/audio_room_item_emoji_0", R.layout.audio_room_item_emoji);
            sKeys.put("layout/audio_room_item_game_0", R.layout.audio_room_item_game);
            sKeys.put("layout/audio_room_item_game_list_0", R.layout.audio_room_item_game_list);
            sKeys.put("layout/audio_room_item_game_more_list_0", R.layout.audio_room_item_game_more_list);
            sKeys.put("layout/audio_room_item_interactive_0", R.layout.audio_room_item_interactive);
            sKeys.put("layout/audio_room_item_music_0", R.layout.audio_room_item_music);
            sKeys.put("layout/audio_room_item_pk_contributor_0", R.layout.audio_room_item_pk_contributor);
            sKeys.put("layout/audio_room_item_pk_result_contributors_0", R.layout.audio_room_item_pk_result_contributors);
            sKeys.put("layout/audio_room_item_pk_start_0", R.layout.audio_room_item_pk_start);
            sKeys.put("layout/audio_room_item_pk_start_team_0", R.layout.audio_room_item_pk_start_team);
            sKeys.put("layout/audio_room_item_rank_0", R.layout.audio_room_item_rank);
            sKeys.put("layout/audio_room_item_red_packet_amount_0", R.layout.audio_room_item_red_packet_amount);
            sKeys.put("layout/audio_room_item_red_packet_list_0", R.layout.audio_room_item_red_packet_list);
            sKeys.put("layout/audio_room_item_red_packet_receiver_number_0", R.layout.audio_room_item_red_packet_receiver_number);
            sKeys.put("layout/audio_room_item_red_packet_result_receiver_0", R.layout.audio_room_item_red_packet_result_receiver);
            sKeys.put("layout/audio_room_item_red_packet_time_0", R.layout.audio_room_item_red_packet_time);
            sKeys.put("layout/audio_room_item_title_0", R.layout.audio_room_item_title);
            sKeys.put("layout/audio_room_item_user_apply_0", R.layout.audio_room_item_user_apply);
            sKeys.put("layout/audio_room_item_user_invite_0", R.layout.audio_room_item_user_invite);
            sKeys.put("layout/audio_room_item_user_online_0", R.layout.audio_room_item_user_online);
            sKeys.put("layout/audio_room_item_user_online_manager_0", R.layout.audio_room_item_user_online_manager);
            sKeys.put("layout/audio_room_layout_gift_broadcast_0", R.layout.audio_room_layout_gift_broadcast);
            sKeys.put("layout/audio_room_layout_gift_broadcast_luck_0", R.layout.audio_room_layout_gift_broadcast_luck);
            sKeys.put("layout/audio_room_member_dialog_0", R.layout.audio_room_member_dialog);
            sKeys.put("layout/audio_room_mode_item_0", R.layout.audio_room_mode_item);
            sKeys.put("layout/audio_room_page_emoji_0", R.layout.audio_room_page_emoji);
            sKeys.put("layout/audio_room_punish_item_0", R.layout.audio_room_punish_item);
            sKeys.put("layout/audio_room_rank_item_0", R.layout.audio_room_rank_item);
            sKeys.put("layout/audio_room_type_item_0", R.layout.audio_room_type_item);
            sKeys.put("layout/chat_item_message_audio_received_0", R.layout.chat_item_message_audio_received);
            sKeys.put("layout/chat_item_message_audio_sent_0", R.layout.chat_item_message_audio_sent);
            sKeys.put("layout/chat_item_message_enchanting_text_received_0", R.layout.chat_item_message_enchanting_text_received);
            sKeys.put("layout/chat_item_message_family_invite_received_0", R.layout.chat_item_message_family_invite_received);
            sKeys.put("layout/chat_item_message_family_invite_sent_0", R.layout.chat_item_message_family_invite_sent);
            sKeys.put("layout/chat_item_message_free_card_0", R.layout.chat_item_message_free_card);
            // The "_0" suffix goes after the whole layout name, trailing digits included. Layout
            // chat_item_message_free_card1 therefore becomes
            // "layout/chat_item_message_free_card1_0", not
            // "layout/chat_item_message_free_card_1_0". This key and the one for
            // chat_item_message_free_card above stay distinct entries.
            sKeys.put("layout/chat_item_message_free_card1_0", R.layout.chat_item_message_free_card1);
            sKeys.put("layout/chat_item_message_gift_received_0", R.layout.chat_item_message_gift_received);
            sKeys.put("layout/chat_item_message_gift_sent_0", R.layout.chat_item_message_gift_sent);
            sKeys.put("layout/chat_item_message_image_received_0", R.layout.chat_item_message_image_received);
            sKeys.put("layout/chat_item_message_image_sent_0", R.layout.chat_item_message_image_sent);
            sKeys.put("layout/chat_item_message_line_record_received_0", R.layout.chat_item_message_line_record_received);
            sKeys.put("layout/chat_item_message_line_record_sent_0", R.layout.chat_item_message_line_record_sent);
            sKeys.put("layout/chat_item_message_recharge_tips_0", R.layout.chat_item_message_recharge_tips);
            sKeys.put("layout/chat_item_message_red_packet_text_received_0", R.layout.chat_item_message_red_packet_text_received);
            sKeys.put("layout/chat_item_message_room_invite_received_0", R.layout.chat_item_message_room_invite_received);
            sKeys.put("layout/chat_item_message_room_invite_sent_0", R.layout.chat_item_message_room_invite_sent);
            sKeys.put("layout/chat_item_message_system_tips_0", R.layout.chat_item_message_system_tips);
            sKeys.put("layout/chat_item_message_template_a_received_0", R.layout.chat_item_message_template_a_received);
            sKeys.put("layout/chat_item_message_text_received_0", R.layout.chat_item_message_text_received);
            sKeys.put("layout/chat_item_message_text_sent_0", R.layout.chat_item_message_text_sent);
            sKeys.put("layout/chat_item_message_tips_0", R.layout.chat_item_message_tips);
            sKeys.put("layout/chat_item_message_user_info_0", R.layout.chat_item_message_user_info);
            sKeys.put("layout/chat_item_sweet_rule_0", R.layout.chat_item_sweet_rule);
            sKeys.put("layout/dialog_audio_room_label_0", R.layout.dialog_audio_room_label);
            sKeys.put("layout/dialog_audio_room_member_apply_list_0", R.layout.dialog_audio_room_member_apply_list);
            sKeys.put("layout/dialog_audio_room_member_list_0", R.layout.dialog_audio_room_member_list);
            sKeys.put("layout/dialog_audio_room_mic_mode_0", R.layout.dialog_audio_room_mic_mode);
            sKeys.put("layout/dialog_audio_room_type_0", R.layout.dialog_audio_room_type);
            sKeys.put("layout/dialog_bottom_wheel_container_0", R.layout.dialog_bottom_wheel_container);
            sKeys.put("layout/dialog_bottom_wheel_container_multiple_0", R.layout.dialog_bottom_wheel_container_multiple);
            sKeys.put("layout/dialog_browser_0", R.layout.dialog_browser);
            sKeys.put("layout/dialog_chat_called_in_message_0", R.layout.dialog_chat_called_in_message);
            sKeys.put("layout/dialog_gift_number_more_0", R.layout.dialog_gift_number_more);
            sKeys.put("layout/dialog_guide_set_avatar_0", R.layout.dialog_guide_set_avatar);
            sKeys.put("layout/dialog_half_mail_login_fragment_0", R.layout.dialog_half_mail_login_fragment);
            sKeys.put("layout/dialog_half_session_fragment_0", R.layout.dialog_half_session_fragment);
            sKeys.put("layout/dialog_half_session_pop_0", R.layout.dialog_half_session_pop);
            sKeys.put("layout/dialog_hangup_call_0", R.layout.dialog_hangup_call);
            sKeys.put("layout/dialog_recharge_first_charge_0", R.layout.dialog_recharge_first_charge);
            sKeys.put("layout/dialog_recharge_retention_0", R.layout.dialog_recharge_retention);
            sKeys.put("layout/family_activity_announcement_edit_0", R.layout.family_activity_announcement_edit);
            sKeys.put("layout/family_activity_apply_setting_0", R.layout.family_activity_apply_setting);
            sKeys.put("layout/family_activity_chat_0", R.layout.family_activity_chat);
            sKeys.put("layout/family_activity_gift_receiver_0", R.layout.family_activity_gift_receiver);
            sKeys.put("layout/family_activity_member_manage_0", R.layout.family_activity_member_manage);
            sKeys.put("layout/family_activity_name_edit_0", R.layout.family_activity_name_edit);
            sKeys.put("layout/family_activity_setting_0", R.layout.family_activity_setting);
            sKeys.put("layout/family_activity_transfer_0", R.layout.family_activity_transfer);
            sKeys.put("layout/family_chat_item_message_audio_received_0", R.layout.family_chat_item_message_audio_received);
            sKeys.put("layout/family_chat_item_message_audio_sent_0", R.layout.family_chat_item_message_audio_sent);
            sKeys.put("layout/family_chat_item_message_gift_received_0", R.layout.family_chat_item_message_gift_received);
            sKeys.put("layout/family_chat_item_message_gift_sent_0", R.layout.family_chat_item_message_gift_sent);
            sKeys.put("layout/family_chat_item_message_image_received_0", R.layout.family_chat_item_message_image_received);
            sKeys.put("layout/family_chat_item_message_image_sent_0", R.layout.family_chat_item_message_image_sent);
            sKeys.put("layout/family_chat_item_message_new_0", R.layout.family_chat_item_message_new);
            sKeys.put("layout/family_chat_item_message_new_user_received_0", R.layout.family_chat_item_message_new_user_received);
            sKeys.put("layout/family_chat_item_message_new_user_sent_0", R.layout.family_chat_item_message_new_user_sent);
            sKeys.put("layout/family_chat_item_message_system_tips_0", R.layout.family_chat_item_message_system_tips);
            sKeys.put("layout/family_chat_item_message_text_received_0", R.layout.family_chat_item_message_text_received);
            sKeys.put("layout/family_chat_item_message_text_sent_0", R.layout.family_chat_item_message_text_sent);
            sKeys.put("layout/family_chat_item_message_time_0", R.layout.family_chat_item_message_time);
            sKeys.put("layout/family_chat_item_message_tips_0", R.layout.family_chat_item_message_tips);
            // The key string and the R.layout field use the same spelling of the name, unkonwn
            // included. Changing only the string makes the tag lookup miss. Changing only the
            // field reference stops compilation if no layout by that name exists. The same holds
            // for the other entries with unusual spellings, such as multiple_choise and
            // sop_face_waining.
            sKeys.put("layout/family_chat_item_message_unkonwn_0", R.layout.family_chat_item_message_unkonwn);
            sKeys.put("layout/family_dialog_chat_message_0", R.layout.family_dialog_chat_message);
            sKeys.put("layout/family_dialog_mention_0", R.layout.family_dialog_mention);
            sKeys.put("layout/family_dialog_profile_0", R.layout.family_dialog_profile);
            sKeys.put("layout/family_dialog_profile_mute_0", R.layout.family_dialog_profile_mute);
            sKeys.put("layout/family_dialog_profile_operation_0", R.layout.family_dialog_profile_operation);
            sKeys.put("layout/family_dialog_role_desc_0", R.layout.family_dialog_role_desc);
            sKeys.put("layout/family_dialog_setting_0", R.layout.family_dialog_setting);
            sKeys.put("layout/family_fragment_chat_0", R.layout.family_fragment_chat);
            sKeys.put("layout/family_fragment_gift_0", R.layout.family_fragment_gift);
            sKeys.put("layout/family_fragment_knapsack_board_0", R.layout.family_fragment_knapsack_board);
            sKeys.put("layout/family_item_applicants_0", R.layout.family_item_applicants);
            sKeys.put("layout/family_item_detail_manager_0", R.layout.family_item_detail_manager);
            sKeys.put("layout/family_item_detail_member_0", R.layout.family_item_detail_member);
            sKeys.put("layout/family_item_gift_panel_receiver_0", R.layout.family_item_gift_panel_receiver);
            sKeys.put("layout/family_item_hall_0", R.layout.family_item_hall);
            sKeys.put("layout/family_layout_gift_broadcast_0", R.layout.family_layout_gift_broadcast);
            sKeys.put("layout/fragment_audio_room_0", R.layout.fragment_audio_room);
            sKeys.put("layout/fragment_audio_room_apply_list_0", R.layout.fragment_audio_room_apply_list);
            sKeys.put("layout/fragment_audio_room_chat_0", R.layout.fragment_audio_room_chat);
            sKeys.put("layout/fragment_audio_room_following_0", R.layout.fragment_audio_room_following);
            sKeys.put("layout/fragment_audio_room_game_0", R.layout.fragment_audio_room_game);
            sKeys.put("layout/fragment_audio_room_gift_0", R.layout.fragment_audio_room_gift);
            sKeys.put("layout/fragment_audio_room_member_list_0", R.layout.fragment_audio_room_member_list);
            sKeys.put("layout/fragment_audio_room_mic_invite_0", R.layout.fragment_audio_room_mic_invite);
            sKeys.put("layout/fragment_audio_room_music_list_0", R.layout.fragment_audio_room_music_list);
            sKeys.put("layout/fragment_avatar_frame_0", R.layout.fragment_avatar_frame);
            sKeys.put("layout/fragment_browser_0", R.layout.fragment_browser);
            sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
            sKeys.put("layout/fragment_chat_bubble_0", R.layout.fragment_chat_bubble);
            sKeys.put("layout/fragment_chat_gift_0", R.layout.fragment_chat_gift);
            sKeys.put("layout/fragment_family_relations_0", R.layout.fragment_family_relations);
            sKeys.put("layout/fragment_game_room_0", R.layout.fragment_game_room);
            sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
            sKeys.put("layout/fragment_home_recommend_nearby_0", R.layout.fragment_home_recommend_nearby);
            sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
            sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
            sKeys.put("layout/fragment_picture_preview_0", R.layout.fragment_picture_preview);
            sKeys.put("layout/fragment_recharge_first_charge_0", R.layout.fragment_recharge_first_charge);
            sKeys.put("layout/fragment_recharge_list_0", R.layout.fragment_recharge_list);
            sKeys.put("layout/fragment_relations_0", R.layout.fragment_relations);
            sKeys.put("layout/fragment_room_0", R.layout.fragment_room);
            sKeys.put("layout/fragment_room_container_0", R.layout.fragment_room_container);
            sKeys.put("layout/fragment_session_0", R.layout.fragment_session);
            sKeys.put("layout/fragment_tab_session_0", R.layout.fragment_tab_session);
            sKeys.put("layout/fragment_vehicle_0", R.layout.fragment_vehicle);
            sKeys.put("layout/fragment_video_feeds_0", R.layout.fragment_video_feeds);
            sKeys.put("layout/home_item_bottom_banner_0", R.layout.home_item_bottom_banner);
            sKeys.put("layout/home_item_entrance_0", R.layout.home_item_entrance);
            sKeys.put("layout/home_item_photo_0", R.layout.home_item_photo);
            sKeys.put("layout/home_item_recommend_nearby_0", R.layout.home_item_recommend_nearby);
            sKeys.put("layout/home_layout_greet_chat_0", R.layout.home_layout_greet_chat);
            sKeys.put("layout/item_account_wealth_level_privilege_0", R.layout.item_account_wealth_level_privilege);
            sKeys.put("layout/item_audio_room_menu_0", R.layout.item_audio_room_menu);
            sKeys.put("layout/item_banner_0", R.layout.item_banner);
            sKeys.put("layout/item_chat_message_operation_0", R.layout.item_chat_message_operation);
            sKeys.put("layout/item_family_relations_member_0", R.layout.item_family_relations_member);
            sKeys.put("layout/item_gift_0", R.layout.item_gift);
            sKeys.put("layout/item_gift_board_0", R.layout.item_gift_board);
            sKeys.put("layout/item_gift_number_more_0", R.layout.item_gift_number_more);
            sKeys.put("layout/item_login_account_record_0", R.layout.item_login_account_record);
            sKeys.put("layout/item_multiple_choise_list_0", R.layout.item_multiple_choise_list);
            sKeys.put("layout/item_outfit_layout_0", R.layout.item_outfit_layout);
            sKeys.put("layout/item_profile_album_0", R.layout.item_profile_album);
            sKeys.put("layout/item_profile_thumb_0", R.layout.item_profile_thumb);
            sKeys.put("layout/item_recharge_first_charge_product_0", R.layout.item_recharge_first_charge_product);
            sKeys.put("layout/item_recharge_product_0", R.layout.item_recharge_product);
            sKeys.put("layout/item_setting_black_list_0", R.layout.item_setting_black_list);
            sKeys.put("layout/item_user_info_image_0", R.layout.item_user_info_image);
            sKeys.put("layout/layout_audio_line_accept_0", R.layout.layout_audio_line_accept);
            sKeys.put("layout/layout_audio_line_calling_0", R.layout.layout_audio_line_calling);
            sKeys.put("layout/layout_audio_line_float_0", R.layout.layout_audio_line_float);
            sKeys.put("layout/layout_audio_line_living_0", R.layout.layout_audio_line_living);
            sKeys.put("layout/layout_audio_room_broadcast_0", R.layout.layout_audio_room_broadcast);
            sKeys.put("layout/layout_audio_room_broadcast_pag_style_0", R.layout.layout_audio_room_broadcast_pag_style);
            sKeys.put("layout/layout_audio_room_float_0", R.layout.layout_audio_room_float);
            sKeys.put("layout/layout_audio_room_game_mic_0", R.layout.layout_audio_room_game_mic);
            sKeys.put("layout/layout_audio_room_lottery_0", R.layout.layout_audio_room_lottery);
            sKeys.put("layout/layout_audio_room_mic_0", R.layout.layout_audio_room_mic);
            // Here 12 is part of the layout name, and only the final "_0" is the suffix. The 12,
            // 15 and 20 variants, like layout_audio_room_mic without a number, are separate
            // layouts, each with its own key and R.layout id. A lookup for one never returns
            // another.
            sKeys.put("layout/layout_audio_room_mic_12_0", R.layout.layout_audio_room_mic_12);
            sKeys.put("layout/layout_audio_room_mic_15_0", R.layout.layout_audio_room_mic_15);
            sKeys.put("layout/layout_audio_room_mic_20_0", R.layout.layout_audio_room_mic_20);
            sKeys.put("layout/layout_basic_info_0", R.layout.layout_basic_info);
            sKeys.put("layout/layout_basic_top_info_0", R.layout.layout_basic_top_info);
            sKeys.put("layout/layout_call_income_hint_0", R.layout.layout_call_income_hint);
            sKeys.put("layout/layout_call_revenue_animation_0", R.layout.layout_call_revenue_animation);
            sKeys.put("layout/layout_chat_message_diamond_0", R.layout.layout_chat_message_diamond);
            sKeys.put("layout/layout_chat_message_text_translate_0", R.layout.layout_chat_message_text_translate);
            sKeys.put("layout/layout_empty_list_0", R.layout.layout_empty_list);
            sKeys.put("layout/layout_empty_text_0", R.layout.layout_empty_text);
            sKeys.put("layout/layout_free_call_prompt_0", R.layout.layout_free_call_prompt);
            sKeys.put("layout/layout_fumi_show_pendant_0", R.layout.layout_fumi_show_pendant);
            sKeys.put("layout/layout_gift_broadcast_0", R.layout.layout_gift_broadcast);
            sKeys.put("layout/layout_gift_group_0", R.layout.layout_gift_group);
            sKeys.put("layout/layout_line_insufficient_balance_0", R.layout.layout_line_insufficient_balance);
            sKeys.put("layout/layout_member_in_live_float_0", R.layout.layout_member_in_live_float);
            sKeys.put("layout/layout_music_empty_0", R.layout.layout_music_empty);
            sKeys.put("layout/layout_quick_response_list_item_0", R.layout.layout_quick_response_list_item);
            sKeys.put("layout/layout_quick_response_view_0", R.layout.layout_quick_response_view);
            sKeys.put("layout/layout_sop_face_waining_0", R.layout.layout_sop_face_waining);
            sKeys.put("layout/layout_video_line_accept_0", R.layout.layout_video_line_accept);
            sKeys.put("layout/layout_video_line_calling_0", R.layout.layout_video_line_calling);
            sKeys.put("layout/layout_video_line_float_0", R.layout.layout_video_line_float);
            sKeys.put("layout/layout_video_line_living_0", R.layout.layout_video_line_living);
            sKeys.put("layout/layout_video_player_0", R.layout.layout_video_player);
            sKeys.put("layout/layout_video_view_0", R.layout.layout_video_view);
            sKeys.put("layout/login_circle_item_0", R.layout.login_circle_item);
            sKeys.put("layout/manager_music_item_0", R.layout.manager_music_item);
            sKeys.put("layout/manager_playlist_item_0", R.layout.manager_playlist_item);
            sKeys.put("layout/message_item_session_0", R.layout.message_item_session);
            sKeys.put("layout/message_item_session_family_0", R.layout.message_item_session_family);
            sKeys.put("layout/message_item_session_visitor_0", R.layout.message_item_session_visitor);
            sKeys.put("layout/mine_item_docker_0", R.layout.mine_item_docker);
            sKeys.put("layout/mine_item_entrance_0", R.layout.mine_item_entrance);
            sKeys.put("layout/mine_item_menu_0", R.layout.mine_item_menu);
            sKeys.put("layout/moments_common_list_fragment_0", R.layout.moments_common_list_fragment);
            sKeys.put("layout/moments_detail_0", R.layout.moments_detail);
            sKeys.put("layout/moments_detail_activity_0", R.layout.moments_detail_activity);
            sKeys.put("layout/moments_detail_item_0", R.layout.moments_detail_item);
            sKeys.put("layout/moments_detail_item_comment_0", R.layout.moments_detail_item_comment);
            sKeys.put("layout/moments_detail_item_header_0", R.layout.moments_detail_item_header);
            sKeys.put("layout/moments_fragment_status_0", R.layout.moments_fragment_status);
            sKeys.put("layout/moments_list_activity_0", R.layout.moments_list_activity);
            sKeys.put("layout/moments_list_empty_0", R.layout.moments_list_empty);
            sKeys.put("layout/moments_notify_activity_0", R.layout.moments_notify_activity);
            sKeys.put("layout/moments_notify_fragment_0", R.layout.moments_notify_fragment);
            sKeys.put("layout/moments_notify_list_item_comment_0", R.layout.moments_notify_list_item_comment);
            sKeys.put("layout/moments_notify_list_item_star_0", R.layout.moments_notify_list_item_star);
            sKeys.put("layout/moments_on_main_fragment_0", R.layout.moments_on_main_fragment);
            sKeys.put("layout/moments_publish_activity_0", R.layout.moments_publish_activity);
            sKeys.put("layout/notification_item_0", R.layout.notification_item);
            sKeys.put("layout/notification_item_header_0", R.layout.notification_item_header);
            sKeys.put("layout/pop_call_ended_0", R.layout.pop_call_ended);
            sKeys.put("layout/pop_images_selector_0", R.layout.pop_images_selector);
            sKeys.put("layout/profile_layout_greet_chat_0", R.layout.profile_layout_greet_chat);
            sKeys.put("layout/ps_preview_image_0", R.layout.ps_preview_image);
            sKeys.put("layout/quick_reply_bottom_unread_0", R.layout.quick_reply_bottom_unread);
            sKeys.put("layout/quick_reply_session_tab_item_0", R.layout.quick_reply_session_tab_item);
            sKeys.put("layout/quick_reply_top_unread_0", R.layout.quick_reply_top_unread);
            sKeys.put("layout/relations_member_fans_item_0", R.layout.relations_member_fans_item);
            sKeys.put("layout/relations_member_item_0", R.layout.relations_member_item);
            sKeys.put("layout/setting_item_language_0", R.layout.setting_item_language);
            sKeys.put("layout/video_feeds_item_0", R.layout.video_feeds_item);
            sKeys.put("layout/view_chat_0", R.layout.view_chat);
            sKeys.put("layout/vip_activity_visitor_list_0", R.layout.vip_activity_visitor_list);
            sKeys.put("layout/vip_visitor_item_0", R.layout.vip_visitor_item);
            sKeys.put("layout/vip_visitor_item_header_0", R.layout.vip_visitor_item_header);
            sKeys.put("layout/vip_visitor_item_top_0", R.layout.vip_visitor_item_top);
            sKeys.put("layout/weight_dialog_audio_room_member_item_0", R.layout.weight_dialog_audio_room_member_item);
            sKeys.put("layout/weight_profile_base_0", R.layout.weight_profile_base);
            // The order of puts does not affect lookups; the alphabetical order only makes the
            // list easier to scan. A key put twice keeps only its last value, with no error, and
            // the map then ends up with fewer than 316 entries. Each tag must therefore appear
            // exactly once. Adding a layout means adding one put here. Raising the 316 hints on
            // sKeys and layoutIds keeps the counts in step, but lookups work even if the hints are
            // not raised.
            sKeys.put("layout/weight_profile_extra_0", R.layout.weight_profile_extra);
        }
    }
}
