/*
 * A contributor entry that Gson maps from member, contribute and rank, and that also has its own
 * Parcel format. The parcel holds a member flag (0 for null, 1 present), then the member's fields,
 * then contribute and rank as strings. createFromParcel reads in the same order. reset clears
 * member and contribute but leaves rank unchanged.
 */
package os.social.android.cylara.pk.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import os.social.android.request.data.user.UserInfo

@Keep
data class CylaRaPkContributor(
    @SerializedName("member")
    var member: UserInfo? = null,
    @SerializedName("contribute")
    var contribute: String = "",
    @SerializedName("rank")
    var rank: String = "",
) : Parcelable {
    override fun describeContents() = 0

    /**
     * rank keeps its value across reset.
     */
    fun reset() {
        member = null
        contribute = ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (member == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // member is a var, so the compiler cannot smart-cast it after the null check and !! is
            // needed.
            member!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(contribute)
        parcel.writeString(rank)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CylaRaPkContributor> = CylaRaPkContributorCreator()

        class CylaRaPkContributorCreator : Parcelable.Creator<CylaRaPkContributor> {
            override fun createFromParcel(parcel: Parcel): CylaRaPkContributor {
                return CylaRaPkContributor(
                    member = if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel),
                    contribute = parcel.readString()!!,
                    rank = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<CylaRaPkContributor?> = arrayOfNulls(size)
        }
    }
}
