/*
 * Carries the id of a deleted comment together with a comment count, and is parcelable so it can
 * travel in a Parcel. The constructor reads the id and then the count, in the order writeToParcel
 * writes them.
 */
package os.social.android.moments.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MomentsCommentDeleteResult(
    var comment_id: String,
    var comment_count: Long
):Parcelable {
    /**
     * readString()!! throws if the id slot held null, so comment_id must be written non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment_id)
        parcel.writeLong(comment_count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MomentsCommentDeleteResult> {
        override fun createFromParcel(parcel: Parcel): MomentsCommentDeleteResult {
            return MomentsCommentDeleteResult(parcel)
        }

        override fun newArray(size: Int): Array<MomentsCommentDeleteResult?> {
            return arrayOfNulls(size)
        }
    }
}
