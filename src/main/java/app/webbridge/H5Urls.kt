/*
 * Builds the H5 page addresses the app opens, each from a fixed path joined to the current H5
 * host. The properties have getters and no backing fields, so nothing is cached between reads. The
 * functions put ids into a path's query string.
 */
package app.webbridge

import os.social.android.H5UrlProvider

/**
 * The named H5 pages, on the H5 host of [H5UrlProvider] in the saved language. Read on every use,
 * so a language change or the server setting applies at once. Pages that callers extend with
 * "&key=value" carry a query already.
 */
object H5Urls {
    /**
     * Joins host and path with one slash. For a host H, "about" gives "H/about", so the host must
     * not end with a slash or the result has two.
     */
    private fun page(path: String) = "${H5UrlProvider.getH5Url()}/$path"

    val ABOUT_URL get() = page("about")
    /**
     * An alias that reads ABOUT_URL on each access, so both always give the same string.
     */
    val aboutPage get() = ABOUT_URL
    val ROOM_PAGE_URL get() = page("room/page?from=room")
    val activityRoomCreateUrl get() = page("activity-room/create")
    val anchorDataCenterUrl get() = page("anchor/data-center")
    val chatSettingUrl get() = page("chat/setting")
    val closeAccountUrl get() = page("account/close")
    val coinUrl get() = page("wallet/coin")
    val crushRankingUrl get() = page("ranking/crush")
    val feedbackFormUrl get() = page("feedback/form?from=app")
    val feedbackUrl get() = page("feedback")
    val googlePayHowToUrl get() = page("recharge/google-pay-how-to")
    val inviteUrl get() = page("invite")
    val myUnionUrl get() = page("union/mine")
    val personCodeUrl get() = page("person-code")
    val pkRuleUrl get() = page("room/pk-rule")
    val privacyUrl get() = page("privacy")
    val rechargeRecordUrl get() = page("recharge/record")
    val redPacketRuleUrl get() = page("room/red-packet-rule")
    val reportClanUrl get() = page("report/family")
    val reportUserProfileUrl get() = page("report/user?from=profile")
    val reportVideoCallUrl get() = page("report/video-call")
    val reportVoiceCallUrl get() = page("report/voice-call")
    val starLevelUrl get() = page("level/star")
    val starLevelRightsUrl get() = page("level/star-rights")
    val taskUrl get() = page("task")
    val termsUrl get() = page("terms")
    val wealthLevelUrl get() = page("level/wealth")

    /**
     * Arguments go in through string templates without encoding, so a null id becomes the text
     * "null", and a value holding & or = changes the query.
     */
    fun activityRoomUrl(roomId: Any?) = page("activity-room?roomid=$roomId")
    fun getActivityRoomUrl(eventId: Any?) = page("activity-room/event?eventid=$eventId")
    fun buildAdminRoomUrl(sessionId: Any?, roomId: Any?) = page("room/admin?sid=$sessionId&roomid=$roomId")
    fun momentPageUrl(userId: Any?, momentId: Any?) = page("moment?uid=$userId&mid=$momentId")
    fun momentReportUrl(userId: Any?, momentId: Any?) = page("report/moment?to-uid=$userId&mid=$momentId")
    /**
     * The three ids fill uid, mid and cid in that order. The report variant below uses to-uid for
     * the user instead.
     */
    fun commentPageUrl(userId: Any?, momentId: Any?, commentId: Any?) =
        page("moment/comment?uid=$userId&mid=$momentId&cid=$commentId")
    fun commentReportUrl(userId: Any?, momentId: Any?, commentId: Any?) =
        page("report/comment?to-uid=$userId&mid=$momentId&cid=$commentId")
}
