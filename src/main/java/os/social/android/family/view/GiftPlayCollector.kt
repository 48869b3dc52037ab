/*
 * Plays each emitted gift with its IM message in the chat view, whereas playGiftEffect plays a
 * gift with null in that place.
 */
package os.social.android.family.view

import app.family2.FamilyGiftPlayer
import kotlinx.coroutines.flow.FlowCollector
import os.android.im.bean.OSIMMessage
import os.social.android.family.gift.data.FamilyChatGift

class GiftPlayCollector<T : Pair<FamilyChatGift, OSIMMessage>>(
    private val chatView: FamilyChatView
) : FlowCollector<T> {
    override suspend fun emit(giftPair: T) {
        FamilyGiftPlayer.playGift(chatView, giftPair.first, giftPair.second)
    }
}
