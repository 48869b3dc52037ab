/*
 * Wraps one optional RichText, which Gson reads from the JSON key rich, so that it can be passed
 * through a Parcel.
 */
package os.social.android.request.data.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import os.social.android.request.data.RichText

data class ChatRichTextMessage(
    @SerializedName("rich") val richText: RichText? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChatRichTextMessage> {
        override fun createFromParcel(source: Parcel): ChatRichTextMessage = ChatRichTextMessage(
            if (source.readInt() == 0) null else RichText.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<ChatRichTextMessage?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A lone 0 marks null. Otherwise a 1 comes before RichText's own encoding, which
        // createFromParcel hands to RichText.CREATOR to read from the current position.
        if (richText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            richText.writeToParcel(dest, flags)
        }
    }
}
