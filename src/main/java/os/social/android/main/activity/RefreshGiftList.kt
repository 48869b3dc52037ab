/*
 * Posts a gift-list refresh event on the event bus from a coroutine.
 */
package os.social.android.main.activity

import app.event.EventBus
import app.event.UiEvent

suspend fun refreshGiftList() {
    EventBus.post(UiEvent.RefreshGiftListEvent)
}
