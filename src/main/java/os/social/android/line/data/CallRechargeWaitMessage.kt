/*
 * Message for a call that is waiting on a recharge or whose recharge succeeded. Gson reads it
 * using the SerializedName keys, and it is passed between components as a Parcelable.
 */
package os.social.android.line.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** 通话等待充值
 * @param type 0:等待充值  1:充值成功
 * @param payUserId 充值对方的用户
 * @param channelName 频道
 * @param countdown 倒计时
 * @param batchId 批次ID
 */
data class CallRechargeWaitMessage(
    @SerializedName("wait")
    val type: Int = TYPE_CALL_WAIT_RECHARGING,
    @SerializedName("pay_userid")
    val payUserId: String = "",
    @SerializedName("cname")
    val channelName: String = "",
    @SerializedName("countdown")
    val countdown: Int = 0,
    @SerializedName("batch_id")
    val batchId: Long = 0,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here (Int, String, String, Int, Long) must match the read order in
        // createFromParcel, or the fields come back shifted.
        dest.writeInt(type)
        dest.writeString(payUserId)
        dest.writeString(channelName)
        dest.writeInt(countdown)
        dest.writeLong(batchId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /** 通话等待充值 */
        const val TYPE_CALL_WAIT_RECHARGING = 0

        /** 充值成功 */
        const val TYPE_CALL_WAIT_RECHARGE_SUCCESS = 1

        /**
         * JvmField exposes CREATOR as a static field, which Android's parcel code looks up by
         * name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CallRechargeWaitMessage> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<CallRechargeWaitMessage> {
        override fun createFromParcel(parcel: Parcel): CallRechargeWaitMessage {
            return CallRechargeWaitMessage(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<CallRechargeWaitMessage?> {
            return Array(size) { null }
        }
    }

}
