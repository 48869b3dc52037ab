/*
 * Callback that receives the combo number and cache key after a gift is sent.
 */
package gift.combo

interface ComboSendCallback {

    fun onGiftSent(comboNumber: Long, cacheKey: String)
}
