/*
 * Carries one IM event code, a string payload and the local logged-in user id through a Parcel.
 * writeToParcel and CREATOR must keep the same field order: type presence flag, then type, data
 * and localLoginUserId.
 */
package os.android.im.bean

import android.os.Parcel
import android.os.Parcelable

data class OSIMResponse(
    var type:Int? = null, // 3.发送消息 4.普通消息接收（1v1） 6.消息已接收 7.群接收被邀请的消息（群第一条消息） 9.群普通消息
    var data:String? = null,
    var localLoginUserId:String? = null
):Parcelable{

    companion object {
        const val TYPE_SEND_MESSAGE = 3
        const val TYPE_RECEIVED_MESSAGE = 4
        const val TYPE_DELIVERED_MESSAGE = 6
        const val TYPE_RECEIVED_GROUP_SESSION = 7
        const val TYPE_RECEIVED_GROUP_MESSAGE = 9

        @JvmField
        val CREATOR = object : Parcelable.Creator<OSIMResponse> {
            // The first int is a presence flag. 0 means type was null and no value follows.
            // Otherwise the next int is the type, so type 9 is written as 1 then 9.
            override fun createFromParcel(parcel: Parcel) = OSIMResponse(
                type = if (parcel.readInt() == 0) null else parcel.readInt(),
                data = parcel.readString(),
                localLoginUserId = parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<OSIMResponse>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            val value = type
            if (value == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(value)
            }
            writeString(data)
            writeString(localLoginUserId)
        }
    }
}
