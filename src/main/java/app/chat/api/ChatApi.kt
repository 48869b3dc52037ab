package app.chat.api

import retrofit2.http.POST as o_2
import os.android.im.request.data.ApiResponse
import os.android.im.request.data.ConnectionConfig
import os.android.im.request.data.SessionListResponse
import os.android.im.request.data.SessionResponse

/**
 * Every call is a suspend function and must run in a coroutine.
 */
interface ChatApi {
    @o_2("chat/v1/session_list")
    suspend fun getSessionList(): ApiResponse<SessionListResponse>

    /**
     * getSessionInfo returns the same SessionListResponse type as getSessionList.
     */
    @o_2("chat/v1/session_info")
    suspend fun getSessionInfo(
        @fi.a_2 parameters: j3.o_2,
    ): ApiResponse<SessionListResponse>

    @o_2("home/v1/get_chan_token")
    suspend fun getChannelToken(
        @fi.a_2 parameters: j3.o_2,
    ): ApiResponse<ConnectionConfig>

    @o_2("chat/v1/set_session_opt")
    suspend fun setSessionOption(
        @fi.a_2 parameters: j3.o_2,
    ): ApiResponse<Any>

    @o_2("chat/v1/session_start")
    suspend fun startSession(
        @fi.a_2 parameters: j3.o_2,
    ): ApiResponse<SessionResponse>
}
