/*
 * Identifies a chat message by its msgid, which Gson maps, plus an integer status, and copies both
 * through a Parcel as a string and then an int.
 */
package os.social.android.request.data.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChatTargetMessage(
    @SerializedName("msgid") val messageId: String?, val status: Int = 0
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChatTargetMessage> {
        /**
         * The default status of 0 applies only when a caller leaves it out. Here the value is
         * always read from the Parcel.
         */
        override fun createFromParcel(source: Parcel): ChatTargetMessage = ChatTargetMessage(
            source.readString(), source.readInt()
        )

        override fun newArray(size: Int): Array<ChatTargetMessage?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageId)
        dest.writeInt(status)
    }
}
