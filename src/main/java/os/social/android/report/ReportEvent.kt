/*
 * Represents one analytics event as a name, a timestamp string and a free-form extras string. With
 * Gson these fields map to the keys event_name, report_time and ext_data, and Android can pass the
 * event between components because it is Parcelable. A companion helper captures the timestamp
 * when the object is built. The helper picks plain device time or device time shifted by
 * ServerTimeSync.serverTimeDiff, and stores that choice in ServerTimeSync.serverTimeValid once the
 * config entry is found. The same companion is the Parcelable creator and holds the string
 * constants that callers pass as event names, extras keys and their values.
 */
package os.social.android.report

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.support.ServerTimeSync
import os.social.android.request.data.config.AppConfig
import os.social.android.request.data.config.ConfigCenter

/**
 * Every field has a default, so ReportEvent("x") is valid. The ts default is evaluated at
 * construction, so an event built now and serialized later still carries its creation time rather
 * than the time it is written out.
 */
data class ReportEvent(
    @SerializedName("event_name")
    val event: String = "",
    @SerializedName("report_time")
    val ts: String = currentTimestamp(),
    @SerializedName("ext_data")
    val extras: String = ""
) : Parcelable {
    /**
     * No file descriptors are written into the parcel, so the content flags are zero.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in the fixed order event, ts, extras, and createFromParcel reads them
     * back by position in that same order. Adding or reordering a field means changing both
     * methods together, or values will land in the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(event)
        parcel.writeString(ts)
        parcel.writeString(extras)
    }

    /**
     * The companion is named CREATOR so the Parcelable machinery finds it as the creator field. It
     * also owns the timestamp helper and every constant below.
     */
    companion object CREATOR : Parcelable.Creator<ReportEvent> {

        // Server-adjusted time, unless the "disable_server_time" config is "true"
        // or the adjusted value is not positive.
        private fun currentTimestamp(): String = (when {
            // Once the flag is non-null, every later call skips the config lookup and reuses the
            // stored value.
            ServerTimeSync.serverTimeValid != null -> ServerTimeSync.serverTimeValid
            else -> {
                // The flag is stored only when the key exists. If the key is absent, the flag
                // stays null, the config is read again on the next event, and that event takes the
                // server-adjusted branch.
                ConfigCenter.getConfig().list["disable_server_time"]?.apply {
                    // Any entry value other than exactly "true" stores false, so the comparison is
                    // case-sensitive and "True" counts as false.
                    ServerTimeSync.serverTimeValid = name == "true"
                }
                ServerTimeSync.serverTimeValid
            }
        } == true).let {
            // A true flag means unadjusted device time in milliseconds.
            if (it) {
                System.currentTimeMillis()
            } else {
                // For example, device time 1,700,000,000,000 with serverTimeDiff -5,000 gives
                // 1,699,999,995,000. A diff of -1,800,000,000,000 would make the sum negative,
                // which the check below catches.
                var cs = System.currentTimeMillis() + ServerTimeSync.serverTimeDiff
                // A zero or negative sum falls back to device time, so report_time never holds a
                // non-positive number. Both branches end in toString, which yields a decimal
                // millisecond string.
                if (cs <= 0)
                    cs = System.currentTimeMillis()

                cs
            }
        }.toString()

        /**
         * The ts read from the parcel is passed explicitly, so currentTimestamp() is not called
         * again and the original time survives the round trip. The !! assertions hold because
         * writeToParcel only ever writes the three non-null String fields.
         */
        override fun createFromParcel(parcel: Parcel): ReportEvent {
            return ReportEvent(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        /**
         * Parcelable.Creator requires this for typed arrays, and each slot starts as null until
         * filled.
         */
        override fun newArray(size: Int): Array<ReportEvent?> {
            return arrayOfNulls(size)
        }

        /**
         * All constants are plain Strings that are reported verbatim. Changing a value changes the
         * reported text, while every caller that uses the constant still compiles unchanged.
         */
        const val SESSION_ID = "session_id"
        const val SHOW_SCENARIO = "show_scenario"
        const val CLICK_SCENARIO = "click_scenario"
        const val CONSUME_SCENARIO = "consume_scenario"
        const val AD_ID = "ad_id"
        const val AD_URL = "ad_url"
        const val AD_TYPE = "ad_type"
        const val AD_LOCATION = "ad_location"
        const val AD_LOCATION_VOICE_ROOM = "microom_hall_adbanner"
        const val AD_LOCATION_FAMILY_HALL = "family_plaza_adbanner"
        const val AD_LOCATION_MINE = "my_info_adbanner"
        const val AD_ROOM_BANNER = "mircoom_banner" // (语音房banner)
        const val AD_HOME_ENTRANCE = "first_ad_click" // （我的首页banner ）(首页广告入口)
        const val AD_TYPE_IMAGE = "image"
        const val PUSH_ID = "push_id"
        const val PUSH_CHANNEL = "push_channel"
        const val FROM = "from"
        const val PAGE_NAME = "page_name"
        const val HOME_CLICK_TYPE = "user_list_type"  // 推荐，附近
        const val HOME_CLICK_TYPE_RECOMMEND = "recommend"
        /**
         * Some values in this group contain spaces. They are sent character for character, so
         * anything matching on them must include the spaces exactly.
         */
        const val HOME_CLICK_TYPE_NEARBY = "people nraeby"
        const val HOME_CLICK_MODULE_NAME = "click_module_name" // chat,sey hi,photo,other
        const val HOME_CLICK_MODULE_NAME_OTHER_AREAS = "other areas"
        const val HOME_CLICK_MODULE_NAME_CHAT = "chat"
        const val HOME_CLICK_MODULE_NAME_SAY_HI = "say hi"
        const val HOME_CLICK_MODULE_NAME_PHOTO = "photo"
        const val HOME_CLICK_USER_ID = "clicked_uuid"
        const val PUSH_CHANNEL_FIREBASE = "firebase"
        const val PAGE_ONLINE_TIME = "page_onlinetime"
        const val PAGE_STATUS = "page_status"
        /**
         * By prefix, EVENT_ constants name events for the event field, and most others are extras
         * keys or their values. Nothing enforces this split, because every constant is the same
         * String type.
         */
        const val EVENT_APP_POPUP_BUTTON_CLICK = "app_popups_buttonclick"
        const val EVENT_APP_POPUP_SHOW = "app_popup_show"
        const val EVENT_APP_BOTTOM_CLICK = "app_bottom_click"
        const val EVENT_APP_BUTTON_CLICK = "app_buttonclick"
        const val EVENT_API_EXCEPTION = "api_exception"
        const val API_EXCEPTION_TRACE = "trace"
        const val API_EXCEPTION_MESSAGE = "message"
        const val API_EXCEPTION_THROWABLE = "throwable"
        const val API_EXCEPTION_CODE = "code"
        const val API_EXCEPTION_URL = "url"
        const val API_EXCEPTION_TIME_DELAY = "time_delay"
        const val EVENT_SOFT_INPUT_SHOW = "soft_input_show"
        const val WEB_SSL_ERROR = "web_ssl_error"

        /**
         * POPUP_NAME and BUTTON_NAME are key names next to the values that go with them. No type
         * ties a key to its allowed values, so a mismatched pair still compiles.
         */
        const val POPUP_NAME = "popup_name"
        const val POPUP_REGISTER_REWARD = "new_manuser_popup"
        const val POPUP_LAST_ACCOUNT = "last_account_show"
        const val POPUP_LAST_ACCOUNT_FAILED = "last_account_show_failed"
        const val POPUP_WHATSAPP_GUIDE = "goodwoman_popup_show"
        const val POPUP_UPLOAD_PROFILE = "upload_profile_popup"
        const val POPUP_UPLOAD_PROFILE_BUTTON = "upload_profile_popup_button"
        const val BUTTON_NAME = "button_name"
        const val BUTTON_POPUP_CANCEL = "cancel"
        const val BUTTON_POPUP_RECHARGE = "recharge"
        const val BUTTON_WHATSAPP_GUIDE_CLICK = "goodwoman_popup_button_click"

        const val BUTTON_LAST_ACCOUNT_LOGIN = "login"
        // popup_buttonclick struuct
        const val POPUP_GIFT = "gift_panel_page"
        const val POPUP_RECHARGE_FIRST_CHARGE = "user_fast_recharge_popup_show"
        const val POPUP_LINE_INSUFFICIENT_BALANCE = "voicechat_recharge_reminder_button"
        const val POPUP_INSUFFICIENT_BALANCE = "gold_insufficient_popup"

        const val BUTTON_GIFT_SEND = "giveaway_button"
        const val BUTTON_GIFT_RECHARGE = "topup_button"
        const val BUTTON_LINE_OPEN_GIFT = "send_gift"


        // 全局页面链接点击
        const val EVENT_APP_SHOW = "app_show"
        const val EVENT_APP_SHOW_TIME = "app_showtime"
        const val MOMENTS_CONTENT_ID = "content_id"
        // 触发弹窗的页面名称
        const val SCENE = "scene"
        const val EVENT_OPEN_NOTIFICATION = "open_notification"
        const val EVENT_OPEN_NOTIFICATION_OPEN_STATE = "open_state"
        const val EVENT_APP_INIT_SDK = "app_initialize_sdk"
        const val EVENT_REGISTER = "user_register"
        const val EVENT_LOGIN = "user_login"
        const val EVENT_HOME_CLICK = "front_page_user_list_click"

        const val BUTTON_HOME_CHAT = "chat_click"
        const val BUTTON_HOME_GREET = "sayhi_click"
        const val BUTTON_HOME_RECOMMEND = "friendship_list_label"
        const val BUTTON_HOME_NEARBY = "friendship_list_nearby_button"
        const val BUTTON_HOME_LOST_NETWORK = "lost_network"
        const val BUTTON_BACK = "back_button"
        const val BUTTON_DELETE_SHOW = "delete_show"
        // 我的首页点击
        const val BUTTON_MINE_PROFILE = "my_information_button"
        const val BUTTON_MINE_INVITE = "invite_friends"
        /**
         * This value is the same "recharge" string as BUTTON_POPUP_RECHARGE, so the reported text
         * alone cannot show which constant produced it.
         */
        const val BUTTON_MINE_RECHARGE = "recharge"
        const val BUTTON_MINE_EARN_CENTER = "revenue_center"
        const val BUTTON_MINE_FANS = "my_fans_button"
        const val BUTTON_MINE_FOLLOW = "my_follow_button"
        const val BUTTON_MINE_FRIEND = "my_friend_button"
        const val BUTTON_MINE_PERSON_CODE = "usernid"
        const val BUTTON_MINE_TASK_CENTER = "task_center"
        const val BUTTON_MINE_UNION = "myguild"
        const val BUTTON_MINE_COIN_MERCHANT = "golddealer"
        const val BUTTON_MINE_SERVICE = "custom_center"
        const val BUTTON_MINE_WITHDRAW = "diamond_balance"
        const val BUTTON_MINE_IDENTITY = "personal_legalize"
        const val BUTTON_MINE_SETTING = "setting"
        const val BUTTON_IDENTITY = "realperson_compare_button"

        const val BUTTON_MY_TASK_CENTER = "my_task_center"
        const val BUTTON_MY_DRESS_CENTER = "dress_center"
        const val BUTTON_MY_LEVEL_CENTER = "my_level_center"
        const val BUTTON_MY_REVENUE_ENTER = "my_revenue_enter"
        const val BUTTON_MY_RECHARGE_ENTER = "my_recharge_enter"

        // my fumi
        const val BUTTON_FUMI_SHOW = "my_fumishow"
        const val BUTTON_UPLOAD_SHOW = "upload_show"


        // 动态栏目
        // 首页-动态 tab 展示
        const val BUTTON_MOMENTS_POLICY = "dynamic_norm"
        const val BUTTON_MOMENTS_LIST_CLICK_MORE = "dynamic_list_more"
        const val BUTTON_MOMENTS_LIST_CLICK_PHOTO = "dynamic_list_page_photo"

        const val BUTTON_MOMENTS_SCAN_DYNAMIC_PHOTO = "scan_dynamic_photo"
        const val BUTTON_MOMENTS_SCAN_CLICK_MORE = "scan_more_dynamic"

        const val BUTTON_MOMENTS_ADD_PHOTO = "add_photo"
        const val BUTTON_MOMENTS_GO_SEND_DYNAMIC = "go_send_dynamic"
        const val BUTTON_MOMENTS_PUBLISH = "send_dynamic"
        const val EVENT_USER_SCAN_DYNAMIC = "user_scan_dynamic"

        const val BUTTON_FAMILY_HALL_CREATE = "create_family_button"
        const val BUTTON_FAMILY_HALL_JOIN = "join_family_button"
        const val BUTTON_FAMILY_CREATE = "submit_family_button"
        const val EVENT_BUTTON_CLICK_GIFT = "gift_panel_buttonclick"
        const val BUTTON_SESSION_TOPPING = "topping" // 置顶
        const val BUTTON_SESSION_CANCEL_TOPPING = "cancel up" // 取消置顶
        const val BUTTON_SESSION_DELETE = "delete" // 删除
        // 充值
        const val EVENT_SHOW_RECHARGE = "recharge_pageshow"
        const val EVENT_BUTTON_CLICK_RECHARGE = "opt_recharge_value"
        const val EVENT_USER_FAST_RECHARGE_POPUP_BUTTON_CLICK = "recharge_page_half_screen_buttonclick"
        const val EVENT_GOOGLE_PAY_REQUEST = "google_recharge_page_view"
        const val EVENT_GOOGLE_PAY_RESULT = "payment_result"
        const val EVENT_RECHARGE_RESULT = "recharge_result"
        const val EVENT_FIRST_LAUNCH = "app_first_star"
        const val EVENT_LAUNCH = "star_app"
        const val EVENT_LUCK_GIFT_SIGN = "lucky_gift_thumbs_up"
        const val EVENT_LUCK_GIFT_ADD = "lucky_gift_plsu_one"
        const val EVENT_POPUP_SHOW_GIFT = "gift_panel_exposure"
        const val EVENT_POPUP_SHOW_BAG = "backpack_exposure"
        const val RECHARGE_ERROR_CODE = "recharge_error_code"
        const val RECHARGE_MESSAGE = "recharge_message"
        const val RECHARGE_RESULT = "recharge_result_code"
        /**
         * Result codes are digit strings, not numbers: "1" means success and "2" means failure.
         */
        const val RECHARGE_RESULT_SUCCESS = "1"
        const val RECHARGE_RESULT_ERROR = "2"
        /**
         * The payment set adds "3" for pending, which the recharge result set above does not have.
         */
        const val PAY_RESULT_SUCCESS = "1"
        const val PAY_RESULT_FAIL = "2"
        const val PAY_RESULT_PENDING = "3"
        const val EVENT_SHOW_APPLY_MIC_LIST =
            "exposure_wheat_sorting_list" // 展示 排麦按钮
        const val EVENT_CLICK_OPEN_APPLY_LIST =
            "click_on_the_wheat_sorting_list" // 点击 排麦按钮
        const val EVENT_CLICK_MIC_MANAGER =
            "click_microphone_position_management" // 点击 麦位管理
        const val EVENT_CLICK_UP_MIC =
            "click_the_microphone" // 点击 上麦
        const val BUTTON_LOGIN_NEXT = "next"
        const val BUTTON_LOGIN_COUNTRY_CODE = "country_code"
        const val BUTTON_LOGIN_RESEND_SMS = "again_code"
        const val BUTTON_LOGIN_OTHER_LOGIN = "other_login"
        const val BUTTON_REGISTER_RANDOM_NAME = "random_name"
        const val BUTTON_REGISTER_SUBMIT = "submit_regist"
        const val BUTTON_REGISTER_AVATAR = "up_avatar"
        const val BUTTON_REGISTER_BIRTHDAY = "select_birthday"
        const val BUTTON_REGISTER_MALE = "man"
        const val BUTTON_REGISTER_FEMALE = "woman"
        const val METHOD_REGISTER = "method_register"
        const val METHOD_LOGIN = "method_login"
        /**
         * Case is mixed in these login values: "phone" and "google" are lowercase, while "Email"
         * and "Tiktok" are capitalized. Matching is exact, so these strings differ from the fully
         * capitalized LOGIN_REGISTER_TYPE_ values below.
         */
        const val LOGIN_PHONE = "phone"
        const val LOGIN_EMAIL = "Email"
        const val LOGIN_GOOGLE = "google"
        const val LOGIN_TIKTOK = "Tiktok"
        const val LOGIN_REGISTER_RESULT = "result_code"
        const val LOGIN_REGISTER_RESULT_SUCCESS = "1"
        const val LOGIN_REGISTER_RESULT_FAIL = "2"
        const val LOGIN_REGISTER_PROCESS = "process"
        // 手机号注册登录过程
        const val LOGIN_REGISTER_PROCESS_SEND_SMS = "request_sms_code"
        const val LOGIN_REGISTER_PROCESS_VERIFY_SMS = "check_sms_code"
        /**
         * This is the same "submit_regist" string as BUTTON_REGISTER_SUBMIT, so a process value
         * and a button value cannot be told apart by text.
         */
        const val LOGIN_REGISTER_PROCESS_REGISTER = "submit_regist"
        const val LOGIN_REGISTER_PROCESS_CHECK_REGISTER = "check_register"
        // google登录过程。
        const val LOGIN_REGISTER_PROCESS_GRANT_GOOGLE = "grant_google"
        const val LOGIN_REGISTER_PROCESS_SIGN_IN_GOOGLE = "sign_in_google"
        const val LOGIN_REGISTER_PROCESS_AUTH_GOOGLE = "auth_google"
        // 邮箱注册
        const val LOGIN_REGISTER_PROCESS_VERIFY_EMAIL = "check_email_code"
        const val LOGIN_REGISTER_ERROR_CODE = "error_code"
        /**
         * The value "message" is also held by API_EXCEPTION_MESSAGE and BOTTOM_MESSAGE, so equal
         * strings may come from different constants.
         */
        const val LOGIN_REGISTER_MESSAGE = "message"
        const val LOGIN_REGISTER_TYPE = "relog_type"
        /**
         * All four type values here start with a capital letter, unlike the mixed-case METHOD
         * values above.
         */
        const val LOGIN_REGISTER_TYPE_PHONE = "Phone"
        const val LOGIN_REGISTER_TYPE_GOOGLE = "Google"
        const val LOGIN_REGISTER_TYPE_EMAIL = "Email"
        const val LOGIN_REGISTER_TYPE_TIKTOK = "Tiktok"

        // 气泡id
        const val TEMPLATE_A_MESSAGE_ID = "secretary_sms_id"
        // 红娘气泡展示
        const val EVENT_TEMPLATE_A_MESSAGE_RECEIVED = "secretary_sms_show"
        // 红娘气泡安点击
        const val EVENT_TEMPLATE_A_MESSAGE_CLICK = "secretary_sms_click"

        // 首页视频流
        const val EVENT_VIDEO_FEED_CLICK = "videofeed_click"
        // 大脸圈
        const val BUTTON_CHAT_MINE_AVATAR = "owner_avatar_button" // 个人的头像点击
        const val BUTTON_CHAT_USER_AVATAR = "party_avatar_button" // 陪聊者的头像点击
        const val BUTTON_CHAT_OPEN_EMOJI = "send_emoj_button" // 切换到表情
        const val BUTTON_CHAT_SWITCH_TO_AUDIO = "send_voice_button" // 点击发送语音
        const val BUTTON_CHAT_SWITCH_TO_KEYBOARD = "send_text_button" // 切换到键盘输入
        const val BUTTON_CHAT_AUDIO_CALL = "star_voicecall_button" // 点击语音通话
        const val BUTTON_CHAT_VIDEO_CALL = "star_videochat_button" // 点击视频通话
        const val BUTTON_CHAT_OPEN_IMAGE = "send_image_button" // 点击图片
        const val BUTTON_CHAT_SEND = "send_message" // 消息发送
        const val BUTTON_CHAT_OPEN_GIFT = "click_gift_panel_button" // 点击大脸圈 礼物
        const val BUTTON_CHAT_RESEND = "again_send_message" // 重新发送消息

        // 快捷回复
        const val EVENT_QUICK_REPLY_POPUP = "quick_reply_popup_show" // 快捷回复弹窗展示
        const val BUTTON_QUICK_REPLY_CLICK = "quick_reply_button" // 快捷回复按钮点击
        const val BUTTON_QUICK_REPLY_POPUP_ADD_CLICK = "quick_reply_popup_add_button" // 快捷回复弹窗添加按钮点击
        const val BUTTON_QUICK_REPLY_POPUP_EDIT_CLICK = "quick_reply_popup_edit" //快捷回复文案编辑按钮
        const val BUTTON_QUICK_REPLY_POPUP_SAVE_CLICK = "quick_reply_popup_save" // 添加、编辑快捷回复弹窗点击保存按钮
        const val BUTTON_QUICK_REPLY_POPUP_SEND_CLICK = "quick_reply_popup_send" // 快捷回复弹窗消息按钮点击
        const val BUTTON_QUICK_REPLY_POPUP_DELETE_CLICK = "quick_reply_popup_delete" // 快捷回复弹窗删除按钮点击
        /**
         * The three tab values differ only in the trailing digit: 1, 2 and 3 for the all, unread
         * and hot-chat tabs.
         */
        const val BUTTON_QUICK_REPLY_TAB_ALL = "message_list_1"
        const val BUTTON_QUICK_REPLY_TAB_UNREAD = "message_list_2"
        const val BUTTON_QUICK_REPLY_TAB_HOTCHAT = "message_list_3"

        // 上报客户端接口质量
        const val EVENT_CLIENT_MESSAGE_QUALITY = "client_message_quality"

        // 游戏事件相关
        const val EVENT_GAME_LOADING_START = "play_page_loading"
        const val EVENT_GAME_LOADING_COMPLETED = "play_page_loading_completed"
        const val EVENT_GAME_INVALID_POP = "play_method_pop"
        const val EVENT_GAME_LIST_POP = "play_method_list"
        const val EVENT_GAME_BEGIN = "game_begin"

        const val EVENT_AD_SHOW = "ad_show"
        const val EVENT_AD_CLICK = "ad_click"

        const val EVENT_PUSH_CLICK = "push_click"
        const val FIREBASE_ATTRIBUTION = "firebase_attribution"
        const val ADJUST_ATTRIBUTION = "adjust_attribution"
        const val ADJUST_ATTRIBUTION_CALLBACK = "adjust_attribution_callback"
        const val ADJUST_ATTRIBUTION_EMPTY = "adjust_attribution_empty"

        const val EVENT_SESSION_MARK_READ = "access_session"
        /**
         * The bottom-tab values are short words, and "message" collides with the extras key of the
         * same text.
         */
        const val BOTTOM_HOME = "friend"
        const val BOTTOM_MESSAGE = "message"
        const val BOTTOM_MINE = "my"
        const val BOTTOM_AUDIO_ROOM = "microom"

        /**
         * Session origin codes are the digit strings "1" through "5", unique only within this
         * group. "1" and "2" also appear above as result codes.
         */
        const val SESSION_FROM_MESSAGE = "1"
        const val SESSION_FROM_PUSH_POPUP_VIEW = "2"
        const val SESSION_FROM_PUSH_NOTIFICATION = "3"
        const val SESSION_FROM_HOME_RECOMMEND = "4"
        const val SESSION_FROM_HOME_NEARBY = "5"

        /**
         * The event name "login_result" is separate from LOGIN_REGISTER_RESULT, whose value
         * "result_code" is an extras key rather than an event name.
         */
        const val EVENT_LOGIN_REGISTER_RESULT = "login_result"
    }

}
