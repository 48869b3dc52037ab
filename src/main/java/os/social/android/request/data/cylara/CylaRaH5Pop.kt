/*
 * Wraps one optional router link from JSON and makes it Parcelable. writeToParcel stores only that
 * nullable string, and CREATOR reads it back, giving null when none was set.
 */
package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaH5Pop(
    @SerializedName("router")
    val jumpUrl: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(jumpUrl)
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaH5Pop> =
            object : Parcelable.Creator<CylaRaH5Pop> {
                // Reads the one string that writeToParcel wrote; a null written there comes back
                // as null.
                override fun createFromParcel(source: Parcel): CylaRaH5Pop = CylaRaH5Pop(
                    source.readString(),
                )

                override fun newArray(size: Int): Array<CylaRaH5Pop?> = arrayOfNulls(size)
            }
    }
}
