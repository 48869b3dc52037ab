/*
 * Holds the title, tip text, button label and target url for a guide prompt; Gson fills tips from
 * the JSON key "txt", and the class implements Parcelable by hand.
 */
package os.social.android.chat.view

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WhatsappGuide(
    val title: String = "",
    @field:SerializedName("txt")
    val tips: String = "",
    val button: String = "",
    val url: String = "",
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Writes the four strings in declaration order, which createFromParcel must read back in the
     * same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(tips)
        dest.writeString(button)
        dest.writeString(url)
    }

    companion object {
        const val CONTENT_TYPE_WHATSAPP_GUIDE = 107006

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<WhatsappGuide> = object : Parcelable.Creator<WhatsappGuide> {
            override fun createFromParcel(parcel: Parcel): WhatsappGuide {
                // The non-null assertions hold for parcels written by writeToParcel, since every
                // field is a non-null String; a parcel carrying a null string here would throw.
                return WhatsappGuide(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<WhatsappGuide>(size)
        }
    }
}
