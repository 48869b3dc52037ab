/*
 * Holds a template card payload: three strings for batch_id, jump_url and image, then three
 * optional RichText parts for title, description and action, as named by the Gson keys.
 * writeToParcel writes the strings first, then each RichText behind a 0/1 presence flag, and
 * createFromParcel reads them back in exactly that order.
 */
package os.social.android.request.data.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import os.social.android.request.data.RichText

data class ChatTemplateAMessage(
    @SerializedName("batch_id") val id: String? = null,
    @SerializedName("jump_url") val url: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("title") val title: RichText? = null,
    @SerializedName("description") val description: RichText? = null,
    @SerializedName("action") val link: RichText? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChatTemplateAMessage> {
        /**
         * The constructor arguments are positional, so this read order decides which field each
         * value lands in. Reordering the class parameters without changing this list would swap
         * fields.
         */
        override fun createFromParcel(source: Parcel): ChatTemplateAMessage = ChatTemplateAMessage(
            source.readString(),
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else RichText.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else RichText.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else RichText.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<ChatTemplateAMessage?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(url)
        dest.writeString(image)
        // Example: with title present, description null and link present, the three strings are
        // followed by 1, the title bytes, 0, 1 and the link bytes.
        if (title == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            title.writeToParcel(dest, flags)
        }
        if (description == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            description.writeToParcel(dest, flags)
        }
        if (link == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            link.writeToParcel(dest, flags)
        }
    }
}
