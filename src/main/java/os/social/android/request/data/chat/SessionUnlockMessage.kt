/*
 * Carries the unlock type named by a session unlock message, mapped by Gson from unlockType, and
 * makes it Parcelable as a single nullable string.
 */
package os.social.android.request.data.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionUnlockMessage(
        @SerializedName("unlockType")
        var unlock: String? = null
) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(unlock)
        }

        companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<SessionUnlockMessage> {
                        // unlock may be null, so it is read without an assertion.
                        override fun createFromParcel(parcel: Parcel) =
                                SessionUnlockMessage(
                                        unlock = parcel.readString()
                                )

                        override fun newArray(size: Int): Array<SessionUnlockMessage?> {
                                return arrayOfNulls(size)
                        }
                }
                /**
                 * These values equal the JSON keys photo, video and voice used by
                 * SessionUnlockInfo and SessionSweetUnlockInfo.
                 */
                const val UNLOCK_IMAGE_SEND = "photo"
                const val UNLOCK_VIDEO_LINE = "video"
                const val UNLOCK_AUDIO_LINE = "voice"
        }
}
