/*
 * Pairs a time_long value with its time_label text from JSON and implements Parcelable, so it can
 * be written to a Parcel and rebuilt from one.
 */
package os.social.android.cylara.pk.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaPkTimeConfig(
    @field:SerializedName("time_long") val time: String = "",
    @field:SerializedName("time_label") val timeText: String = ""
) : Parcelable {

    /**
     * Reads the two strings in the same order that writeToParcel writes them; a null read throws
     * at !!.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(time)
        parcel.writeString(timeText)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CylaRaPkTimeConfig> {
        override fun createFromParcel(parcel: Parcel): CylaRaPkTimeConfig = CylaRaPkTimeConfig(parcel)
        override fun newArray(size: Int): Array<CylaRaPkTimeConfig?> = arrayOfNulls(size)
    }
}
