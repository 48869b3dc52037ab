/*
 * Closed set of gift selection events. The single BagGiftRefreshEvent object signals that the gift
 * bag changed.
 */
package app.gift2

sealed class GiftSelectionEvent {

    /**
     * 礼物背包更新
     */
    object BagGiftRefreshEvent : GiftSelectionEvent() {
        /**
         * Any two BagGiftRefreshEvent references compare equal, consistent with the constant hash.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BagGiftRefreshEvent) return false
            return true
        }

        override fun hashCode(): Int {
            return -1333507241
        }

        override fun toString(): String {
            return "BagGiftRefresh"
        }
    }
}
