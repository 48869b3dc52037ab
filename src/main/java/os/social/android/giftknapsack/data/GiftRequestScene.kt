/*
 * Tags each list or send scene with a string code; codes repeat, so a code alone cannot name an
 * entry.
 */
package os.social.android.giftknapsack.data

import androidx.annotation.Keep

@Keep
enum class GiftRequestScene(val scene: String) {
    ALL_GIFT_LIST("all"),
    CHAT_GIFT_LIST("1v1"),
    AUDIO_ROOM_GIFT_LIST("group"),
    FAMILY_GIFT_LIST("clan"),

    CHAT_GIFT_SEND("1v1"),
    LINE_GIFT_SEND("call"),
    AUDIO_ROOM_GIFT_SEND("group"),
    FAMILY_GIFT_SEND("clan"),
}
