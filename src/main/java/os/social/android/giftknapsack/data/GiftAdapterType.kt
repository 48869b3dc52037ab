/*
 * Lists the gift panel contexts; GiftPageAdapter gives AUDIO_ROOM its own page adapter.
 */
package os.social.android.giftknapsack.data

import androidx.annotation.Keep

@Keep
enum class GiftAdapterType {
    AUDIO_ROOM,
    CHAT,
    LINE,
    FAMILY,
}
