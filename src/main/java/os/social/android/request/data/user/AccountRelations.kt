/*
 * Carries friend, following, follower and browse counts plus their "red" counterparts, which Gson
 * reads from JSON, and parcels them as eight ints in a fixed order. Every field defaults to 0, so
 * an instance built with no arguments reports all counts as zero.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountRelations(
    @SerializedName("friends") val friendCount: Int = 0,
    @SerializedName("followings") val followingCount: Int = 0,
    @SerializedName("followers") val followerCount: Int = 0,
    @SerializedName("followers_red") val followerNewCount: Int = 0,
    @SerializedName("friend_red") val friendNewCount: Int = 0,
    @SerializedName("browses") val browserCount: Int = 0,
    @SerializedName("browses_red") val browserNewCount: Int = 0,
    @SerializedName("video_show_red") val videoShowRed: Int = 0
) : Parcelable {

    /**
     * The write order must match the positional reads in createFromParcel; swapping two lines
     * would put one count into another field without any error, since every value is a plain int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(friendCount)
        dest.writeInt(followingCount)
        dest.writeInt(followerCount)
        dest.writeInt(followerNewCount)
        dest.writeInt(friendNewCount)
        dest.writeInt(browserCount)
        dest.writeInt(browserNewCount)
        dest.writeInt(videoShowRed)
    }

    /**
     * Returns 0 because only ints are written and no file descriptors are involved.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField @Suppress("unused")
        val CREATOR = object : Parcelable.Creator<AccountRelations> {
            // The constructor arguments are positional, so each readInt takes the next int in
            // write order and lands in the matching field.
            override fun createFromParcel(parcel: Parcel) =
                AccountRelations(
                    parcel.readInt(), // friendCount
                    parcel.readInt(), // followingCount
                    parcel.readInt(), // followerCount
                    parcel.readInt(), // followerNewCount
                    parcel.readInt(), // friendNewCount
                    parcel.readInt(), // browserCount
                    parcel.readInt(), // browserNewCount
                    parcel.readInt(), // videoShowRed
                )

            override fun newArray(size: Int): Array<AccountRelations?> =
                arrayOfNulls(size)
        }
    }

}
