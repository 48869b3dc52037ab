/*
 * Kinds of chat message items, each numbered by its declaration position through getType.
 */
package os.social.android.cylara.data

enum class CylaRaChatItemViewType {
    ITEM_TYPE_MESSAGE_TIPS,
    ITEM_TYPE_MESSAGE_TEXT,
    ITEM_TYPE_MESSAGE_GIFT,
    ITEM_TYPE_MESSAGE_BROADCAST,
    ITEM_TYPE_MESSAGE_EMOJI,
    ITEM_TYPE_MESSAGE_RED_PACKET,
    ITEM_TYPE_MESSAGE_PRISE;

    /**
     * Reordering the constants changes every returned number.
     */
    fun getType(): Int {
        return ordinal
    }
}
