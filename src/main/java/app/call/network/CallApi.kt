package app.call.network

import os.social.android.request.data.ApiResponse
import os.social.android.request.data.line.CallInfo
import os.social.android.request.data.line.CallPrice
import os.social.android.request.data.line.CallRevenueData
import os.social.android.request.data.line.HangupReminderData

interface CallApi {
    /**
     * Every endpoint takes a single j3.o_2 parameter object.
     */
    @fi.o_2("chat/call")
    suspend fun getCallInfo(@fi.a_2 params: j3.o_2): ApiResponse<CallInfo>

    @fi.o_2("chat/call/accept")
    suspend fun acceptCall(@fi.a_2 params: j3.o_2): ApiResponse<CallInfo>

    @fi.o_2("chat/call/cancel")
    suspend fun cancelCall(@fi.a_2 params: j3.o_2): ApiResponse<Any>

    @fi.o_2("chat/call/reject")
    suspend fun rejectCall(@fi.a_2 params: j3.o_2): ApiResponse<Any>

    @fi.o_2("chat/call/score")
    suspend fun scoreCall(@fi.a_2 params: j3.o_2): ApiResponse<CallRevenueData>

    @fi.o_2("chat/v1/pre_call")
    suspend fun getPreCallPrice(@fi.a_2 params: j3.o_2): ApiResponse<CallPrice>

    /**
     * Unlike the others, this path starts with a slash; keep that in mind when editing paths.
     */
    @fi.o_2("/chat/v1/hangup_reminder")
    suspend fun getHangupReminder(@fi.a_2 params: j3.o_2): ApiResponse<HangupReminderData>
}
