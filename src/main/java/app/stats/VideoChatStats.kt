/*
 * Builds parameter maps for video-call analytics events and sends them through
 * StatsReporter.reportEvent with its default LAZY strategy. Null ids become empty strings, and
 * both call events share one prop-card rule: use_prop_card is "1" with prop_card_id only when the
 * id is non-empty, otherwise "0".
 */
package app.stats

import os.social.android.account.AccountCenter

object VideoChatStats {
    /**
     * pagename is fixed at "3", and callType fills both consume_type and call_type.
     */
    fun reportPageShow(callId: String?, callType: String) {
        StatsReporter.reportEvent("videochat_page_show", mapOf(
            "pagename" to "3",
            "call_id" to (callId ?: ""),
            "consume_type" to callType,
            "call_type" to callType,
        ))
    }

    fun reportCallStart(
        callType: String?,
        result: String?,
        hasPropsCard: Boolean,
        callerTinyId: String?,
        calleeTinyId: String?,
        propsCardId: String?,
        callId: String?,
        callStatus: Int
    ) {
        // hasPropsCard picks the caller or callet event name and, in this method only, whether
        // call_source is added; it is separate from propsCardId, which alone sets use_prop_card.
        val eventType =
            if (hasPropsCard) "start_videochat_caller" else "start_videochat_callet"

        val map: MutableMap<String, Any?> = mutableMapOf()
        if (hasPropsCard) {
            map["call_source"] = callType
        }

        map["call_status"] = callStatus.toString()

        // Only status 2 adds a failure reason, empty if result is null; other statuses omit the
        // key even when result is set.
        if (callStatus == 2) {
            map["call_failure_reason"] = result ?: ""
        }
        map["caller_id"] = callerTinyId ?: ""
        map["callee_id"] = calleeTinyId ?: ""
        if (propsCardId.isNullOrEmpty()) {
            map["use_prop_card"] = "0"
        } else {
            map["use_prop_card"] = "1"
            map["prop_card_id"] = propsCardId
        }

        map["call_id"] = callId ?: ""

        StatsReporter.reportEvent(eventType, map)
    }

    fun reportConnection(
        result: String?,
        calleeTinyId: String?,
        propsCardId: String?,
        callId: String?,
        connectTime: Long,
        connectionResult: Int,
        hasPropsCard: Boolean
    ) {
        val eventType =
            if (hasPropsCard) "connect_videochat_caller" else "connect_videochat_callet"

        val map: MutableMap<String, Any?> = mutableMapOf()

        // connection_status stays an Int, while call_status in reportCallStart is sent as a
        // string.
        map["connection_status"] = connectionResult

        // Unlike reportCallStart, any non-null result is reported whatever the status.
        if (result != null) {
            map["connection_failure_reason"] = result
        }

        // A zero connectTime omits waiting_time; e.g. 1500 is sent as "1500".
        if (connectTime != 0L) {
            map["waiting_time"] = connectTime.toString()
        }

        if (propsCardId.isNullOrEmpty()) {
            map["use_prop_card"] = "0"
        } else {
            map["use_prop_card"] = "1"
            map["prop_card_id"] = propsCardId
        }
        // caller_id comes from the current account rather than a parameter, unlike
        // reportCallStart.
        map["caller_id"] = AccountCenter.userId
        map["callee_id"] = calleeTinyId ?: ""
        map["call_id"] = callId ?: ""

        StatsReporter.reportEvent(eventType, map)
    }
}
