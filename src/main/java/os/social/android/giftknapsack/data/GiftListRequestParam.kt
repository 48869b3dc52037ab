/*
 * Holds what a gift list request needs: scene, cache use, extra data and bag refresh.
 */
package os.social.android.giftknapsack.data

import androidx.annotation.Keep

@Keep
data class GiftListRequestParam(
    val scene: GiftRequestScene,
    val useCache: Boolean,
    val param: Any? = null,
    val isRefreshBag: Boolean = false,
)
