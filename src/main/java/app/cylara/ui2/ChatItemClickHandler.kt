/*
 * Serves clicks for three kinds of chat item with one callback. The constructor picks a mode
 * number, and invoke uses that mode to decide how the untyped fields f1 to f4 are cast and used.
 * The first constructor always sets mode 0. The second passes its last argument as the mode, so 1
 * means a received item and any other value a sent one. A field that holds the wrong type for its
 * mode throws ClassCastException when the item is clicked.
 */
package app.cylara.ui2

import android.view.View
import app.family.chat.FamilyChatItem
import family.chat.item.BaseChatDelegate
import family.chat.item.ReceivedTextMessageDelegate
import family.chat.item.SentTextMessageBinder
import os.social.android.cylara.adapter.CylaRaChatAdapter
import os.social.android.cylara.view.CylaRaChatRecyclerView
import os.social.android.databinding.FamilyChatItemMessageTextReceivedBinding
import os.social.android.databinding.FragmentCylaRaChatBinding
import ui.util2.hideSafely

// Click handler of the mention notice (0), received text items (1) and sent text items (2).
class ChatItemClickHandler private constructor(
    val arityHint: Int,
    private val f1: Any,
    private val f2: Any,
    private val f3: Int,
    private val f4: Any,
) : (View) -> Unit {

    /**
     * The arguments are swapped here: the index f4 is stored as f3 and the recycler view f3 as f4.
     */
    constructor(f1: CylaRaChatMentions, f2: FragmentCylaRaChatBinding, f3: CylaRaChatRecyclerView, f4: Int) : this(
        0, f1, f2, f4, f3,
    )
    constructor(f1: Any, f2: BaseChatDelegate<*>, f3: Int, f4: FamilyChatItem, f5: Int) : this(
        f5, f1, f2, f3, f4,
    )

    override operator fun invoke(z: View) {
        when (arityHint) {
            0 -> {
                val chatRV = f4 as CylaRaChatRecyclerView
                (f1 as CylaRaChatMentions).hasMention = false
                (f2 as FragmentCylaRaChatBinding).mentionNotifyView.hideSafely()
                // Any failure while scrolling is swallowed by runCatching.
                runCatching {
                    val adapter = chatRV.adapter
                    // The count is read at click time, so items added after the notice appeared
                    // are included; for example, f3 = 19 with 25 items scrolls to min(20, 24) =
                    // 20.
                    val itemCount = (adapter as? CylaRaChatAdapter)?.itemCount ?: 0
                    // Scroll to the item after the mention, but not past the last one.
                    chatRV.scrollToPosition((f3 + 1).coerceAtMost(itemCount - 1))
                }
            }
            1 -> {
                (f1 as FamilyChatItemMessageTextReceivedBinding).autoTranslateIV.visibility = View.GONE
                (f2 as ReceivedTextMessageDelegate).listener?.onItemClick(f3, f4 as FamilyChatItem)
            }
            else -> {
                // A sent item forwards the click only when its string in f1 is blank.
                if ((f1 as String).isBlank()) {
                    (f2 as SentTextMessageBinder).listener?.onItemClick(f3, f4 as FamilyChatItem)
                }
            }
        }
    }
}
