/*
 * Builds the request body for editing a quick reply and sends it through the shared
 * QuickReplyApiHolder service.
 */
package app.chat.quickreply

import com.google.gson.JsonObject
import os.social.android.request.data.ApiResponse

class QuickReplyRequests {

    suspend fun sendQuickReply(
        qra: Long,
        qrt: Long,
        id: String,
        content: String
    ): ApiResponse<*> {
        val apiService = QuickReplyApiHolder.apiService
        val requestParams = JsonObject()
        // All four fields sit in a nested object, giving {"quick_reply": {id, qra, qrt, content}}
        // with nothing else at the top level.
        val quickReply = JsonObject()
        quickReply.addProperty("id", id)
        quickReply.addProperty("qra", qra)
        quickReply.addProperty("qrt", qrt)
        quickReply.addProperty("content", content)
        requestParams.add("quick_reply", quickReply)
        return apiService.quickReplyEdit(requestParams)
    }
}
