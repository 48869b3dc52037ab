/*
 * Holds a moment author's profile and derives the female and VIP flags from it. It writes itself
 * to a Parcel by hand, so createFromParcel must read the seven fields in exactly the order
 * writeToParcel writes them.
 */
package os.social.android.moments.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import os.social.android.request.data.user.AccountInfo
import os.social.android.request.data.user.Labels
import os.social.android.request.data.user.VipInfo

/** The author of a moment or comment as the moments lists carry it (their userMap). */
@Keep
data class MomentsAccountInfo(
    val nickname: String = "",
    val avatar: String = "",
    val age: Int = 0,
    @SerializedName("sex") val gender: Int = 0,
    val labels: Labels? = null,
    /** The author's time zone id; empty when unknown. */
    val tz: String = "",
    val vip_info: VipInfo? = null,
) : Parcelable {
    /**
     * gender is read from the JSON key "sex".
     */
    val isFemale: Boolean get() = gender == AccountInfo.GENDER_FEMALE
    /**
     * A null vip_info counts as not VIP.
     */
    val isVip: Boolean get() = vip_info?.is_vip == true

    override fun describeContents() = 0

    /**
     * The write order here is nickname, avatar, age, gender, labels, tz, vip_info. Reordering it
     * on one side only would shift every value that comes after the change.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(nickname)
        dest.writeString(avatar)
        dest.writeInt(age)
        dest.writeInt(gender)
        dest.writeParcelable(labels, flags)
        dest.writeString(tz)
        dest.writeParcelable(vip_info, flags)
    }

    companion object CREATOR : Parcelable.Creator<MomentsAccountInfo> {
        /**
         * A null string read back becomes "", matching the defaults of the constructor.
         */
        override fun createFromParcel(parcel: Parcel) = MomentsAccountInfo(
            parcel.readString().orEmpty(), parcel.readString().orEmpty(), parcel.readInt(), parcel.readInt(),
            parcel.readParcelable(Labels::class.java.classLoader), parcel.readString().orEmpty(),
            parcel.readParcelable(VipInfo::class.java.classLoader),
        )

        override fun newArray(size: Int) = arrayOfNulls<MomentsAccountInfo>(size)
    }
}
