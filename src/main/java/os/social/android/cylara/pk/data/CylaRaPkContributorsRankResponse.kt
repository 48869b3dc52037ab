/*
 * Carries the red and blue contributor lists parsed by Gson and can be written to and read from a
 * Parcel. writeToParcel and RankResponseCreator.createFromParcel must mirror each other exactly:
 * for red then blue, an int flag (0 for null, 1 for present), then the size, then each contributor
 * in its own parcel form.
 */
package os.social.android.cylara.pk.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaPkContributorsRankResponse(
    @SerializedName("red_contribute")
    val redContributors: List<CylaRaPkContributor>? = null,
    @SerializedName("blue_contribute")
    val blueContributors: List<CylaRaPkContributor>? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag keeps null apart from an empty list; for example red = [a, b] writes 1, 2, then
        // a and b, while a null red list writes only 0.
        if (redContributors == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(redContributors.size)
            redContributors.forEach { it.writeToParcel(dest, flags) }
        }
        if (blueContributors == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(blueContributors.size)
            blueContributors.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaPkContributorsRankResponse> = RankResponseCreator()
    }

    class RankResponseCreator : Parcelable.Creator<CylaRaPkContributorsRankResponse> {

        override fun createFromParcel(parcel: Parcel): CylaRaPkContributorsRankResponse {
            // Reads in the same order writeToParcel wrote; a flag of 0 gives null, and any other
            // flag reads a size and then that many contributors.
            val red = if (parcel.readInt() == 0) null else {
                val redSize = parcel.readInt()
                // The list is presized to redSize, and a size of 0 yields an empty list rather
                // than null, matching what was written.
                ArrayList<CylaRaPkContributor>(redSize).apply {
                    for (i in 0 until redSize) {
                        add(CylaRaPkContributor.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val blue = if (parcel.readInt() == 0) null else {
                val blueSize = parcel.readInt()
                ArrayList<CylaRaPkContributor>(blueSize).apply {
                    for (i in 0 until blueSize) {
                        add(CylaRaPkContributor.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            return CylaRaPkContributorsRankResponse(
                redContributors = red,
                blueContributors = blue,
            )
        }

        override fun newArray(size: Int): Array<CylaRaPkContributorsRankResponse?> {
            return arrayOfNulls(size)
        }
    }
}
