package os.social.android.family.view

import app.family.chat.FamilyEvent
import app.util5.EventBus
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Gifts sent from this device's gift panel announce themselves on the event bus; their effect
 * plays in the chat at once, before the gift message comes back over IM.
 */
internal suspend fun FamilyChatView.observeGiftEffects() {
    // collectLatest cancels an unfinished handler call as soon as a newer event arrives.
    GiftEffectFlow(PlayGiftEffectFlow(EventBus.eventFlow.filterIsInstance<FamilyEvent>()))
        .collectLatest { event -> playGiftEffect(this, event) }
}
