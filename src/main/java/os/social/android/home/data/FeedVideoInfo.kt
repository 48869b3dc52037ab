/*
 * Holds one feed video entry, pairing a user with show details, and works out the cover image and
 * playback URL from them. It is Parcelable so it can be passed between Android components.
 * writeToParcel and CREATOR must handle the fields in the same order: members, then showDetail,
 * then the play flag. Each nested object is preceded by a 0/1 presence marker.
 */
package os.social.android.home.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import os.social.android.request.data.user.UserInfo

@Keep
data class FeedVideoInfo(
    var members: UserInfo? = null,
    @SerializedName("show_detail")
    var showDetail: FeedVideoShowDetail? = null,
    //非接口解析字段, 本地用来控制当前是否需要播放
    var localIsNeedPlay: Boolean = false
) : Parcelable {

    /**
     * Prefers showDetail.cover and falls back to the member's avatar, otherwise "". For example, a
     * cover of "" and an avatar of "a.png" gives "a.png".
     */
    val cover: String get() {
        if (showDetail != null && !TextUtils.isEmpty(showDetail?.cover)) {
            return showDetail?.cover ?: ""
        }
        if (members != null && !TextUtils.isEmpty(members?.avatar)) {
            return members?.avatar ?: ""
        }
        return ""
    }

    /**
     * Returns "" when showDetail is null or its url is empty, so callers never get null.
     */
    val videoUrl: String get() {
        if (showDetail != null && !TextUtils.isEmpty(showDetail?.url)) {
            return showDetail?.url ?: ""
        }
        return ""
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null nested object is written as a single 0. A non-null one is written as 1 followed by
     * that object's own parcel data. The flag is written as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (members == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            members?.writeToParcel(dest, flags)
        }
        if (showDetail == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            showDetail?.writeToParcel(dest, flags)
        }
        dest.writeInt(if (localIsNeedPlay) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<FeedVideoInfo> {
        /**
         * Named arguments are evaluated in the order they are written, so each readInt takes the
         * marker directly before its nested data. Reordering them would misalign the parcel.
         */
        override fun createFromParcel(parcel: Parcel): FeedVideoInfo {
            return FeedVideoInfo(
                members = if (parcel.readInt() == 0) null else UserInfo.CREATOR.createFromParcel(parcel),
                showDetail = if (parcel.readInt() == 0) null else FeedVideoShowDetail.CREATOR.createFromParcel(parcel),
                localIsNeedPlay = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<FeedVideoInfo?> {
            return arrayOfNulls(size)
        }
    }
}
