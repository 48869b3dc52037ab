/*
 * Holds one chat-room message that Gson fills from JSON keys such as rich, member, wealth, pos and
 * msg_type, and carries it between Android components as a Parcelable. The CONTENT_TYPE_*
 * constants are content type codes, while msgType holds one of the two MSG_SHOW_* values that
 * inOnScreen and isOnBottom test. writeToParcel and CREATOR.createFromParcel must stay in
 * lockstep: each of the three nullable objects gets an int presence flag followed by its own
 * parcel data, then index, language, translate and msgType follow in that order.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import os.social.android.request.data.RichText
import os.social.android.request.data.user.UserInfo

/**
 * language and translate carry no SerializedName annotation, unlike the other fields, and msgType
 * has no default value, so every direct constructor call has to supply it.
 */
data class CylaRaMessage(
        @SerializedName("rich")
        var richText: RichText? = null,
        @SerializedName("member")
        val sender: UserInfo? = null,
        @SerializedName("wealth")
        val wealthUser: UserInfo? = null,
        @SerializedName("pos")
        val index: Int = 0,
        var language: String? = null,
        var translate: String? = null,
        @SerializedName("msg_type")
        var msgType: Int
) : Parcelable {

    /**
     * True only when msgType is MSG_SHOW_ON_COMMON_SCREEN (0); a msgType of 1 makes isOnBottom
     * true instead, and any other value makes both false.
     */
    fun inOnScreen() = msgType == MSG_SHOW_ON_COMMON_SCREEN
    val isOnBottom
        get() = msgType == MSG_SHOW_ON_BOTTOM_FLIP

    /**
     * Only the two MSG_SHOW_* values are read inside this class; nothing here ties the
     * CONTENT_TYPE_* codes to msgType or to any other field.
     */
    companion object {
        const val CONTENT_TYPE_CHAT_SYSTEM = 106004
        const val CONTENT_TYPE_CHAT_TEXT = 106005

        //礼物
        const val CONTENT_TYPE_CHAT_GIFT = 106006

        //房间刷新
        const val CONTENT_TYPE_ROOM_REFRESH = 106007

        //邀请用户上麦
        const val CONTENT_TYPE_ROOM_MIC_INVITED = 106008

        //吐司
        const val CONTENT_TYPE_TOAST = 106009
        const val CONTENT_TYPE_PUNISH_LEAVE_ROOM = 106010
        const val CONTENT_TYPE_PUNISH_MIC_MUTE = 106011
        const val CONTENT_TYPE_PUNISH_FORBIDDEN_MSG = 10012

        const val CONTENT_TYPE_CHAT_BROADCAST = 106060
        const val CONTENT_TYPE_BROADCAST = 106050
        const val CONTENT_TYPE_GAME_BROADCAST = 106051
        //房间关闭
        const val CONTENT_TYPE_ROOM_CLOSE = 106003
        //表情
        const val CONTENT_TYPE_EMOJI = 106076
        const val CONTENT_TYPE_SEAT_COUNT = 106077
        //同意上麦
        const val CONTENT_TYPE_SEAT_AGREE = 106078
        const val CONTENT_TYPE_SEAT_REJECT = 106079


        const val CONTENT_TYPE_WIN = 106082
        const val CONTENT_TYPE_CAR = 106081
        const val CONTENT_TYPE_CHAT_RED_PACKET = 106084
        const val CONTENT_TYPE_BROADCAST_RED_PACKET = 106085
        const val CONTENT_TYPE_TREASURE_BOX = 106086
        const val CONTENT_TYPE_RED_PACKET_RECEIVED_ALL = 106087
        const val CONTENT_TYPE_ROOM_USER_ENTER = 106088

        const val CONTENT_TYPE_MEGA_WIN = 106072

        const val CONTENT_TYPE_SUPER_WIN = 106073

        const val CONTENT_TYPE_BIG_WIN = 106083
        //幸运频道
        const val CONTENT_TYPE_LUCK_CHANNEL = 106090

        const val CONTENT_TYPE_LUCK_PRISE_TIP = 106091
        const val CONTENT_TYPE_PK_START = 106092
        const val CONTENT_TYPE_PK_VALUE_CHANGE = 106093
        const val CONTENT_TYPE_PK_CONTRIBUTOR_CHANGE = 106094
        const val CONTENT_TYPE_PK_END = 106095

        const val CONTENT_TYPE_MIC_POINTS_CHANGE = 106096

        const val CONTENT_TYPE_MIC_ALL_INFO_CHANGE = 106097

        //房间弹出H5
        const val CONTENT_TYPE_POP_H5 = 106098

        const val CONTENT_TYPE_GAME_BROADCAST_2 = 106099

        //更新房间BG
        const val CONTENT_TYPE_REFRESH_ROOM_BG = 106100

        /**
         * 公屏消息
         */
        const val MSG_SHOW_ON_COMMON_SCREEN = 0

        /**
         * 底部翻屏消息
         */
        const val MSG_SHOW_ON_BOTTOM_FLIP = 1

        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaMessage> = object : Parcelable.Creator<CylaRaMessage> {
            // Kotlin evaluates named arguments in the order they are written, so these reads match
            // the order used by writeToParcel. A 0 flag yields null and reads no nested data,
            // which leaves the next flag at the current parcel position.
            override fun createFromParcel(parcel: Parcel): CylaRaMessage {
                return CylaRaMessage(
                        richText = if (parcel.readInt() == 0) null else RichText.CREATOR.createFromParcel(parcel),
                        sender = if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel),
                        wealthUser = if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel),
                        index = parcel.readInt(),
                        language = parcel.readString(),
                        translate = parcel.readString(),
                        msgType = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<CylaRaMessage?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes a 0 or 1 presence flag before each nullable object so the reader knows whether nested
     * data follows. For example, a message with only richText set writes 1, then the RichText
     * data, then 0 and 0, then index, language, translate and msgType.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (richText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because richText is a var, and Kotlin does not smart-cast a mutable
            // property after a null check.
            richText!!.writeToParcel(dest, flags)
        }
        if (sender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sender!!.writeToParcel(dest, flags)
        }
        if (wealthUser == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            wealthUser!!.writeToParcel(dest, flags)
        }
        dest.writeInt(index)
        // writeString accepts null, so language and translate need no presence flag of their own;
        // readString returns null for them on the reading side.
        dest.writeString(language)
        dest.writeString(translate)
        dest.writeInt(msgType)
    }
}
