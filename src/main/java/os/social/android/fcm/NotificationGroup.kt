/*
 * Models a notification group with its own JSON fields and a nested list of NotificationCategory
 * items, passed between Android components as a Parcelable. The parcel holds the scalar fields
 * first, then the child count, then each child's full parcel data inline, then open and localType.
 * GroupCreator must read in that same order because nothing in the stream marks where a child
 * ends. localType is transient, so Gson skips it, but the parcel keeps it. equals and hashCode
 * cover every JSON field, including the child list, but not localType.
 */
package os.social.android.fcm

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlin.jvm.JvmField
import kotlin.jvm.Transient

data class NotificationGroup(
    @SerializedName("id")
    var id: String = "",

    @SerializedName("group_name")
    var name: String = "",

    @SerializedName("description")
    var description: String = "",

    @SerializedName("importance")
    val importance: Int = 3,

    @SerializedName("group_id")
    var groupId: Long = 0,

    @SerializedName("items")
    var child: ArrayList<NotificationCategory> = arrayListOf(),

    @SerializedName("open")
    var open: Boolean = false,

    @Transient
    var localType:Int = NotificationCategory.ITEM_HEADER,
):Parcelable {

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationGroup> = GroupCreator()
    }

    class GroupCreator: Parcelable.Creator<NotificationGroup> {
        override fun createFromParcel(source: Parcel): NotificationGroup {

            // The !! calls mean a null string in the parcel throws a NullPointerException instead
            // of producing a group.
            val id = source.readString()!!
            val name = source.readString()!!
            val desc = source.readString()!!
            val importance = source.readInt()
            val groupId = source.readLong()

            // child list is stored as its size followed by each category's own parcel data
            val size = source.readInt()
            val readList = ArrayList<NotificationCategory>(size)
            repeat(size) {
                // Each child consumes exactly the bytes its own writeToParcel produced, which
                // leaves the parcel positioned at the open flag.
                readList.add(NotificationCategory.CREATOR.createFromParcel(source))
            }

            val open = source.readInt() != 0
            val localType = source.readInt()

            return NotificationGroup(
                id,
                name,
                desc,
                importance,
                groupId,
                readList,
                open,
                localType
            )
        }

        override fun newArray(size: Int): Array<out NotificationGroup?> {
            return kotlin.arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as NotificationGroup

        if (importance != other.importance) return false
        if (groupId != other.groupId) return false
        if (open != other.open) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (description != other.description) return false
        // Children are compared in order with NotificationCategory.equals, so their display-only
        // fields do not affect the result.
        if (child != other.child) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from importance, which is already an Int, and folds in each further field with
        // the usual multiply-by-31 step, using the same fields as equals.
        var result = importance
        result = 31 * result + groupId.hashCode()
        result = 31 * result + open.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + child.hashCode()
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeInt(importance)
        dest.writeLong(groupId)
        dest.writeInt(child.size)
        for (category in child) {
            category.writeToParcel(dest, flags)
        }
        dest.writeInt(if (open) 1 else 0)
        dest.writeInt(localType)
    }
}
