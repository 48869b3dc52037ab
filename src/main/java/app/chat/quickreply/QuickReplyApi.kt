package app.chat.quickreply

import retrofit2.http.POST as o_2
import os.social.android.quick_reply.bean.QuickReplyConfig
import os.social.android.quick_reply.bean.QuickReplyMessage
import os.social.android.request.data.ApiResponse

/**
 * Each endpoint sends its whole request as one JSON object argument and returns the server reply
 * wrapped in ApiResponse.
 */
interface QuickReplyApi {

    @o_2("chat/v1/quick_reply_list")
    suspend fun quickReplyList(@fi.a_2 jsonObject: j3.o_2): ApiResponse<QuickReplyMessage>

    @o_2("chat/v1/quick_reply_edit")
    suspend fun quickReplyEdit(@fi.a_2 jsonObject: j3.o_2): ApiResponse<*>

    @o_2("chat/v1/session_switch")
    suspend fun sessionSwitch(@fi.a_2 jsonObject: j3.o_2): ApiResponse<QuickReplyConfig>
}
