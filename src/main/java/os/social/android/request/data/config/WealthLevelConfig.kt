/*
 * Holds the images and animations for one wealth level. It is filled from JSON whose keys differ
 * from the property names; for example, banner_url goes into animatedBgUrl. It is passed between
 * components as a Parcelable. The parcel stores seven strings with no field names, so writing and
 * reading must use the same order.
 */
package os.social.android.request.data.config

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WealthLevelConfig(
    @field:SerializedName("level")
    var level: String = "",
    @field:SerializedName("level_icon")
    var levelIcon: String = "",
    @field:SerializedName("banner_url")
    var animatedBgUrl: String = "",
    @field:SerializedName("bg_url")
    var imageUrl: String = "",
    @field:SerializedName("family_bg_url")
    var familyBgUrl: String = "",
    @field:SerializedName("upgrade_url")
    var upgradeImageUrl: String = "",
    @field:SerializedName("webp_level_icon")
    var animatedIconUrl: String = ""
) : Parcelable {

    /**
     * This write order is what createFromParcel reads back. A new field must go in the same
     * position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(level)            // 写入 level
        parcel.writeString(levelIcon)        // 写入 levelIcon
        parcel.writeString(animatedBgUrl)    // 写入 animatedBgUrl
        parcel.writeString(imageUrl)         // 写入 imageUrl
        parcel.writeString(familyBgUrl)     // 写入 familyBgUrl
        parcel.writeString(upgradeImageUrl)  // 写入 upgradeImageUrl
        parcel.writeString(animatedIconUrl)  // 写入 animatedIconUrl
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<WealthLevelConfig> {
        override fun createFromParcel(parcel: Parcel): WealthLevelConfig {
            // Reads fill the constructor parameters by position, in the same order as the writes.
            // Each !! holds because every property is a non-null String.
            return WealthLevelConfig(
                parcel.readString()!!, // level
                parcel.readString()!!, // levelIcon
                parcel.readString()!!, // animatedBgUrl
                parcel.readString()!!, // imageUrl
                parcel.readString()!!, // familyBgUrl
                parcel.readString()!!, // upgradeImageUrl
                parcel.readString()!!  // animatedIconUrl
            )
        }

        override fun newArray(size: Int): Array<WealthLevelConfig?> {
            return arrayOfNulls(size)
        }
    }
}
