/*
 * Holds a banner's rich text, jump link and background, mapped from JSON by Gson and sent through
 * a Parcel. The nullable rich text is framed by an int flag, 0 for absent and 1 for present,
 * followed by the RichText's own fields, so createFromParcel must read the flag before the two
 * strings.
 */
package os.social.android.request.data.giftknapsack

import android.os.Parcel
import android.os.Parcelable
import os.social.android.request.data.RichText
import com.google.gson.annotations.SerializedName

data class GiftBannerInfo(
    @SerializedName("banner_rich")
    val richText: RichText? = null,
    @SerializedName("banner_jump_url")
    val jumpUrl: String? = null,
    @SerializedName("banner_bg")
    val background: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let { parcel ->
            val richText = richText
            if (richText == null) parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                richText.writeToParcel(parcel, flags)
            }
            parcel.writeString(jumpUrl)
            parcel.writeString(background)

        }
    }

    companion object CREATOR : Parcelable.Creator<GiftBannerInfo> {
        override fun createFromParcel(parcel: Parcel): GiftBannerInfo {
            return GiftBannerInfo(
                with(parcel.readInt()) {
                    if (this == 0) {
                        null
                    } else {
                        // Flag 1 means RichText fields follow here, ahead of jumpUrl and
                        // background.
                        RichText.CREATOR.createFromParcel(parcel)
                    }
                },
                parcel.readString(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GiftBannerInfo?> {
            return arrayOfNulls(size)
        }
    }
}
