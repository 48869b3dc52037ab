package tags

import os.social.android.R

/** View tag keys of the room chat rows: the bubble url a row shows and the item it was bound to. */
object AudioRoomViewIds {
    val CHAT_BUBBLE_TAG = R.id.chat_bubble_tag
    val ITEM_ID = R.id.item_id
}
