/*
 * Holds chat-status settings parsed by Gson and passes them through a Parcel as four ints in a
 * fixed order: the enable flag, status, limit time and the show-window flag. Booleans are written
 * as 1 or 0. Creator must read the ints in the same order that writeToParcel writes them.
 */
package os.social.android.request.data.user

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StatusInfo(
    @SerializedName("show_chat_status")
    val enable: Boolean = false,
    var status: Int = 0,
    @SerializedName("status_stay_minutes")
    val limitTime: Int = 0,
    @SerializedName("show_set_window")
    var isShowWantChat: Boolean = false
) : Parcelable {
    companion object {
        const val DEFAULT = 0

        const val LIVELY = 1

        const val SIREN = 2

        @JvmField
        val CREATOR: Parcelable.Creator<StatusInfo> = Creator()
    }

    class Creator : Parcelable.Creator<StatusInfo> {
        override fun createFromParcel(parcel: Parcel): StatusInfo {
            val enable = parcel.readInt()
            val status = parcel.readInt()
            val limitTime = parcel.readInt()
            val showWantChat = parcel.readInt()
            // Any nonzero int becomes true, so 1 gives true and 0 gives false.
            return StatusInfo(enable != 0, status, limitTime, showWantChat != 0)
        }

        override fun newArray(size: Int): Array<StatusInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (enable) 1 else 0)
        dest.writeInt(status)
        dest.writeInt(limitTime)
        // Adding a field means appending a write here and a read at the same position in Creator.
        dest.writeInt(if (isShowWantChat) 1 else 0)
    }
}
