/*
 * Carries a gender code and a default-avatar flag, which Gson fills from JSON (the code comes from
 * a "sex" key) and which Android can pass between components as a Parcelable.
 */
package os.social.android.event

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class EventReminderSetAvatar(
    @SerializedName("sex")
    var gender: Int,

    var is_default_avatar: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * True only when gender is exactly 2; every other value reads as false.
     */
    val isFemale: Boolean
        get() = gender == 2

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(gender)
        // The flag is stored as 1 or 0.
        dest.writeInt(if (is_default_avatar) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventReminderSetAvatar> = object : Parcelable.Creator<EventReminderSetAvatar> {
            override fun createFromParcel(parcel: Parcel): EventReminderSetAvatar {
                // Reads the values in the order they were written; any nonzero int becomes true.
                return EventReminderSetAvatar(parcel.readInt(), parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<EventReminderSetAvatar?> {
                return arrayOfNulls(size)
            }
        }
    }
}
