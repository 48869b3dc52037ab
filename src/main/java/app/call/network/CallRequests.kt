/*
 * Builds the JSON bodies for the call endpoints and sends them through the shared CallApi from
 * CallApiProvider. Start requests carry the target user plus optional session, source and card
 * item fields. Accept, reject and cancel echo back the user, channel and type from an existing
 * CallInfo. Score sends only non-empty identifiers. Every function is a suspend call that returns
 * the raw ApiResponse without inspecting it.
 */
package app.call.network

import com.google.gson.JsonObject
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.line.CallInfo
import os.social.android.request.data.line.CallRevenueData

object CallRequests {
    /**
     * Uses call_type 1, while startCallWithCard sends the same fields with call_type 2; both go to
     * the chat/call endpoint.
     */
    suspend fun startCall(
        targetUserId: String,
        sessionId: String?,
        chatFrom: String?,
        callItemId: String?
    ): ApiResponse<CallInfo> {
        val params = JsonObject().apply {
            addProperty("call_type", 1)
            addProperty("user_id", targetUserId)
            // Null optional arguments are left out of the body entirely rather than sent as JSON
            // null.
            if (sessionId != null) addProperty("session_id", sessionId)
            if (chatFrom != null) addProperty("source", chatFrom)
            if (callItemId != null) addProperty("card_itemid", callItemId)
        }
        return CallApiProvider.getApi().getCallInfo(params)
    }

    suspend fun startCallWithCard(
        targetUserId: String,
        sessionId: String?,
        chatFrom: String?,
        callItemId: String?
    ): ApiResponse<CallInfo> {
        val params = JsonObject().apply {
            addProperty("call_type", 2)
            addProperty("user_id", targetUserId)
            if (sessionId != null) addProperty("session_id", sessionId)
            if (chatFrom != null) addProperty("source", chatFrom)
            if (callItemId != null) addProperty("card_itemid", callItemId)
        }
        return CallApiProvider.getApi().getCallInfo(params)
    }

    suspend fun accept(callInfo: CallInfo): ApiResponse<CallInfo> {
        val params = JsonObject().apply {
            addProperty("user_id", callInfo.userId)
            addProperty("channel_name", callInfo.channel)
            addProperty("call_type", callInfo.type)
        }
        return CallApiProvider.getApi().acceptCall(params)
    }

    /**
     * Sends the same identifying fields as accept plus reject_type; cancel mirrors this with
     * cancel_type.
     */
    suspend fun reject(callInfo: CallInfo, rejectType: Int): ApiResponse<Any> {
        val params = JsonObject().apply {
            addProperty("user_id", callInfo.userId)
            addProperty("channel_name", callInfo.channel)
            addProperty("call_type", callInfo.type)
            addProperty("reject_type", rejectType)
        }
        return CallApiProvider.getApi().rejectCall(params)
    }

    suspend fun cancel(callInfo: CallInfo, cancelType: Int): ApiResponse<Any> {
        val params = JsonObject().apply {
            addProperty("user_id", callInfo.userId)
            addProperty("channel_name", callInfo.channel)
            addProperty("call_type", callInfo.type)
            addProperty("cancel_type", cancelType)
        }
        return CallApiProvider.getApi().cancelCall(params)
    }

    suspend fun score(cname: String?, sid: String?, peerId: String?, callType: Int): ApiResponse<CallRevenueData> {
        val params = JsonObject().apply {
            // Null and empty strings are both skipped, so an empty cname sends no cname key at
            // all, while call_type is always sent.
            if (cname != null && cname.isNotEmpty()) addProperty("cname", cname)
            if (sid != null && sid.isNotEmpty()) addProperty("sid", sid)
            if (peerId != null && peerId.isNotEmpty()) addProperty("peerid", peerId)
            addProperty("call_type", callType)
        }
        return CallApiProvider.getApi().scoreCall(params)
    }
}
