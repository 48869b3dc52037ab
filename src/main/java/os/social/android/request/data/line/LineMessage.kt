/*
 * Holds one line message with an optional title, text and icon plus an integer score, filled from
 * JSON by Gson and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must agree on field order, because the parcel stores only raw values
 * with no names. The companion also holds integer content type codes for video and audio call
 * events.
 */
package os.social.android.request.data.line

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Gson fills text from either the JSON key "text" or the key "content"; the other properties use
 * their own names as keys.
 */
data class LineMessage(
    val title: String? = null,
    @SerializedName(value = "text",alternate = ["content"])
    val text: String? = null,
    val icon: String? = null,
    val score: Int = 0
) : Parcelable {

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * Writes title, text, icon, then score; createFromParcel reads them back in exactly this
     * order, so adding or moving a field means changing both places.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(title)
        writeString(text)
        writeString(icon)
        writeInt(score)
    }

    companion object {
        /**
         * Video call codes begin with the digits of CONTENT_TYPE_REAL_TIME_VIDEO (116), and the
         * audio codes below begin with 115.
         */
        const val CONTENT_TYPE_VIDEO_CALL = 11601
        const val CONTENT_TYPE_VIDEO_CALL_ACCEPT = 11602
        const val CONTENT_TYPE_VIDEO_CALL_CANCEL = 11603
        const val CONTENT_TYPE_VIDEO_CALL_REJECT = 11604
        const val CONTENT_TYPE_VIDEO_CALL_TIMEOUT = 11605
        const val CONTENT_TYPE_VIDEO_CALL_HANGUP = 11606
        const val CONTENT_TYPE_VIDEO_CALL_INSUFFICIENT_BALANCE = 116108
        const val CONTENT_TYPE_VIDEO_CALL_FROM_CANCEL_RECORD = 116104
        const val CONTENT_TYPE_VIDEO_CALL_TO_CANCEL_RECORD = 116105
        const val CONTENT_TYPE_VIDEO_CALL_FROM_REJECT_RECORD = 116101
        const val CONTENT_TYPE_VIDEO_CALL_TO_REJECT_RECORD = 116102
        const val CONTENT_TYPE_VIDEO_CALL_TO_TIMEOUT_RECORD = 116103
        const val CONTENT_TYPE_VIDEO_CALL_FROM_HANGUP_RECORD = 116106
        const val CONTENT_TYPE_VIDEO_CALL_TO_HANGUP_RECORD = 116107
        const val CONTENT_TYPE_VIDEO_CALL_RECHARGE_RESUME = 116109
        const val CONTENT_TYPE_VIDEO_CALL_TO_ACCEPT_FAILED_RECORD = 116110
        const val CONTENT_TYPE_VIDEO_PUNISH = 116111
        const val CONTENT_TYPE_VIDEO_PUNISH_CANCEL = 116112
        const val CONTENT_TYPE_VIDEO_MARQUEE = 116113
        const val CONTENT_TYPE_VIDEO_MARQUEE_CANCEL = 116114
        const val CONTENT_TYPE_VIDEO_UN_SHOW_FACE = 116115
        const val CONTENT_TYPE_AUDIO_CALL = 11501
        const val CONTENT_TYPE_AUDIO_CALL_ACCEPT = 11502
        const val CONTENT_TYPE_AUDIO_CALL_CANCEL = 11503
        const val CONTENT_TYPE_AUDIO_CALL_REJECT = 11504
        const val CONTENT_TYPE_AUDIO_CALL_TIMEOUT = 11505
        const val CONTENT_TYPE_AUDIO_CALL_HANGUP = 11506
        const val CONTENT_TYPE_AUDIO_CALL_INSUFFICIENT_BALANCE = 115108
        const val CONTENT_TYPE_AUDIO_CALL_FROM_CANCEL_RECORD = 115104
        const val CONTENT_TYPE_AUDIO_CALL_TO_CANCEL_RECORD = 115105
        const val CONTENT_TYPE_AUDIO_CALL_FROM_REJECT_RECORD = 115101
        const val CONTENT_TYPE_AUDIO_CALL_TO_REJECT_RECORD = 115102
        const val CONTENT_TYPE_AUDIO_CALL_TO_TIMEOUT_RECORD = 115103
        const val CONTENT_TYPE_AUDIO_CALL_FROM_HANGUP_RECORD = 115106
        const val CONTENT_TYPE_AUDIO_CALL_TO_HANGUP_RECORD = 115107
        const val CONTENT_TYPE_AUDIO_CALL_RECHARGE_RESUME = 115109
        const val CONTENT_TYPE_AUDIO_CALL_TO_ACCEPT_FAILED_RECORD = 115110
        const val CONTENT_TYPE_CALL_WAIT_RECHARGE = 107008
        const val CONTENT_TYPE_REAL_TIME_VIDEO = 116
        const val CONTENT_TYPE_REAL_TIME_AUDIO = 115

        @JvmField
        val CREATOR: Parcelable.Creator<LineMessage> = object : Parcelable.Creator<LineMessage> {
            // Reads the values by position; a null string written by writeString comes back as
            // null, so the nullable fields round-trip.
            override fun createFromParcel(source: Parcel): LineMessage = LineMessage(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt())

            override fun newArray(size: Int): Array<LineMessage?> = arrayOfNulls(size)
        }
    }
}
