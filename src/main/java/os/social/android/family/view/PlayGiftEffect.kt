/*
 * Plays a gift effect from an event alone; no IM message is passed.
 */
package os.social.android.family.view

import app.family.chat.FamilyEvent
import app.family2.FamilyGiftPlayer

fun playGiftEffect(
    chatView: FamilyChatView,
    event: FamilyEvent.PlayGiftEffectEvent
) {
    FamilyGiftPlayer.playGift(chatView, event.gift, null)
}
