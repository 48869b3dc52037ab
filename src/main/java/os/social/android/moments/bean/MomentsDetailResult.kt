/*
 * Carries the detail response for one moment: the moment itself, its author's account info and
 * whether the author is followed. It passes them through a Parcel in a fixed order.
 */
package os.social.android.moments.bean

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MomentsDetailResult(                        //详情接口返回的结果
    @SerializedName("moment")
    var moment: MomentsBean,                           //单个动态数据
    @SerializedName("memberInfo")
    var momentAccountInfo: MomentsAccountInfo,         //动态用户信息
    @SerializedName("followed")
    var followed: Boolean                              //是否已关注
) : Parcelable {
    /**
     * Must read in the order writeToParcel writes: moment, account info, then followed. The moment
     * is read with the creator from kotlinx.parcelize, while writing goes through its own
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        kotlinx.parcelize.parcelableCreator<MomentsBean>().createFromParcel(parcel),
        MomentsAccountInfo.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        moment.writeToParcel(parcel, flags)
        momentAccountInfo.writeToParcel(parcel, flags)
        // Written as 1 or 0 and read back as true for any non-zero value.
        parcel.writeInt(if(followed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MomentsDetailResult> {
        override fun createFromParcel(parcel: Parcel): MomentsDetailResult {
            return MomentsDetailResult(parcel)
        }

        override fun newArray(size: Int): Array<MomentsDetailResult?> {
            return arrayOfNulls(size)
        }
    }
}
