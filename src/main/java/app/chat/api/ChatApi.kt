/*
 * Declares a Retrofit service of suspending POST calls for chat sessions, session options and the
 * channel token. Each reply comes wrapped in ApiResponse, and every call except the session list
 * sends its parameters as a raw Gson JsonObject body.
 */
package app.chat.api

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST
import os.android.im.request.data.ConnectionConfig
import os.android.im.request.data.SessionListResponse
import os.android.im.request.data.SessionResponse
import os.social.android.request.data.ApiResponse

interface ChatApi {
    @POST("chat/v1/session_list")
    suspend fun getSessionList(): ApiResponse<SessionListResponse>

    /**
     * Takes a body but returns the same SessionListResponse type as getSessionList.
     */
    @POST("chat/v1/session_info")
    suspend fun getSessionInfo(
        @Body parameters: JsonObject,
    ): ApiResponse<SessionListResponse>

    @POST("home/v1/get_chan_token")
    suspend fun getChannelToken(
        @Body parameters: JsonObject,
    ): ApiResponse<ConnectionConfig>

    /**
     * The payload is typed Any, so callers get no typed fields from it.
     */
    @POST("chat/v1/set_session_opt")
    suspend fun setSessionOption(
        @Body parameters: JsonObject,
    ): ApiResponse<Any>

    @POST("chat/v1/session_start")
    suspend fun startSession(
        @Body parameters: JsonObject,
    ): ApiResponse<SessionResponse>
}
