package app.chat.quickreply

import j3.o_2
import os.social.android.request.data.ApiResponse

object QuickReplyRequests {

    suspend fun sendQuickReply(
        qra: Long,
        qrt: Long,
        id: String,
        content: String
    ): ApiResponse<*> {
        val apiService = QuickReplyApiHolder.apiService
        // The edit fields go into their own object under "quick_reply", not at the request's top
        // level.
        val requestParams = o_2()
        val quickReply = o_2()
        quickReply.f("id", id)
        quickReply.e("qra", qra)
        quickReply.e("qrt", qrt)
        quickReply.f("content", content)
        requestParams.c("quick_reply", quickReply)
        return apiService.quickReplyEdit(requestParams)
    }
}
