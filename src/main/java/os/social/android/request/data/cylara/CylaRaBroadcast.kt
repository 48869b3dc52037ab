/*
 * Models two kinds of broadcast payloads as a sealed, Parcelable hierarchy whose fields are filled
 * by Gson using the SerializedName keys and can be passed between Android components through
 * Parcelize. The common broadcast carries display data, a pag payload, gift info and a numeric
 * type code. The red packet broadcast carries sender, content and timestamp strings.
 */
package os.social.android.request.data.cylara

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import os.social.android.request.data.RichText
import os.social.android.request.data.user.UserInfo
import os.social.android.task.common.PagData
import java.util.UUID

/**
 * Being sealed, it lets callers branch with when over its subclasses.
 */
sealed class CylaRaBroadcast : Parcelable {

    /**
     * localId defaults to a new random UUID on each construction, and since it is a constructor
     * property it takes part in equals, so two broadcasts with identical server data still compare
     * unequal.
     */
    @Parcelize
    data class CylaRaCommonBroadcast(
        @SerializedName("rich")
        val richText: RichText? = null,
        val icon: String? = null,
        @SerializedName("button_icon")
        val jumpImage: String? = null,
        @SerializedName("bg_colors")
        val backgroundColors: List<String?>? = null,
        @SerializedName("border_colors")
        val borderColors: List<String?>? = null,
        @SerializedName("bg_url")
        val background: String? = null,
        @SerializedName("jump_url")
        val jumpUrl: String? = null,
        @SerializedName("richs")
        val richTextList: List<RichText>? = null,
        @SerializedName("pag")
        var pagData: PagData? = null,
        @SerializedName("gift_info")
        var giftInfo: GiftInfo? = null,
        @SerializedName("coin_icon")
        var coin_icon: String? = null,
        @SerializedName("min_wealth_level")
        var min_wealth_level: Long = 0L,
        var localId: String = UUID.randomUUID().toString(),
        @SerializedName("from")
        var type: Int? = BROADCAST_TYPE_UNKNOWN // 0-默认值，1-普通礼物，2-幸运礼物
    ) : CylaRaBroadcast(), Parcelable {

        /**
         * Returns false when there is no pag payload; otherwise the result is whatever PagData's
         * own isValid check reports.
         */
        fun isValid(): Boolean {
            if (pagData == null) {
                return false
            }

            return pagData?.isValid() ?: false
        }

        /**
         * Codes stored in type, which is read from the JSON key from; if that key is absent, type
         * stays at the UNKNOWN value 0.
         */
        companion object {
            // 普通礼物
            const val BROADCAST_TYPE_NORMAL_GIFT = 1

            // 中奖礼物
            const val BROADCAST_TYPE_LUCKY_GIFT = 2

            // SUD 广播
            const val BROADCAST_TYPE_SUD = 3

            // 转盘广播
            const val BROADCAST_TYPE_ROTATE = 4

            // 未知
            const val BROADCAST_TYPE_UNKNOWN = 0
        }

        /**
         * Gift name and icon read from the nested gift_info object.
         */
        @Parcelize
        data class GiftInfo(
            @SerializedName("name")
            var name: String? = null,
            @SerializedName("icon")
            var icon: String? = null
        ) : Parcelable
    }

    /**
     * Timestamps, coin and id arrive as strings and nothing here parses them, so callers must
     * convert them before doing any time or amount arithmetic.
     */
    @Parcelize
    data class CylaRaRedPacketBroadcast(
        @SerializedName("red_envelope_id") val id: String? = null,
        @SerializedName("member") val sender: UserInfo? = null,
        val content: String? = null,
        val coin: String? = null,
        @SerializedName("distribute_timestamp") val distributeTimestamp: String? = null, // 开始领取时间
        @SerializedName("receive_timestamp") val receiveTimestamp: String? = null, // 领取时间
        @SerializedName("expire_timestamp") val expireTimestamp: String? = null, // 过期时间(领取结束时间)
        @SerializedName("server_timestamp") val serverTimestamp: String? = null, // 服务器时间
        @SerializedName("router") val jumpUrl: String? = null,
        @SerializedName("global_msg") val globalMsg: String? = null, // 全局消息
    ) : CylaRaBroadcast(), Parcelable
}
