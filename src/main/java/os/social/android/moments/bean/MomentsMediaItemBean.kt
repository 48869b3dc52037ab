/*
 * Represents one media entry placed in a container, with its URL, container size, index in the
 * whole item list, owning MomentsBean, type code and video cover URL. It is a hand-written
 * Parcelable. writeToParcel and createFromParcel share one field order, and an int flag marks the
 * optional parent.
 */
package os.social.android.moments.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MomentsMediaItemBean(
    var url: String = "",
    var localContainerWidth: Int = 1,
    var localContainerHeight: Int = 1,
    // 内容位于List<MomentsMediaItemBean> 整体的下标
    var originPosition: Int = -1,
    var parent: MomentsBean? = null,
    /**
     * 添加的本地类型
     */
    var localType: Int = 0,
    var videoCoverUrl: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(localContainerWidth)
        parcel.writeInt(localContainerHeight)
        parcel.writeInt(originPosition)
        // Writes 0 for no parent, or 1 followed by the parent's own parcel data inline, so the
        // reader knows whether a MomentsBean follows.
        if (parent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parent?.writeToParcel(parcel,flags)
        }
        parcel.writeInt(localType)
        parcel.writeString(videoCoverUrl)
    }

    companion object CREATOR : Parcelable.Creator<MomentsMediaItemBean> {
        /**
         * Mirrors the write order. The flag int decides whether to rebuild parent through the
         * kotlinx.parcelize creator for MomentsBean, which must read the same layout that parent's
         * writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): MomentsMediaItemBean {
            return MomentsMediaItemBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) { null } else kotlinx.parcelize.parcelableCreator<MomentsBean>().createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MomentsMediaItemBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Includes parent, so printing an item also prints its whole MomentsBean.
     */
    override fun toString(): String {
        return "MomentsMediaItemBean(url=$url, localContainerWidth=$localContainerWidth, localContainerHeight=$localContainerHeight, originPosition=$originPosition, parent=$parent, localType=$localType, videoCoverUrl=$videoCoverUrl)"
    }
}
