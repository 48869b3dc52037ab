/*
 * Emits the received gift and its message together as one Pair on errorFlow.
 */
package os.social.android.family.viewmodel

import os.android.im.bean.OSIMMessage
import os.social.android.family.gift.data.FamilyChatGift

internal suspend fun FamilyChatViewModel.emitReceivedGift(
    gift: FamilyChatGift,
    message: OSIMMessage
) {
    errorFlow.emit(gift to message)
}
