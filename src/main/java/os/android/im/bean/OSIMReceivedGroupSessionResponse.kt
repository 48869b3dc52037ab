/*
 * Holds a map of sequence values read from the JSON field maxSeqs. In a Parcel it is written as a
 * presence flag, then the entry count, then each key string followed by its long. The reader
 * follows the same layout and fills a LinkedHashMap, so entries keep the order they were written
 * in.
 */
package os.android.im.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

data class OSIMReceivedGroupSessionResponse(
    @SerializedName("maxSeqs")
    var seqs: Map<String, Long>? = null,
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val map = seqs
        if (map == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, two entries are written as 1, 2, key, long, key, long.
            dest.writeInt(map.size)
            map.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeLong(value)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OSIMReceivedGroupSessionResponse> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): OSIMReceivedGroupSessionResponse? {
            val map = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Keys are typed String? because readString returns a nullable type.
                val temp = LinkedHashMap<String?, Long>(size)
                repeat(size) {
                    // In an indexed assignment, Kotlin evaluates the index before the assigned
                    // value, so the key is read before its long, matching the write order.
                    temp[parcel.readString()] = parcel.readLong()
                }
                temp
            }
            // The unchecked cast only changes the static type, and the map is handed over as
            // built.
            return OSIMReceivedGroupSessionResponse(seqs = map as Map<String, Long>?)
        }

        override fun newArray(size: Int): Array<OSIMReceivedGroupSessionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
