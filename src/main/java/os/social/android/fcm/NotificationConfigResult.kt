/*
 * Wraps the list of notification groups sent under the JSON key push_list and makes it Parcelable.
 * writeToParcel puts the group count first and then writes each group's fields inline through
 * NotificationGroup.writeToParcel. ConfigResultCreator reads the count and passes the same parcel
 * to NotificationGroup.CREATOR that many times. Both sides therefore depend on the group layout
 * staying in step.
 */
package os.social.android.fcm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

data class NotificationConfigResult(
    @SerializedName("push_list")
    var pushList : ArrayList<NotificationGroup> = arrayListOf()
):Parcelable{

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationConfigResult> = ConfigResultCreator()
    }

    class ConfigResultCreator:Parcelable.Creator<NotificationConfigResult>{
        override fun createFromParcel(source: Parcel): NotificationConfigResult {
            // list is stored as its size followed by each group's own parcel data
            val size = source.readInt()
            // The stored count also sets the list's initial capacity, and a count of 0 gives an
            // empty list.
            val group = ArrayList<NotificationGroup>(size)
            repeat(size) {
                group.add(NotificationGroup.CREATOR.createFromParcel(source))
            }

            return NotificationConfigResult(
                pushList = group
            )
        }

        override fun newArray(size: Int): Array<out NotificationConfigResult?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationConfigResult) return false

        // List equality compares groups pairwise in order using NotificationGroup.equals.
        if (pushList != other.pushList) return false

        return true
    }

    override fun hashCode(): Int {
        return pushList.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(pushList.size)
        for (group in pushList) {
            group.writeToParcel(dest, flags)
        }
    }
}
