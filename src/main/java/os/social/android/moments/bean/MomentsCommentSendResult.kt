/*
 * Wraps the comment id returned after a comment is sent and carries it through a Parcel as a
 * single string.
 */
package os.social.android.moments.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class MomentsCommentSendResult(  //用户发评论得到接口返回的结果
    var comment_id: String                                //评论的ID
) : Parcelable {
    /**
     * readString()!! throws if the parcel holds null. comment_id is non-null, so writeToParcel
     * never writes null here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(comment_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MomentsCommentSendResult> {
        override fun createFromParcel(parcel: Parcel): MomentsCommentSendResult {
            return MomentsCommentSendResult(parcel)
        }

        override fun newArray(size: Int): Array<MomentsCommentSendResult?> {
            return arrayOfNulls(size)
        }
    }
}
