/*
 * Describes an outfit item with an expiry, an activation flag and a nested AnimationInfo, with
 * snake_case JSON keys mapped by Gson. writeToParcel writes seven values and then hands the same
 * parcel to animation, writing it inline. CREATOR reads in the same order and passes the rest of
 * the parcel to AnimationInfo.CREATOR, so both methods must change together. isNeedPreload looks
 * only at the nested animation's url and extra.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

data class OutfitInfo(
    val id: String = "",
    val type: Int = 1,
    val icon: String = "",
    val name: String = "",
    @SerializedName("expire_at")
    val expireAt: String = "",
    @SerializedName("expire_at_text")
    val expireAtText: String = "",
    @SerializedName("is_activate")
    var isActivate: Boolean = false,
    val animation: AnimationInfo = AnimationInfo()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only if animation.url is non-empty and extra equals "pag" exactly, so an empty url
     * gives false whatever extra holds.
     */
    fun isNeedPreload(): Boolean {
        return !TextUtils.isEmpty(animation.url) && animation.extra == "pag"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(type)
        parcel.writeString(icon)
        parcel.writeString(name)
        parcel.writeString(expireAt)
        parcel.writeString(expireAtText)
        // Stored as 1 or 0; reading maps any nonzero int to true.
        parcel.writeInt((if (isActivate) 1 else 0))
        animation.writeToParcel(parcel, flags)

    }

    companion object CREATOR : Parcelable.Creator<OutfitInfo> {
        override fun createFromParcel(source: Parcel): OutfitInfo {
            return OutfitInfo(
                id = source.readString()!!,
                type = source.readInt(),
                icon = source.readString()!!,
                name = source.readString()!!,
                expireAt = source.readString()!!,
                expireAtText = source.readString()!!,
                isActivate = source.readInt() != 0,
                animation = AnimationInfo.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<OutfitInfo?> {
            return arrayOfNulls(size)
        }

    }


}
