/*
 * Retrofit service for the quick-reply chat endpoints: each suspend call POSTs a caller-built Gson
 * JsonObject and returns the server's ApiResponse, typed as QuickReplyMessage for the list and
 * QuickReplyConfig for session switching.
 */
package app.chat.quickreply

import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.POST
import os.social.android.quick_reply.bean.QuickReplyConfig
import os.social.android.quick_reply.bean.QuickReplyMessage
import os.social.android.request.data.ApiResponse

interface QuickReplyApi {

    @POST("chat/v1/quick_reply_list")
    suspend fun quickReplyList(@Body jsonObject: JsonObject): ApiResponse<QuickReplyMessage>

    @POST("chat/v1/quick_reply_edit")
    suspend fun quickReplyEdit(@Body jsonObject: JsonObject): ApiResponse<*>

    @POST("chat/v1/session_switch")
    suspend fun sessionSwitch(@Body jsonObject: JsonObject): ApiResponse<QuickReplyConfig>
}
