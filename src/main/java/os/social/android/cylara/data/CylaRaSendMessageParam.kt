package os.social.android.cylara.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * @description 发送消息
 */
@Keep
data class CylaRaSendMessageParam(
    @SerializedName("content") val content: String = "",
    @SerializedName("sid") val sid: String = "",
    @SerializedName("roomid") val roomId: String? = null, //房间id
    @SerializedName("reply_userid") val replyUserid: String? = null, //回复的user_Id
    @SerializedName("at_infos") val atUsers: List<CylaRaMentionUser>? = null //@别人

    )
