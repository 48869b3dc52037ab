package app.cylara

import os.social.android.R

object CylaRaIds {
    /**
     * Synchronized lazy, so ImDataService.create() runs once, on first access to value.
     */
    val cylaRaLazy = lazy { ImDataService.create() }
    val levelViewId = R.id.audio_room_level
    val itemIdViewId = R.id.audio_room_item_id
    val chatBubbleViewId = R.id.audio_room_chat_bubble
}
