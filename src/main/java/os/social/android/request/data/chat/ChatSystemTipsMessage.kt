/*
 * Holds an icon string and two optional RichText values, which Gson maps from leftIcon, rich and
 * jumpLink, and flattens them into a Parcel. The write order is icon, then richText, then link,
 * and it must match the read order in createFromParcel.
 */
package os.social.android.request.data.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import os.social.android.request.data.RichText

data class ChatSystemTipsMessage(
    @SerializedName("leftIcon") val icon: String? = null,
    @SerializedName("rich") val richText: RichText? = null,
    @SerializedName("jumpLink") val link: RichText? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChatSystemTipsMessage> {
        override fun createFromParcel(source: Parcel): ChatSystemTipsMessage = ChatSystemTipsMessage(
            source.readString(),
            if (source.readInt() == 0) null else RichText.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else RichText.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<ChatSystemTipsMessage?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString takes null directly, so icon needs no presence flag, unlike the two RichText
        // fields.
        dest.writeString(icon)
        if (richText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            richText.writeToParcel(dest, flags)
        }
        // The link flag is read right after richText's bytes, so RichText's writer and reader must
        // use the same number of bytes, or this flag is read from the wrong place.
        if (link == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            link.writeToParcel(dest, flags)
        }
    }
}
