/*
 * One statistics record, stored as a StatTable row keyed by id and written to and read from a
 * Parcel. When no id is given, a random UUID string is used. writeToParcel and createFromParcel
 * must use the same field order: id, then data.
 */
package os.android.statistics.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "StatTable")
data class OSStatisticsEvent(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    val data: String
) : Parcelable {
    
    override fun describeContents() = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(id)
            writeString(data)
        }
    }
    
    class ParcelCreator : Parcelable.Creator<OSStatisticsEvent> {
        /**
         * Both strings are required; a parcel that holds null for either makes the !! throw
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = OSStatisticsEvent(
            parcel.readString()!!,
            parcel.readString()!!
        )
        
        override fun newArray(size: Int): Array<OSStatisticsEvent?> = arrayOfNulls(size)
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OSStatisticsEvent> = ParcelCreator()
    }
}
