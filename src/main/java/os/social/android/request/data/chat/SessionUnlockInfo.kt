/*
 * Tells which chat media (photo, voice, video) a session has unlocked, combining flags from the
 * server with an optional sweet-based rule. Gson fills the fields from JSON keys, and sweet
 * arrives as a string that sweetValue converts on every read. Each is...Unlocked method returns
 * true when its own flag is set. Otherwise it defers to SessionSweetUnlockInfo with the current
 * sweetValue, and it gives false when there is no sweet info. Parceling writes the fields in a
 * fixed order, with a presence marker before the nested object, and CREATOR must read them in that
 * same order.
 */
package os.social.android.request.data.chat

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import os.social.android.utils.StringUtils.toFloatOrDefault

data class SessionUnlockInfo(@SerializedName("photo") var imageSendUnlock: Boolean = false,
        @SerializedName("voice")
        var audioLineUnlock: Boolean = false,
        @SerializedName("video")
        var videoLineUnlock: Boolean = false,
        @SerializedName("photoNum")
        val imageSendUnlockCondition: Int = 0,
        @SerializedName("voiceNum")
        val audioLineUnlockCondition: Int = 0,
        @SerializedName("videoNum")
        val videoLineUnlockCondition: Int = 0,
        @SerializedName("sweet_unlock")
        val sweetUnlockInfo: SessionSweetUnlockInfo? = null,
        @SerializedName("sweet")
        var sweet: String = "",
        ) : Parcelable {

        /**
         * This value is recomputed from sweet on each access, so assigning a new sweet string
         * changes the result of the unlock checks at once.
         */
        val sweetValue: Float
                get() = sweet.toFloatOrDefault(0f)

        fun isImageUnlocked(): Boolean {
                // Example: with imageSendUnlock false, sweet "15" and a photo threshold of "10",
                // the result is true. If sweetUnlockInfo is null, the result is false.
                return imageSendUnlock || (sweetUnlockInfo?.isImageUnlocked(sweetValue) ?: false)
        }

        fun isVideoUnlocked(): Boolean {
                return videoLineUnlock || (sweetUnlockInfo?.isVideoUnlocked(sweetValue) ?: false)
        }

        fun isAudioUnlocked(): Boolean {
                return audioLineUnlock || (sweetUnlockInfo?.isAudioUnlocked(sweetValue) ?: false)
        }

        /**
         * This is true whenever a sweet_unlock block was present, whether or not any threshold is
         * met.
         */
        fun isSupportSweet(): Boolean {
                return sweetUnlockInfo != null
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // Booleans are stored as the ints 1 and 0, and CREATOR decodes them with != 0.
                dest.writeInt(if (imageSendUnlock) 1 else 0)
                dest.writeInt(if (audioLineUnlock) 1 else 0)
                dest.writeInt(if (videoLineUnlock) 1 else 0)
                dest.writeInt(imageSendUnlockCondition)
                dest.writeInt(audioLineUnlockCondition)
                dest.writeInt(videoLineUnlockCondition)
                // A marker of 1 or 0 comes before the nested object, so the reader knows whether
                // three more strings follow. Without the marker, the reader could not tell an
                // absent object from a present one.
                sweetUnlockInfo?.also {
                        dest.writeInt(1)
                        it.writeToParcel(dest, flags)
                } ?: dest.writeInt(0)
                // sweet is written last, after the nested strings, which matches the position
                // where CREATOR reads it.
                dest.writeString(sweet)
        }

        companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<SessionUnlockInfo> {
                        override fun createFromParcel(parcel: Parcel) =
                                SessionUnlockInfo(
                                        imageSendUnlock = (parcel.readInt() != 0),
                                        audioLineUnlock = (parcel.readInt() != 0),
                                        videoLineUnlock = (parcel.readInt() != 0),
                                        imageSendUnlockCondition = parcel.readInt(),
                                        audioLineUnlockCondition = parcel.readInt(),
                                        videoLineUnlockCondition = parcel.readInt(),
                                        sweetUnlockInfo = if (parcel.readInt() != 0) SessionSweetUnlockInfo.CREATOR.createFromParcel(
                                                parcel) else null,
                                        sweet = parcel.readString()!!
                                )

                        override fun newArray(size: Int): Array<SessionUnlockInfo?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
