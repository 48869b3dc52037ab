/*
 * Carries a card count and a level string that Gson parses from JSON, and passes them through a
 * Parcel in a way that keeps a null count distinct from zero. CONTENT_TYPE_FEMALE_LEVEL_CHATUP is
 * a constant held on the companion object.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FemaleLevelChatUp(
    @SerializedName("card_num")
    val cardNum: Int? = 0,
    val level: String? = ""
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A presence flag comes before the count. A null count writes only 0, while a count of 5
        // writes 1 and then 5, so createFromParcel knows whether to read a second int.
        if (cardNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cardNum)
        }
        // writeString accepts null and readString returns it, so a null level comes back as null.
        dest.writeString(level)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FemaleLevelChatUp> {

            override fun newArray(size: Int): Array<FemaleLevelChatUp?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): FemaleLevelChatUp {
                return FemaleLevelChatUp(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        parcel.readInt()
                    },
                    parcel.readString()
                )
            }
        }

        const val CONTENT_TYPE_FEMALE_LEVEL_CHATUP = 11707
    }
}
