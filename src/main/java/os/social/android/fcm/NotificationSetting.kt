/*
 * Holds a master open flag together with the list of notification groups, both named for Gson, and
 * makes them Parcelable. The parcel starts with open as 1 or 0, then the group count, then each
 * group's parcel data inline. SettingCreator reads back in that order, calling
 * NotificationGroup.CREATOR once per counted group. equals and hashCode combine the flag with list
 * equality, which compares groups in order.
 */
package os.social.android.fcm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField

/**
 * pushList has no default, so any construction in code must pass a list explicitly, while open may
 * be omitted and defaults to false.
 */
data class NotificationSetting(
    @SerializedName("open")
    var open:Boolean = false,

    @SerializedName("push_list")
    var pushList :ArrayList<NotificationGroup>
):Parcelable{

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationSetting> = SettingCreator()
    }

    class SettingCreator:Parcelable.Creator<NotificationSetting>{
        override fun createFromParcel(source: Parcel): NotificationSetting {
            // The flag must be read before the count because writeToParcel writes it first.
            val open = source.readInt() != 0

            // list is stored as its size followed by each group's own parcel data
            val size = source.readInt()
            val group = ArrayList<NotificationGroup>(size)
            repeat(size) {
                group.add(NotificationGroup.CREATOR.createFromParcel(source))
            }

            return NotificationSetting(open,group)
        }

        override fun newArray(size: Int): Array<out NotificationSetting?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NotificationSetting

        if (open != other.open) return false
        if (pushList != other.pushList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = open.hashCode()
        result = 31 * result + pushList.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (open) 1 else 0)
        dest.writeInt(pushList.size)
        for (group in pushList) {
            group.writeToParcel(dest, flags)
        }
    }


}
