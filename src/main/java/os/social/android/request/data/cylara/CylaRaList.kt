package os.social.android.request.data.cylara

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CylaRaList(
    @SerializedName("index")
    var index: Int = 0,
    var list: MutableList<CylaRaProfile> = mutableListOf()
) : Parcelable {
    /**
     * Mirrors writeToParcel: index, then the entry count, then each CylaRaProfile inline.
     * Changing one side alone corrupts reading.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<CylaRaProfile>().apply {
            // Each entry is read through CylaRaProfile.CREATOR, so the count must equal the
            // entries written.
            repeat(parcel.readInt()) {
                add(CylaRaProfile.CREATOR.createFromParcel(parcel))
            }
        })

    // Entries are written inline after the size, without class names
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(index).run {
        dest.writeInt(list.size)
        list.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CylaRaList> {
        override fun createFromParcel(parcel: Parcel) = CylaRaList(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CylaRaList>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaList> = Creator()
    }
}
