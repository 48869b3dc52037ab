/*
 * Maps each room tab kind to the integer code held in RoomTab.tabType.
 */
package os.social.android.main.data

import androidx.annotation.Keep

@Keep
enum class RoomTabType(val type: Int) {
    NONE(0),
    VIDEO_BRAZIL(1),
    PARTY_BRAZIL(2),
    ALL_INDONESIA(3),
    HOT(4),
    GAME(5),
    FOLLOW(6),
    CUSTOM_EVENT(7),
}
