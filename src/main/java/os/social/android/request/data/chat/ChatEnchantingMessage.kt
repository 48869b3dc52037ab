package os.social.android.request.data.chat

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 消息生效型消息
 *
 * @param overdue 双方心动聊天弹窗过期时间
 * @param text 消息
 */
@Parcelize
data class ChatEnchantingMessage(
  @SerializedName(value = "expireAt")
  val overdue: Long? = null,
  val text: String? = null
) : Parcelable
