/*
 * Holds per-country video-feed placement and says whether the feed shows on the home screen or in
 * an audio room.
 */
package os.social.android.request.data.config.bi

import androidx.annotation.Keep

@Keep
data class ConfigVideoFeed(
    private val country_code: String?,
    private val display: String?,
    private val loc: String?,
) {

    fun getCountry_code(): String? {
        return country_code
    }

    fun getDisplay(): String? {
        return display
    }

    fun getLoc(): String? {
        return loc
    }

    /**
     * Only the exact string "true" counts, so "TRUE" or null gives false.
     */
    fun isShowOnHome(): Boolean {
        return display == "true" && loc == LOCATION_HOME
    }

    fun isShowOnCylaRa(): Boolean {
        return display == "true" && loc == LOCATION_AUDIO_ROOM
    }

    companion object {
        const val LOCATION_HOME = "home"
        const val LOCATION_AUDIO_ROOM = "audio_room"
    }
}
