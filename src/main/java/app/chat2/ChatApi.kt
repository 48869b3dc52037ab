/*
 * Declares the chat endpoints as a Retrofit interface: each suspend call POSTs a caller-built Gson
 * JsonObject as the request body to a chat/v1 path and returns the decoded ApiResponse with its
 * own payload type.
 */
package app.chat2

import com.google.gson.JsonObject
import os.social.android.chat.deep_chat.DeepChatProgressData
import os.social.android.request.data.ApiResponse
import os.social.android.request.data.chat.SessionUnlockInfo
import os.social.android.request.data.line.FreeCallCardData
import os.social.android.request.data.user.VisitorList
import retrofit2.http.Body
import retrofit2.http.POST

interface ChatApi {
    /**
     * Bodies are untyped JsonObjects, so the keys each endpoint expects are not checked at compile
     * time.
     */
    @POST("chat/v1/call_card")
    suspend fun getCallCard(
        @Body parameters: JsonObject
    ): ApiResponse<FreeCallCardData>

    @POST("chat/v1/get_session_unlock")
    suspend fun getSessionUnlock(
        @Body parameters: JsonObject
    ): ApiResponse<SessionUnlockInfo>

    @POST("chat/v1/chat_task_progress")
    suspend fun getChatTaskProgress(
        @Body parameters: JsonObject
    ): ApiResponse<DeepChatProgressData>

    @POST("chat/v1/visitor_list")
    suspend fun getVisitorList(
        @Body parameters: JsonObject
    ): ApiResponse<VisitorList>
}
