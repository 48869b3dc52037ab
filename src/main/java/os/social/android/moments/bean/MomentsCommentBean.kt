/*
 * Holds one moments comment with its author, its reply target and an optional profile, and lets
 * Android pass it between components through a Parcel. writeToParcel writes the twelve string
 * fields in declaration order, then a 0/1 flag and, when the flag is 1, the profile. The Parcel
 * constructor reads them back in exactly that order, so a change to one side must be made to the
 * other.
 */
package os.social.android.moments.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * @Description 朋友圈评论
 */
@Keep
data class MomentsCommentBean(
    val avatar: String = "",
    val commentid: String = "",
    val content: String = "",
    val ct: String? = null,
    val moid: String = "",
    val nick_name: String = "",
    val remark: String = "",
    val reply_remark_name: String = "",
    val reply_user_nick_name: String = "",
    val reply_userid: String = "",
    val userid: String = "",
    var localPublishTimeStr:String = "",
    var momentsUserProfile: MomentsAccountInfo? = null
):Parcelable {
    /**
     * Values are read by position; every string except ct is unwrapped with !!, so a null in those
     * slots makes construction throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            // Flag 1 means the profile follows inline, written by its own writeToParcel, so it is
            // read from the same parcel right after the flag.
            MomentsAccountInfo.createFromParcel(parcel)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(commentid)
        parcel.writeString(content)
        parcel.writeString(ct)
        parcel.writeString(moid)
        parcel.writeString(nick_name)
        parcel.writeString(remark)
        parcel.writeString(reply_remark_name)
        parcel.writeString(reply_user_nick_name)
        parcel.writeString(reply_userid)
        parcel.writeString(userid)
        parcel.writeString(localPublishTimeStr)
        // A null profile is written as 0 with nothing after it, and the constructor checks this
        // int before reading any profile.
        if (momentsUserProfile == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            momentsUserProfile?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MomentsCommentBean> {
        override fun createFromParcel(parcel: Parcel): MomentsCommentBean {
            return MomentsCommentBean(parcel)
        }

        override fun newArray(size: Int): Array<MomentsCommentBean?> {
            return arrayOfNulls(size)
        }
    }
}
