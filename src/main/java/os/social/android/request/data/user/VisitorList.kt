/*
 * Holds one page of visitors plus today's and all-time visit counts, filled by Gson and passed
 * between Android components as a Parcelable. writeToParcel writes lastIndex, a presence flag for
 * the list, its size and each VisitorBean in turn, then the two counts. createFromParcel reads
 * them back in that same order. Beans are nested through VisitorBean's own parcel methods, so any
 * change to VisitorBean's layout also changes this format.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

@Keep
data class VisitorList constructor(
    @SerializedName("last_index")
    val lastIndex: String = "0",
    @SerializedName("list")
    var list: List<VisitorBean>? = null,
    @SerializedName("today_visitor_pv")
    var todayVisitorNum: Long = 0,
    @SerializedName("history_visitor_pv")
    var historyVisitorNum: Long = 0,
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<VisitorList> {
        override fun createFromParcel(parcel: Parcel): VisitorList {
            val lastIndex = parcel.readString()!!
            // A zero flag marks a null list; otherwise the size and the items follow
            val list = if (parcel.readInt() == 0) {
                null
            } else {
                // The size sets the ArrayList capacity up front and bounds the loop; a size of 0
                // gives an empty list, not null.
                val size = parcel.readInt()
                val beans = ArrayList<VisitorBean>(size)
                var index = 0
                while (index != size) {
                    beans.add(VisitorBean.createFromParcel(parcel))
                    index++
                }
                beans
            }
            val todayVisitorNum = parcel.readLong()
            val historyVisitorNum = parcel.readLong()
            return VisitorList(lastIndex, list, todayVisitorNum, historyVisitorNum)
        }

        override fun newArray(size: Int): Array<VisitorList?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel){
            writeString(lastIndex)
            // The local copy lets the null check smart-cast the mutable property.
            val beans = list
            if (beans == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(beans.size)
                for (bean in beans) {
                    bean.writeToParcel(parcel, flags)
                }
            }
            writeLong(todayVisitorNum)
            writeLong(historyVisitorNum)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
