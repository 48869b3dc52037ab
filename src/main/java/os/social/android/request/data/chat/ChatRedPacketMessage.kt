/*
 * Holds a chat payload that Gson fills from the JSON keys expireAt, expireSecond and text, and
 * passes it through an Android Parcel. writeToParcel and createFromParcel must keep the same field
 * order, because the Parcel carries no field names.
 */
package os.social.android.request.data.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChatRedPacketMessage(
    @SerializedName("expireAt") val overdue: Long? = null,
    @SerializedName("expireSecond") val limit: Int? = null,
    val text: String? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChatRedPacketMessage> {
        override fun createFromParcel(source: Parcel): ChatRedPacketMessage = ChatRedPacketMessage(
            if (source.readInt() == 0) null else source.readLong(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readString()
        )

        override fun newArray(size: Int): Array<ChatRedPacketMessage?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable number goes out as a 0 or 1 presence flag, followed by the value only when
        // present. For example, overdue null and limit 30 writes 0, 1, 30 and then text, and the
        // reader reads no long after the 0.
        if (overdue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(overdue)
        }
        if (limit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(limit)
        }
        dest.writeString(text)
    }
}
