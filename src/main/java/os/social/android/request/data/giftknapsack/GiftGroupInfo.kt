/*
 * Represents a gift tab with an id, a name and its gifts, mapped from JSON by Gson and sent
 * through a Parcel, where each GiftInfo writes and reads its own fields.
 */
package os.social.android.request.data.giftknapsack

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GiftGroupInfo(
    @SerializedName("tabId")
    val id: String = "",
    @SerializedName("tabName")
    val name: String = "",
    @SerializedName("giftItems")
    val gifts: List<GiftInfo> = listOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // list size first, then each gift
        dest.writeInt(gifts.size)
        for (gift in gifts) {
            gift.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GiftGroupInfo> {
        override fun createFromParcel(parcel: Parcel) = GiftGroupInfo(
            parcel.readString()!!, parcel.readString()!!, List(parcel.readInt()) {
                GiftInfo.CREATOR.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<GiftGroupInfo>(size)
    }
}
