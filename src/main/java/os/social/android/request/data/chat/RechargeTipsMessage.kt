/*
 * Holds three optional RichText parts, keyed title, left and right for Gson, and moves them
 * through a Parcel. Each is written as a 0 flag when null, or as a 1 flag followed by RichText's
 * own encoding, in the order title, left, right, and createFromParcel reads them back in that same
 * order.
 */
package os.social.android.request.data.chat

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import os.social.android.request.data.RichText

data class RechargeTipsMessage(
    @SerializedName("title") val title: RichText? = null,
    @SerializedName("left") val left: RichText? = null,
    @SerializedName("right") val right: RichText? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RechargeTipsMessage> {
        /**
         * Each readInt takes one flag before deciding whether RichText.CREATOR reads anything, so
         * a message whose fields are all null takes up only three ints.
         */
        override fun createFromParcel(source: Parcel): RechargeTipsMessage = RechargeTipsMessage(
            if (source.readInt() == 0) null else RichText.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else RichText.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else RichText.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<RechargeTipsMessage?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (title == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            title.writeToParcel(dest, flags)
        }
        if (left == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            left.writeToParcel(dest, flags)
        }
        // right comes last, and any new field must be placed at the same position in both
        // writeToParcel and createFromParcel.
        if (right == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            right.writeToParcel(dest, flags)
        }
    }
}
