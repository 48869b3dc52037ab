package app.call.network

import j3.o_2
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.line.CallInfo
import os.social.android.request.data.line.CallRevenueData

object CallRequests {
    /**
     * call_type 1; otherwise identical to startCallWithCard and uses the same endpoint.
     */
    suspend fun startCall(
        targetUserId: String,
        sessionId: String?,
        chatFrom: String?,
        callItemId: String?
    ): ApiResponse<CallInfo> {
        val params = o_2().apply {
            e("call_type", 1)
            f("user_id", targetUserId)
            // Null optional fields are left out of the request; empty strings are still sent.
            if (sessionId != null) f("session_id", sessionId)
            if (chatFrom != null) f("source", chatFrom)
            if (callItemId != null) f("card_itemid", callItemId)
        }
        return CallApiProvider.getApi().getCallInfo(params)
    }

    /**
     * call_type 2; card_itemid is only sent when callItemId is non-null.
     */
    suspend fun startCallWithCard(
        targetUserId: String,
        sessionId: String?,
        chatFrom: String?,
        callItemId: String?
    ): ApiResponse<CallInfo> {
        val params = o_2().apply {
            e("call_type", 2)
            f("user_id", targetUserId)
            if (sessionId != null) f("session_id", sessionId)
            if (chatFrom != null) f("source", chatFrom)
            if (callItemId != null) f("card_itemid", callItemId)
        }
        return CallApiProvider.getApi().getCallInfo(params)
    }

    /**
     * accept, reject and cancel all send user_id, channel_name and call_type from the received
     * CallInfo.
     */
    suspend fun accept(callInfo: CallInfo): ApiResponse<CallInfo> {
        val params = o_2().apply {
            f("user_id", callInfo.userId)
            f("channel_name", callInfo.channel)
            e("call_type", callInfo.type)
        }
        return CallApiProvider.getApi().acceptCall(params)
    }

    suspend fun reject(callInfo: CallInfo, rejectType: Int): ApiResponse<Any> {
        val params = o_2().apply {
            f("user_id", callInfo.userId)
            f("channel_name", callInfo.channel)
            e("call_type", callInfo.type)
            // reject_type is passed through unchecked; the caller chooses its meaning.
            e("reject_type", rejectType)
        }
        return CallApiProvider.getApi().rejectCall(params)
    }

    suspend fun cancel(callInfo: CallInfo, cancelType: Int): ApiResponse<Any> {
        val params = o_2().apply {
            f("user_id", callInfo.userId)
            f("channel_name", callInfo.channel)
            e("call_type", callInfo.type)
            // cancel_type is passed through unchecked, like reject_type.
            e("cancel_type", cancelType)
        }
        return CallApiProvider.getApi().cancelCall(params)
    }

    suspend fun score(cname: String?, sid: String?, peerId: String?, callType: Int): ApiResponse<CallRevenueData> {
        val params = o_2().apply {
            // Unlike startCall, null and empty strings are both left out; call_type is always
            // sent.
            if (cname != null && cname.isNotEmpty()) f("cname", cname)
            if (sid != null && sid.isNotEmpty()) f("sid", sid)
            if (peerId != null && peerId.isNotEmpty()) f("peerid", peerId)
            e("call_type", callType)
        }
        return CallApiProvider.getApi().scoreCall(params)
    }
}
