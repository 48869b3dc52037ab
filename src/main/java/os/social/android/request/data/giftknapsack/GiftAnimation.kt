/*
 * Gift animation by key, path and type; equals, hashCode and copy ignore config.
 */
package os.social.android.request.data.giftknapsack

import os.social.android.giftknapsack.data.PagAnimationConfig

data class GiftAnimation(val key: String, val path: String, val type: Int = 0) {

    var config: PagAnimationConfig? = null
}
