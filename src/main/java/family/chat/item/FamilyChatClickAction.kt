/*
 * Turns a click on a chat row, or on the floating notify view, into a function object that runs
 * later and ignores its argument. Both public constructors fill the same five read-only fields.
 * invoke switches on type: avatar and message clicks pass position and item to the holder's
 * listener, but only when target is blank. Every other type hides the notify view and scrolls the
 * list to position.
 */
package family.chat.item

import android.view.View
import app.family.chat.FamilyChatItem
import kotlinx.coroutines.CoroutineScope
import os.social.android.family.view.FamilyChatRecyclerView
import os.social.android.family.view.FamilyFloatNotifyView

class FamilyChatClickAction : (Any?) -> Any {
    companion object {
        const val AvatarClick = 0
        const val MessageClick = 1
        const val BottomTagClick = 2
    }

    /**
     * No checks happen here, so each cast in invoke relies on the public constructor having paired
     * the target, holder and data types with its type.
     */
    private constructor(target: Any?, holder: Any?, position: Int, data: Any?, type: Int) {
        this.target = target
        this.holder = holder
        this.position = position
        this.data = data
        this.type = type
    }

    val target: Any?
    val holder: Any?
    val position: Int
    val data: Any?
    val type: Int

    constructor(
        target: String,
        holder: BaseChatDelegate<*>,
        position: Int,
        data: FamilyChatItem?,
        type: Int
    ) : this(target as Any?, holder, position, data, type)

    /**
     * position comes last in this signature but goes into the private constructor's third slot,
     * and type is fixed to BottomTagClick.
     */
    constructor(
        target: FamilyFloatNotifyView,
        holder: CoroutineScope,
        data: FamilyChatRecyclerView,
        position: Int
    ) : this(target, holder, position, data, BottomTagClick)

    override fun invoke(p1: Any?): Any {

        when (type) {
            AvatarClick -> {
                // A non-blank target skips the callback entirely.
                if ((target as String).isBlank()) {
                    // The constructor accepts any BaseChatDelegate, but this branch needs a
                    // ReceivedTextMessageDelegate or the cast throws.
                    var holder = holder as ReceivedTextMessageDelegate
                    holder.listener?.onItemClick(position, data as FamilyChatItem)
                }
            }
            MessageClick -> {
                if ((target as String).isBlank()) {
                    var holder = holder as SentTextMessageBinder
                    holder.listener?.onItemClick(position, data as FamilyChatItem)
                }
            }
            else -> {
                val notifyView = target as FamilyFloatNotifyView
                val recyclerView = data as FamilyChatRecyclerView

                notifyView.setVisibility(View.GONE)
                // Any exception thrown while scrolling is caught and dropped, and the notify view
                // stays hidden.
                runCatching {
                    recyclerView?.scrollToPosition(position)
                }
            }
        }
        return Unit
    }
}
