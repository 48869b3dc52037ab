/*
 * Carries one style value, default 0, across a Parcel. writeToParcel and createFromParcel must
 * read and write fields in the same order.
 */
package os.social.android.request.data.config

import android.os.Parcel
import android.os.Parcelable

data class MiscConfig(
    var style: Int = 0,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(style)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MiscConfig> {
            override fun createFromParcel(parcel: Parcel): MiscConfig {

                // Reads the single int in the position writeToParcel wrote it.
                return MiscConfig(
                    parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<MiscConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
