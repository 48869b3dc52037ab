/*
 * Models broadcast events for gift display as a sealed hierarchy with two parcelable variants: a
 * luck-win broadcast with nullable, JSON-mapped fields, and a normal gift broadcast built from
 * full user and gift models. Each variant reports whether the current account sent it and builds a
 * cache key. If building the key throws, it falls back to a random UUID. The nested simple user
 * and gift types carry the luck variant's payload.
 */
package os.social.android.giftknapsack.view

import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.UUID
import kotlinx.parcelize.Parcelize
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.user.UserInfo

sealed class BaseBroadcastBean : Parcelable {
    abstract fun isSelf(): Boolean

    /**
     * A fresh UUID is made on every call, so default keys never repeat. Subclasses override this
     * to give stable keys.
     */
    open fun getCacheKey(): String = UUID.randomUUID().toString()

    /**
     * Only normal gift broadcasts expose a GiftInfo. Luck broadcasts give null.
     */
    fun getNormalBroadcastGiftInfo(): GiftInfo? = when (this@BaseBroadcastBean) {
        is GiftBroadcast -> giftInfo
        else -> null
    }

    @Keep
    @Parcelize
    data class GiftBroadcastLuck(
        @SerializedName("from")
        val sender: SimpleUserInfo?,
        @SerializedName("to")
        val receiver: SimpleUserInfo?,
        @SerializedName("gift")
        val giftInfo: SimpleGiftInfo?,
        @SerializedName("bigwin_type")
        val winType: Int?,
        @SerializedName("gift_num")
        val giftNumber: Int?,
        val times: String?
    ) : BaseBroadcastBean() {
        override fun isSelf(): Boolean = AccountCenter.userId == sender?.userid

        /**
         * Null parts print as the text null. For example, sender "a", no receiver and gift "g"
         * give "a_null_g_luck".
         */
        override fun getCacheKey(): String = runCatching {
            "${sender?.userid}_${receiver?.userid}_${giftInfo?.id}_luck"
        }.getOrElse { super.getCacheKey() }

        /**
         * Any code not listed here, null included, gets the same background as 106082.
         */
        val winBgResId: Int
            get() = when (winType) {
                106072 -> R.drawable.audio_room_ic_bg_broadcast_mega_win
                106073 -> R.drawable.audio_room_ic_bg_broadcast_super_win
                106083 -> R.drawable.audio_room_ic_bg_broadcast_big_win
                106082 -> R.drawable.audio_room_ic_bg_broadcast_win
                else -> R.drawable.audio_room_ic_bg_broadcast_win
            }

        /**
         * True only for the four codes mapped above. Null gives false.
         */
        val isValidType: Boolean
            get() = winType in listOf(106082, 106083, 106072, 106073)
    }

    @Parcelize
    data class GiftBroadcast(
        val sender: UserInfo,
        val receiver: UserInfo,
        val giftInfo: GiftInfo,
        val receivers: List<UserInfo> = emptyList()
    ) : BaseBroadcastBean() {
        override fun isSelf(): Boolean = AccountCenter.userId == sender.userId

        private fun getLocalCacheKey(): String {
            // A non-empty receivers list replaces the single receiver. For example, sender "1",
            // receivers "2" and "3", and gift "9" give "1_2_3_9_normal".
            return if (receivers.isNotEmpty()) {
                "${sender.userId}_${receivers.joinToString("_") { it.userId }}_${giftInfo.id}_normal"
            } else {
                "${sender.userId}_${receiver.userId}_${giftInfo.id}_normal"
            }
        }

        override fun getCacheKey(): String = runCatching {
            // A non-empty continueSendId is used as the key by itself, so broadcasts that share it
            // get equal keys whatever their users.
            if (TextUtils.isEmpty(giftInfo.continueSendId)) {
                getLocalCacheKey()
            } else {
                giftInfo.continueSendId ?: getLocalCacheKey()
            }
        }.getOrElse { super.getCacheKey() }
    }

    @Keep
    @Parcelize
    data class SimpleUserInfo(
        val avatar: String?,
        val nickname: String?,
        val userid: String?
    ) : Parcelable

    @Keep
    @Parcelize
    data class SimpleGiftInfo(
        val icon: String?,
        val id: String?,
        val name: String?
    ) : Parcelable
}
