/*
 * Describes one gift send: receivers, gift, count and scene.
 */
package os.social.android.giftknapsack.data

import androidx.annotation.Keep
import os.social.android.request.data.giftknapsack.GiftInfo

@Keep
data class GiftSendParam(
    val userIdList: List<String>,
    val giftInfo: GiftInfo,
    val number: Int,
    val scene: GiftRequestScene,
    val extraParam: Any? = null,
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var requestNoHandler: Boolean = false
}
