/*
 * Holds the sweet thresholds for photo, voice and video, which Gson maps from string JSON fields,
 * and checks a given sweet value against each of them. The three is...Unlocked methods apply the
 * same rule, so a change to that rule has to be made in all three. Parcel support writes the three
 * strings in constructor order, and CREATOR reads them back by position, so the write order and
 * the read order must stay in step.
 */
package os.social.android.request.data.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import os.social.android.utils.StringUtils.toFloatOrDefault

data class SessionSweetUnlockInfo(
        @SerializedName("photo")
        var imageSendUnlock: String = "",
        @SerializedName("voice")
        var audioLineUnlock: String = "",
        @SerializedName("video")
        var videoLineUnlock: String = "",
) : Parcelable {

        // A zero sweet value never unlocks; otherwise it has to reach the configured threshold.
        fun isImageUnlocked(sweetValue: Float) = if (sweetValue == 0f) {
                false
        } else {
                sweetValue >= imageSendUnlock.toFloatOrDefault(0f)
        }

        fun isVideoUnlocked(sweetValue: Float) = if (sweetValue == 0f) {
                false
        } else {
                // Example: with a threshold of "10", a sweet value of 12.5 unlocks and 9 does not.
                // The string is converted by toFloatOrDefault with a default of 0f.
                sweetValue >= videoLineUnlock.toFloatOrDefault(0f)
        }

        fun isAudioUnlocked(sweetValue: Float) = if (sweetValue == 0f) {
                false
        } else {
                sweetValue >= audioLineUnlock.toFloatOrDefault(0f)
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(imageSendUnlock)
                dest.writeString(audioLineUnlock)
                // The write order here (image, audio, video) is the order in which CREATOR reads
                // the strings back.
                dest.writeString(videoLineUnlock)
        }

        companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<SessionSweetUnlockInfo> {
                        // The non-null assertions hold because writeToParcel only ever writes the
                        // three non-null String properties.
                        override fun createFromParcel(parcel: Parcel) =
                            SessionSweetUnlockInfo(
                                    parcel.readString()!!,
                                    parcel.readString()!!,
                                    parcel.readString()!!
                            )

                        override fun newArray(size: Int): Array<SessionSweetUnlockInfo?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
