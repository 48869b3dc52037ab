/*
 * Holds one page of comments from the comment-list response: the comments, the user info they
 * refer to and the total count. It also carries local list-state flags and moves everything
 * between Android components through a Parcel. writeToParcel and the Parcel constructor must stay
 * in step. Both handle fields in the same order, putting a 1/0 presence marker and then a count
 * before the list and the map, and writing booleans as ints. A field added to one must be added at
 * the same position in the other.
 */
package os.social.android.moments.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MomentsCommentListResult(//评论列表接口返回的结果
    @SerializedName("last_index")
    var last_index: String = "0",
    @SerializedName("comments")
    var list: ArrayList<MomentsCommentBean>? = null,                 //评论列表
    @SerializedName("member_detail")
    val userMap: Map<String, MomentsAccountInfo>? = null,  //评论中的用户信息
    @SerializedName("total")
    var total: Long = 0L,                                         //评论总数

    var localIsRefreshing: Boolean = true,  //是否正在刷新
    var localIsLoadingMore: Boolean = false,  //是否正在滑到底部加载
    var localHasMore: Boolean = false //是否还有更多
    ,var localNeedMoveToTop: Boolean = false //操作列表后:true需要滚到顶部；false不需要滚到顶部
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. The count is read only when the presence
     * int is non-zero. For example, a list of two comments reads 1, then 2, then two beans.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() != 0) parcel.readInt().let { count ->
            val tempList = ArrayList<MomentsCommentBean>(count)
            for (i in 0 until count) {
                tempList.add(MomentsCommentBean.CREATOR.createFromParcel(parcel))
            }
            tempList
        } else null,
        if(parcel.readInt() != 0) parcel.readInt().let { count ->
            val tempMap = LinkedHashMap<String, MomentsAccountInfo>(count)
            for (i in 0 until count) {
                // A null key read back is stored as an empty string. LinkedHashMap keeps entries
                // in the order they were written.
                tempMap[parcel.readString() ?: ""] = MomentsAccountInfo.CREATOR.createFromParcel(parcel)
            }
            tempMap
        } else null,
        parcel.readLong(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(last_index)
        // A null list writes only the 0 marker, so the reader skips the count and the items. An
        // empty list writes 1 and then 0, and reads back as an empty list rather than null.
        list?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { bean ->
                bean.writeToParcel(parcel, flags)
            }
        } ?: let {
            parcel.writeInt(0)
        }
        // Each entry is written as its key followed by its value, matching the key-then-value read
        // in the constructor.
        userMap?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach {
                parcel.writeString(it.key)
                it.value.writeToParcel(parcel, flags)
            }
        } ?: let {
            parcel.writeInt(0)
        }
        parcel.writeLong(total)
        // These four local flags have no SerializedName but still travel through the parcel. Each
        // is written as 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if(localIsRefreshing) 1 else 0)
        parcel.writeInt(if(localIsLoadingMore) 1 else 0)
        parcel.writeInt(if(localHasMore) 1 else 0)
        parcel.writeInt(if(localNeedMoveToTop) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MomentsCommentListResult> {
        override fun createFromParcel(parcel: Parcel): MomentsCommentListResult {
            return MomentsCommentListResult(parcel)
        }

        override fun newArray(size: Int): Array<MomentsCommentListResult?> {
            return arrayOfNulls(size)
        }
    }
}
