package os.social.android.message.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * @description:邀请进房的消息
 */
@Keep
data class InviteEnterRoomChatBean(
    @SerializedName("room_id")
    val roomId: String? = "0",
    val name: String? = "",
    val type: Int = 0,
    val cover: String? = "",
    @SerializedName("bg_img")
    val bgImg: String? = "",
    val router: String? = "",
    val content: String? = ""
)
