/*
 * Holds a free-card record that Gson fills from snake_case JSON keys and that can be passed
 * between Android components as a Parcelable. isInvalid checks the mutable status field against
 * the two codes in the companion object.
 */
package os.social.android.request.data.chat

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** 免扣卡 */
@Parcelize
data class ChatFreeCardMessage(
  @SerializedName(value = "card_itemid")
  val cardItemId: Int,
  @SerializedName(value = "start_timestamp")
  val startTime: Long,
  @SerializedName(value = "end_timestamp")
  val endTime: Long,
  @SerializedName(value = "call_type")
  val callType: Int = 0,
  @SerializedName(value = "prop_card_id")
  val cardType: String = "",
  val title: String? = null,
  val text: String? = null,
  var status: Int? = 0
) : Parcelable {
  //是否无效
  fun isInvalid(): Boolean {
    // A null status or the default 0 counts as valid, so only USED (1) or DELETED (2) makes this
    // return true; for example, status 2 gives true.
    if (status != USED && status != DELETED
    ) {
      return false
    }
    return true
  }

  companion object {
    //已使用
    const val USED = 1
    //状态被删除
    const val DELETED = 2
  }
}
