/*
 * Pairs two AnimationInfo values, keyed in JSON as an avatar frame and a ride prop, and parcels
 * them by writing each one's three strings back to back.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BagInfo(
    @SerializedName("PropTypeAvatarFrame") val avatarFrame: AnimationInfo = AnimationInfo(),
    @SerializedName("PropTypeRide") val animation: AnimationInfo = AnimationInfo(),
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order matters: the avatar frame's strings come first, so the first CREATOR call in
        // createFromParcel rebuilds it and the second rebuilds animation.
        avatarFrame.writeToParcel(dest, flags)
        animation.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<BagInfo> {
            override fun createFromParcel(parcel: Parcel) =
                BagInfo(
                    AnimationInfo.CREATOR.createFromParcel(parcel),
                    AnimationInfo.CREATOR.createFromParcel(parcel),
                )

            override fun newArray(size: Int): Array<BagInfo?> =
                arrayOfNulls(size)
        }
    }

}
