/*
 * Finds the mic seat of the emoji sender and refreshes only that row with an emoji payload. Any
 * failure is logged, not thrown.
 */
package os.social.android.cylara.activity

import app.util.CommonUtils
import os.social.android.request.data.cylara.CylaRaEmojiMessageContent
import os.social.android.request.data.cylara.CylaRaPayload

internal fun CylaRaActivity.updateMicEmoji(content: CylaRaEmojiMessageContent) {
    try {
        val positionIndex =
            micAdapter.micList.indexOfFirst { it.userId == content.member?.userId }
        // A result of -1 means no seat matched. The itemCount bound guards against a list longer
        // than the adapter.
        if (positionIndex >= 0 && positionIndex < micAdapter.itemCount) {
            micAdapter.notifyItemChanged(positionIndex, CylaRaPayload.EmojiPlay(content))
        }
    } catch (e: Throwable) {
        CommonUtils.logGlobalError("update mic emoji error: ", e)
    }
}
