/*
 * Carries the result of opening a red packet, filled by Gson under the SerializedName keys and
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must handle the same fields in the same order. Each nullable object, the list and the Boolean is
 * preceded by a 0/1 presence flag. Receiver entries are written and read by
 * CylaRaRedPacketOpenResult itself. redPacket is carried by neither JSON nor parcel.
 */
package os.social.android.cylara.redpacket.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import os.social.android.request.data.user.UserInfo

@Keep
data class CylaRaRedPacketOpenResponse(
    @SerializedName("red_envelope_id")
    val redPacketId: String? = null,
    val content: String? = null,
    @SerializedName("mine_coin")
    var mineCoin: String? = null,
    @SerializedName("member")
    val sender: UserInfo? = null,
    val total: String? = null,
    val offset: String? = null,
    val list: List<CylaRaRedPacketOpenResult>? = null,
    @SerializedName("is_gift_rebate")
    var isGiftRebated: Boolean? = false,
) : Parcelable {

    /**
     * Transient, so Gson skips it, and the parcel code never writes it, so it is null after
     * createFromParcel until set again.
     */
    @Transient
    var redPacket: CylaRaRedPacket? = null

    /**
     * 是否还有更多数据
     */
    val hasMoreData: Boolean
        get() = list?.isNotEmpty() == true

    /**
     * 当前用户是否领过红包
     */
    fun isCurrentUserReceived() = (mineCoin?.toDoubleOrNull() ?: 0.0) > 0.0

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(redPacketId)
        dest.writeString(content)
        dest.writeString(mineCoin)
        // Flag 0 means null. Flag 1 is followed by the UserInfo fields, which the readInt check in
        // createFromParcel expects.
        if (sender == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sender.writeToParcel(dest, flags)
        }
        dest.writeString(total)
        dest.writeString(offset)
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count lets the reader know how many records follow. For example, two receivers
            // write 1, 2, then two entries.
            dest.writeInt(list.size)
            for (listValue in list) {
                listValue.writeToParcel(dest, flags)
            }
        }
        // Uses two ints so that null survives the round trip. For example, null writes 0, false
        // writes 1 then 0, and true writes 1 then 1.
        if (isGiftRebated == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isGiftRebated == true) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<CylaRaRedPacketOpenResponse> {
        override fun createFromParcel(parcel: Parcel): CylaRaRedPacketOpenResponse {
            val redPacketId = parcel.readString()
            val content = parcel.readString()
            val mineCoin = parcel.readString()
            // The flag must be read before the UserInfo fields, or every later read is misaligned.
            val sender = if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel)
            val total = parcel.readString()
            val offset = parcel.readString()
            val list =
                if (parcel.readInt() == 0) null else ArrayList<CylaRaRedPacketOpenResult>().apply {
                    repeat(parcel.readInt()) {
                        add(CylaRaRedPacketOpenResult.createFromParcel(parcel))
                    }
                }
            // A null read here is passed through explicitly, so the constructor default of false
            // does not apply.
            val isGiftRebated =
                if (parcel.readInt() == 0) null else parcel.readInt() != 0

            return CylaRaRedPacketOpenResponse(
                redPacketId,
                content,
                mineCoin,
                sender,
                total,
                offset,
                list,
                isGiftRebated
            )
        }

        override fun newArray(size: Int): Array<CylaRaRedPacketOpenResponse?> = arrayOfNulls(size)
    }
}
