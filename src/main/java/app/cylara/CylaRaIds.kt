package app.cylara

import os.social.android.R
import app.background.MMKVHolder

object CylaRaIds {
    /**
     * Synchronized lazy, so the room's MMKV store is opened once, on first access to value.
     */
    val cylaRaLazy = lazy { MMKVHolder.openMmkvById("CylaRa") }
    val levelViewId = R.id.audio_room_level
    val itemIdViewId = R.id.audio_room_item_id
    val chatBubbleViewId = R.id.audio_room_chat_bubble
}
