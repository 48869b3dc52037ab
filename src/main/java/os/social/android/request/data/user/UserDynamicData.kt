/*
 * Holds reward, type and grade values parsed by Gson and parcels them as a string, an int and a
 * string. Creator passes its reads straight into the constructor, and the arguments are evaluated
 * left to right in the order they were written. Both strings may be null.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserDynamicData(
    @SerializedName("daily_received_reward")
    val dayReceivedReward: String? = "",
    @SerializedName("type")
    val type: Int = 0,
    val grade: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserDynamicData> = Creator()
    }

    class Creator : Parcelable.Creator<UserDynamicData> {
        override fun createFromParcel(parcel: Parcel): UserDynamicData {
            return UserDynamicData(parcel.readString(), parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<UserDynamicData?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dayReceivedReward)
        dest.writeInt(type)
        dest.writeString(grade)
    }
}
