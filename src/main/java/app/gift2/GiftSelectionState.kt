/*
 * Mutable selection state for a gift panel, together with an immutable snapshot type for the last
 * sent gift that compares gifts by uniqueId rather than by the whole GiftInfo.
 */
package app.gift2

import os.social.android.giftknapsack.adapter.GiftAdapter
import os.social.android.request.data.giftknapsack.GiftInfo

class GiftSelectionState {
    /**
     * With the defaults, a snapshot describes tab 0, page 0 and count index 0, with no gift.
     */
    data class LastSentGiftState(
        val giftTab: Int = 0,
        val giftPage: Int = 0,
        val giftCount: Int = 0,
        val gift: GiftInfo? = null,
        ) {

        /**
         * Gifts match by uniqueId alone, so two GiftInfo objects with the same uniqueId but
         * different other fields compare equal. Two null gifts also match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as LastSentGiftState

            if (giftTab != other.giftTab) return false
            if (giftPage != other.giftPage) return false
            if (giftCount != other.giftCount) return false
            if (gift?.uniqueId != other.gift?.uniqueId) return false

            return true
        }

        /**
         * Uses the same fields as equals, so equal states hash alike. A null gift or a null
         * uniqueId adds 0.
         */
        override fun hashCode(): Int {
            var result = giftTab
            result = 31 * result + giftPage
            result = 31 * result + giftCount
            result = 31 * result + (gift?.uniqueId?.hashCode() ?: 0)
            return result
        }

        /**
         * Example: tab 1, page 2, count 3 and a gift named Rose give "1-2-3-Rose". A null gift
         * prints "null".
         */
        override fun toString(): String {
            return "$giftTab-$giftPage-$giftCount-${gift?.name}"
        }
    }

    /**
     * 礼物页签Index
     */
    var tabIndex: Int = 0

    /**
     * 当前页签下 页码Index
     */
    var pageIndex: Int = 0

    /**
     * 礼物数量所在下标Index
     */
    var count: Int = 0

    /**
     * 当前选中礼物 GiftInfo
     */
    var selectedGift: GiftInfo? = null

    var adapter: GiftAdapter? = null

    var lastSentState: LastSentGiftState? = null

    /** 正在切换到目标礼物（页签、页码、位置） */
    var isGiftSelecting: Boolean = false

    /** 选中状态已初始化 */
    var isStateInitialized: Boolean = false

    /** 用户点选过礼物 */
    var userScrolled: Boolean = false

}
