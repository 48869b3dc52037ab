package os.social.android.cylara.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

/**
 * @description 发送消息
 */
@Keep
data class CylaRaSendMessageParam(
    @b_2("content") val content: String = "",
    @b_2("sid") val sid: String = "",
    @b_2("roomid") val roomId: String? = null, //房间id
    @b_2("reply_userid") val replyUserid: String? = null, //回复的user_Id
    @b_2("at_infos") val atUsers: List<CylaRaMentionUser>? = null //@别人

    )
