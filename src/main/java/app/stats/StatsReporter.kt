/*
 * Maps screen class names to analytics page names and channels, and sends events to OSStatistics.
 * reportEvent stamps each event with the current time, turns the optional parameter map into JSON,
 * wraps it in a ReportEvent, serializes that again into one OSStatisticsEvent and dispatches a
 * one-item list with the chosen strategy, LAZY by default. report and getPageName only forward to
 * reportEvent and pageNameFor.
 */
package app.stats

import os.android.statistics.OSStatistics
import os.android.statistics.bean.OSStatisticsEvent
import os.social.android.report.ReportEvent
import os.social.android.utils.JsonUtils

object StatsReporter {
    /**
     * Exact, case-sensitive match on simpleName; unlisted names return null, so callers must
     * handle a missing page. MessageFragment and SessionTabFragment share message_list_page, and
     * SettingIdentityResultActivity is listed only with a _success or _failed suffix, so the bare
     * name returns null.
     */
    fun pageNameFor(simpleName: String) : String? {
        return if (simpleName == "LaunchActivity") {
            "star_page"
        } else if (simpleName == "LoginActivity") {
            "login_page"
        } else if (simpleName == "PhoneLoginActivity") {
            "enterphone_page"
        } else if (simpleName == "PhoneLoginVerifyActivity") {
            "enter_smscode_page"
        } else if (simpleName == "MineInfoRegisterActivity") {
            "enter_presonal_information_page"
        } else if (simpleName == "HomeFragment") {
            "app_friends_first_page"
        } else if (simpleName == "HomeRecommendFragment") {
            "recommend_friends_list_page"
        } else if (simpleName == "HomeNearbyFragment") {
            "nearby_friends_list_page"
        } else if (simpleName == "VideoFeedsFragment") {
            "video_feed_list_page"
        } else if (simpleName == "MessageFragment" || simpleName == "SessionTabFragment") {
            "message_list_page"
        } else if (simpleName == "MineFragment") {
            "my_information"
        } else if (simpleName == "ChatActivity") {
            "chat_page"
        } else if (simpleName == "VideoLineActivity") {
            "videocall_page"
        } else if (simpleName == "AudioLineActivity") {
            "voicecall_page"
        } else if (simpleName == "RechargeActivity") {
            "recharge_page"
        } else if (simpleName == "SettingIdentityActivity") {
            "realperson_first_page"
        } else if (simpleName == "SettingIdentityResultActivity_success") {
            "realperson_auth_success_page"
        } else if (simpleName == "SettingIdentityResultActivity_failed") {
            "realperson_auth_fail_page"
        } else if (simpleName == "CylaRaCreateActivity") {
            "create_microom_page"
        } else if (simpleName == "CylaRaActivity") {
            "microom_page"
        } else if (simpleName == "CylaRaFragment") {
            "microom_hall_page"
        } else if (simpleName == "VehicleFragment") {
            "vehicle_page"
        } else if (simpleName == "AvatarFrameFragment") {
            "avatarframe_page"
        } else if (simpleName == "FamilyHallActivity") {
            "family_plaza"
        } else if (simpleName == "FamilyChatActivity") {
            "family_chat_page"
        } else if (simpleName == "FamilyCreateActivity") {
            "create_family_page"
        } else if (simpleName == "MomentsListActivity") {
            "dynamic_list_page"
        } else if (simpleName == "MomentsDetailActivity") {
            "dynamic_page"
        } else if (simpleName == "MomentsPublishActivity") {
            "post_dynamic_page"
        } else if (simpleName == "ProfileMineActivity") {
            "main_user_profile_page"
        } else if (simpleName == "ProfileActivity") {
            "guest_user_profile_page"
        } else if (simpleName == "VisitorListActivity") {
            "who_look_me"
        } else {
            null
        }
    }

    /**
     * Unlike pageNameFor this never returns null: any unlisted name yields default, and the video
     * and audio call screens share videochat.
     */
    fun channelFor(simpleName: String): String {
        return if (simpleName == "ChatActivity") {
            "message"
        } else if (simpleName == "CylaRaActivity") {
            "microom"
        } else if (simpleName == "VideoLineActivity" || simpleName == "AudioLineActivity") {
            "videochat"
        } else if (simpleName == "FamilyChatActivity") {
            "familychat"
        } else {
            "default"
        }
    }

    fun getPageName(simpleName: String) = pageNameFor(simpleName)

    /**
     * Accepts a nullable strategy and turns null into LAZY, the same default reportEvent uses.
     */
    fun report(eventKey: String, eventValue: Map<String, Any?>?, strategy: OSStatistics.Strategy?) =
        reportEvent(eventKey, eventValue, strategy ?: OSStatistics.Strategy.LAZY)

    fun reportEvent(eventKey: String,
                            eventValue: Map<String, Any?>? = null,
                            strategy: OSStatistics.Strategy = OSStatistics.Strategy.LAZY) {
        // The time is sent as a decimal string of milliseconds, e.g. 1234 becomes "1234".
        val timestamp = System.currentTimeMillis()
        val timer: String = timestamp.toString()

        // A null map sends an empty string instead of serialized JSON.
        val value = if (eventValue != null) JsonUtils.toJson3(eventValue) else ""
        val event = ReportEvent(eventKey, timer, value)

        // The payload nests JSON in JSON: value is already a JSON string and is serialized again
        // as a field of the ReportEvent.
        val statisticsEvent = OSStatisticsEvent(data = JsonUtils.toJson3(event))

        val events = mutableListOf(statisticsEvent)
        OSStatistics.dispatch(events, strategy)
    }
}
