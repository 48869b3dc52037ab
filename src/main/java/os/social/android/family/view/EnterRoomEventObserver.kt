package os.social.android.family.view

import kotlinx.coroutines.flow.collectLatest
import app.util5.EventBus

internal suspend fun FamilyChatView.observeEnterRoomEvents() {
    // collectLatest cancels an unfinished handler call as soon as a newer MessageEvent arrives.
    EventBus.eventFlow
        .subscribe<MessageEvent>()
        .collectLatest { event -> enterRoomItemHandler(event) }
}
