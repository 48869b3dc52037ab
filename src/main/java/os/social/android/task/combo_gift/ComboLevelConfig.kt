/*
 * Holds one combo level that Gson fills from the type, min_count and max_count keys. It is also
 * Parcelable, so it can be passed between Android components.
 */
package os.social.android.task.combo_gift

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ComboLevelConfig(
    @SerializedName("type")
    var type: Int,
    @SerializedName("min_count")
    val minCount: Long,
    @SerializedName("max_count")
    var maxCount: Long
) : Parcelable {
    companion object {

        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_3 = 3

        @JvmField
        val CREATOR = object : Parcelable.Creator<ComboLevelConfig> {
            override fun createFromParcel(parcel: Parcel): ComboLevelConfig {
                // Fields are read in the order writeToParcel writes them: type, then minCount,
                // then maxCount. Changing the order on only one side swaps the values silently.
                return ComboLevelConfig(parcel.readInt(), parcel.readLong(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<ComboLevelConfig?> {
                return arrayOfNulls<ComboLevelConfig?>(size)
            }
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because the class holds no file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply { writeInt(type); writeLong(minCount);writeLong(maxCount) }
    }
}
