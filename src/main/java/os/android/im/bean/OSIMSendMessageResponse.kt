/*
 * Holds the result of sending an IM message, filled by Gson from JSON and passed between Android
 * components as a Parcelable. Gson maps the JSON keys msgId, errCode and errMsg onto messageId,
 * responseCode and responseMessage. writeToParcel and CREATOR.createFromParcel must handle fields
 * in the same order, and the nullable message and sessionType are each preceded by an int presence
 * flag.
 */
package os.android.im.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OSIMSendMessageResponse(
    @field:SerializedName("msgId")
    var messageId: String = "",
    var localId: String = "",
    var sessionId: String? = null,
    var createTime: Long = 0,
    var sendTime: Long = 0,
    var orderTime: Long = 0,
    @field:SerializedName("errCode")
    var responseCode: Int = 0,

    @field:SerializedName("errMsg")
    var responseMessage: String? = null,
    var message: OSIMMessage? = null,
    var sessionType: Int? = null
) : Parcelable {

    companion object {
        /**
         * Values to compare against responseCode; CODE_SUCCESS equals the constructor default of
         * 0.
         */
        const val CODE_SUCCESS = 0
        const val CODE_ERROR_REVIEW_FAILED = 206
        const val CODE_ERROR_BLACKLIST_BY = 210
        const val CODE_ERROR_BLACKLIST = 220
        const val CODE_ERROR_BAN = 221
        const val CODE_ERROR_UNREGISTER = 218

        @JvmField
        val CREATOR: Parcelable.Creator<OSIMSendMessageResponse> = object : Parcelable.Creator<OSIMSendMessageResponse> {
            override fun createFromParcel(parcel: Parcel): OSIMSendMessageResponse {
                // The non-null assertion throws NullPointerException if a null string was written
                // for messageId, and the next line does the same for localId.
                val messageId = parcel.readString()!!
                val localId = parcel.readString()!!
                val sessionId = parcel.readString()
                val createTime: Long = parcel.readLong()
                val sendTime: Long = parcel.readLong()
                val orderTime: Long = parcel.readLong()
                val errCode: Int = parcel.readInt()
                val errMsg: String? = parcel.readString()
                // Reads the presence flag written by writeToParcel: 0 gives null, and any other
                // value reads the OSIMMessage inline through the parcelize creator, which must
                // match message.writeToParcel.
                val localMsg: OSIMMessage? =  if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<OSIMMessage>().createFromParcel(parcel)
                // Same flag scheme: for example, flag 1 followed by 2 yields sessionType 2, which
                // makes isFamilyResponse true.
                val sessionType: Int? = if (parcel.readInt() == 0) null else parcel.readInt()

                val response = OSIMSendMessageResponse(
                    messageId = messageId,
                    localId = localId,
                    sessionId = sessionId,
                    createTime = createTime,
                    sendTime = sendTime,
                    orderTime = orderTime,
                    responseCode = errCode,
                    responseMessage = errMsg,
                    message = localMsg,
                    sessionType = sessionType
                )

                return response
            }

            override fun newArray(size: Int): Array<OSIMSendMessageResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when sessionType is exactly 2; a null sessionType gives false.
     */
    val isFamilyResponse: Boolean
        get() = sessionType == 2

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(messageId)
        dest.writeString(localId)
        dest.writeString(sessionId)
        dest.writeLong(createTime)
        dest.writeLong(sendTime)
        dest.writeLong(orderTime)
        dest.writeInt(responseCode)
        dest.writeString(responseMessage)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        val message = message
        if (message == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            message.writeToParcel(dest, flags)
        }

        val sessionType = sessionType
        if (sessionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sessionType)
        }
    }

}
