/*
 * Models one notification category entry that Gson reads from JSON and that Android components
 * pass to each other as a Parcelable. The three transient fields carry display state: row kind,
 * corner radii and parent channel id. Gson leaves transient fields out by default, but the parcel
 * still writes them, so they survive a parcel round trip but not a JSON one. writeToParcel and
 * CategoryCreator.createFromParcel must keep the same field order, and NotificationGroup's parcel
 * code calls them inline for each child. equals and hashCode use only the four JSON fields.
 */
package os.social.android.fcm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import os.social.android.utils.DisplayUtils
import kotlin.jvm.JvmField
import kotlin.jvm.Transient

data class NotificationCategory(
    @SerializedName("item_name")
    var name: String = "",

    @SerializedName("item_desc")
    var description: String = "",

    @SerializedName("item_id")
    var itemId: Long = 0,

    @SerializedName("open")
    var open: Boolean = false,

    @Transient
    var localType:Int = ITEM_HEADER,

    @Transient
    var localItemBg:FloatArray = RADIUS_NONE,

    @Transient
    var localParentChannelId:String = ""
):Parcelable{

    companion object{
        /**
         * These are the values used for localType, and a new category defaults to a header row.
         */
        const val ITEM_DATA = 2
        const val ITEM_HEADER = 1

        /**
         * Each radius array holds four floats. Here every entry is 12 dp converted by
         * DisplayUtils.dpToPx, computed once when the companion object loads.
         */
        @JvmField
        val RADIUS_ALL = floatArrayOf(
            DisplayUtils.dpToPx(12f).toFloat(), DisplayUtils.dpToPx(12f).toFloat(),
            DisplayUtils.dpToPx(12f).toFloat(), DisplayUtils.dpToPx(12f).toFloat()
        )
        /**
         * This is the default for localItemBg. It is the same instance for every category built
         * without its own array, so writing into it in place changes all of those categories.
         */
        @JvmField
        val RADIUS_NONE = floatArrayOf(
            0f,0f,0f,0f
        )
        /**
         * Only the first two entries are rounded and the last two stay 0; RADIUS_BOTTOM below does
         * the reverse.
         */
        @JvmField
        val RADIUS_TOP = floatArrayOf(
            DisplayUtils.dpToPx(12f).toFloat(), DisplayUtils.dpToPx(12f).toFloat(),
            0f, 0f
        )
        @JvmField
        val RADIUS_BOTTOM = floatArrayOf(
            0f,0f,DisplayUtils.dpToPx(12f).toFloat(), DisplayUtils.dpToPx(12f).toFloat()
        )

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationCategory> = CategoryCreator()
    }

    class CategoryCreator:Parcelable.Creator<NotificationCategory>{
        override fun createFromParcel(source: Parcel): NotificationCategory {
            // Reads fields back in exactly the order writeToParcel wrote them. open arrives as an
            // int, and any non-zero value counts as true.
            return NotificationCategory(
                source.readString()!!,
                source.readString()!!,
                source.readLong(),
                source.readInt() != 0,
                source.readInt(),
                source.createFloatArray()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<out NotificationCategory?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NotificationCategory

        // Two categories that differ only in localType, localItemBg or localParentChannelId
        // compare equal.
        if (itemId != other.itemId) return false
        if (open != other.open) return false
        if (name != other.name) return false
        if (description != other.description) return false

        return true
    }

    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = 31 * result + open.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        dest.writeLong(itemId)
        dest.writeInt(if (open) 1 else 0)
        dest.writeInt(localType)
        dest.writeFloatArray(localItemBg)
        dest.writeString(localParentChannelId)
    }
}
