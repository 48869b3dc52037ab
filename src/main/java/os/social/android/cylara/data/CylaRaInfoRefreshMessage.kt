/*
 * Gson reads the refresh_type integer into refreshType; a missing key keeps
 * AUDIO_ROOM_IM_REFRESH_NONE (0).
 */
package os.social.android.cylara.data

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CylaRaInfoRefreshMessage(
    @SerializedName("refresh_type")
    val refreshType: Int = AUDIO_ROOM_IM_REFRESH_NONE,
) {
    companion object {
        /**
         * The named codes run from 0 to 6 with no gaps; nothing here rejects a code outside that
         * range.
         */
        const val AUDIO_ROOM_IM_REFRESH_NONE = 0
        const val AUDIO_ROOM_IM_REFRESH_ALL = 1
        const val AUDIO_ROOM_IM_REFRESH_ADMINISTRATOR = 2
        const val AUDIO_ROOM_IM_REFRESH_MIC_LAYOUT = 3
        const val AUDIO_ROOM_IM_REFRESH_PUNISH = 4
        const val AUDIO_ROOM_IM_REFRESH_ROOM_TYPE = 5
        const val AUDIO_ROOM_IM_REFRESH_GAME_STATE = 6
    }
}
