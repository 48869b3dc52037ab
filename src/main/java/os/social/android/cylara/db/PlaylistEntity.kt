/*
 * Room entity for the play_list table that can also be passed between Android components as a
 * Parcelable. writeToParcel and ParcelCreator.createFromParcel must handle the fields in the same
 * order: id, name, createTime, updateTime, itemCount. If one changes without the other, values are
 * read into the wrong fields.
 */
package os.social.android.cylara.db

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Playlist
 */
@Entity(tableName = "play_list")
@Keep
data class PlaylistEntity (
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var name: String = "",
    var createTime: Long = 0,
    var updateTime: Long = 0,
    var itemCount: Int = 0,
    ): Parcelable {
    /**
     * Copies every column from entity into this instance in place, id included; a null entity
     * leaves the instance unchanged.
     */
    fun convert(entity: PlaylistEntity?) {
        if (entity != null) {
            id = entity.id
            name = entity.name
            createTime = entity.createTime
            updateTime = entity.updateTime
            itemCount = entity.itemCount
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeLong(createTime)
        dest.writeLong(updateTime)
        dest.writeInt(itemCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaylistEntity> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<PlaylistEntity> {
        override fun createFromParcel(parcel: Parcel): PlaylistEntity {
            // Reads in exactly the order writeToParcel wrote. The !! on name throws
            // NullPointerException if the parcel holds a null string there.
            return PlaylistEntity(
                id = parcel.readInt(),
                name = parcel.readString()!!,
                createTime = parcel.readLong(),
                updateTime = parcel.readLong(),
                itemCount = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<PlaylistEntity?> {
            return arrayOfNulls(size)
        }
    }
}
