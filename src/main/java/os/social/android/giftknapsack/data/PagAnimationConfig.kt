/*
 * Describes one PAG animation to play, with its path, keys, loop count and priority, and passes
 * those five values through a Parcel.
 */
package os.social.android.giftknapsack.data

import android.os.Parcel
import android.os.Parcelable
import os.social.android.request.data.user.AnimationInfo

data class PagAnimationConfig(
    val path: String,
    val key: String? = null,
    // 播放的key
    val playKey: String? = null,
    val loopCount: Int = 1,
    val priority: Int = 0,
) : Parcelable {
    /**
     * Body properties such as this one and autoPlayNext are not parcelled and are not part of
     * equals or copy, so after a round trip they return to null and true.
     */
    var animation: AnimationInfo? = null

    var autoPlayNext: Boolean = true

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
        parcel.writeString(key)
        parcel.writeString(playKey)
        parcel.writeInt(loopCount)
        parcel.writeInt(priority)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PagAnimationConfig> {
        override fun createFromParcel(parcel: Parcel): PagAnimationConfig {
            // Reads the values in the same order they were written; a null path throws here.
            return PagAnimationConfig(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<PagAnimationConfig?> {
            return arrayOfNulls(size)
        }
    }
}
