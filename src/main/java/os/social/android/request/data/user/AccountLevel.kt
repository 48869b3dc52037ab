/*
 * Holds a user's level, charm totals, progress within the current level, percentile and an image
 * string, mapped by Gson from the JSON keys and passed as a Parcelable.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountLevel(
    @field:SerializedName("grade") val level: Int = 0,
    @field:SerializedName("charm_score") val charm: Int = 0,
    @field:SerializedName("cur_grade_score") val currentLevelCharm: Int = 0,
    @field:SerializedName("cur_grade_distance") val currentLevelTotalCharm: Int = 0,
    @field:SerializedName("percentile") val rank: Int = 0,
    @field:SerializedName("img") val descriptionImage: String = ""
) : Parcelable {
    override fun describeContents() = 0

    /**
     * Fields go out as five ints and then one string. CREATOR reads them back purely by position,
     * so both sides must keep this exact order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(level)
        dest.writeInt(charm)
        dest.writeInt(currentLevelCharm)
        dest.writeInt(currentLevelTotalCharm)
        dest.writeInt(rank)
        dest.writeString(descriptionImage)
    }

    companion object CREATOR : Parcelable.Creator<AccountLevel> {

        /**
         * Arguments follow the write order: level, charm, currentLevelCharm,
         * currentLevelTotalCharm, rank, then descriptionImage, whose non-null assertion holds
         * because a non-null string was written.
         */
        override fun createFromParcel(parcel: Parcel) = AccountLevel(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<AccountLevel>(size)
    }
}
