package os.social.android.quick_reply.tool

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dispatch.CallbackDispatcher
import app.ui.listeners.LambdaDispatcher
import os.android.im.IMClient
import os.social.android.R
import os.social.android.databinding.QuickReplyBottomUnreadBinding
import os.social.android.databinding.QuickReplyTopUnreadBinding

/**
 * The chat list's unread hints: the top banner leads to the first unread message of the opened
 * session, the bottom bar counts messages that arrived while the user read further up and leads to
 * the newest. Disabled (while the quick-reply panel covers the list) it shows neither.
 */
class MessageScrollManager(
    val recyclerView: RecyclerView,
    private val top: QuickReplyTopUnreadBinding,
    private val bottom: QuickReplyBottomUnreadBinding,
    val sessionId: String,
) {
    class UnreadState(var initialCount: Int = 0, var firstPosition: Int = -1)
    class ScrollState(var isAutoScrolling: Boolean = false, var lastCount: Int = 0, var newCount: Int = 0)

    val unreadState = UnreadState()
    val scrollState = ScrollState()
    val bottomBar: View get() = bottom.root
    val messageDB get() = IMClient.messageManager.messageStore.dao
    var enabled = true

    init {
        top.root.visibility = View.GONE
        bottom.root.visibility = View.GONE
        top.root.setOnClickListener { LambdaDispatcher(this, 23)(it) }
        bottom.root.setOnClickListener { CallbackDispatcher(this, 21)(it) }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) scrollState.isAutoScrolling = false
                refresh(false)
            }

            // A jump (scrollToPosition) ends in a layout and onScrolled, not in a scroll state change.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = refresh(false)
        })
        // Made shorter (a bar shown above or below it), the list keeps its bottom rows, the newest, in view.
        recyclerView.addOnLayoutChangeListener { _, _, top, _, bottom, _, oldTop, _, oldBottom ->
            if (oldBottom - oldTop > bottom - top) recyclerView.scrollBy(0, oldBottom - oldTop - (bottom - top))
        }
    }

    private fun isAtBottom(): Boolean {
        val count = recyclerView.adapter?.itemCount ?: 0
        val last = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return true
        return count == 0 || last < 0 || last >= count - 1
    }

    /** Re-evaluates both hints after the list changed; with [toEnd] a list at the bottom follows new rows. */
    fun refresh(toEnd: Boolean) {
        val count = recyclerView.adapter?.itemCount ?: 0
        val added = count - scrollState.lastCount
        scrollState.lastCount = count
        if (isAtBottom() || !enabled) {
            scrollState.newCount = 0
        } else if (added > 0 && !scrollState.isAutoScrolling) {
            scrollState.newCount += added
        }
        if (toEnd && scrollState.newCount == 0 && count > 0) recyclerView.scrollToPosition(count - 1)
        bottom.contentTV.text = recyclerView.context.getString(R.string.chat_new_messages, scrollState.newCount)
        bottom.root.visibility = if (enabled && scrollState.newCount > 0) View.VISIBLE else View.GONE
        val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
        showTopBanner(enabled && unreadState.firstPosition >= 0 && first > unreadState.firstPosition)
    }

    /** The session had [unread] messages when opened; the first of them is row [position]. */
    fun setUnread(unread: Int, position: Int) {
        unreadState.initialCount = unread
        unreadState.firstPosition = if (unread > 0) position else -1
        refresh(false)
    }

    fun showTopBanner(show: Boolean) {
        top.root.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun scrollToBottom() {
        scrollState.newCount = 0
        val count = recyclerView.adapter?.itemCount ?: 0
        if (count > 0) scrollToPosition(count - 1)
        bottom.root.visibility = View.GONE
    }

    private fun scrollToPosition(position: Int) {
        if (position < 0) return
        scrollState.isAutoScrolling = true
        recyclerView.smoothScrollToPosition(position)
        if (position == unreadState.firstPosition) {
            showTopBanner(false)
            unreadState.initialCount = 0
            unreadState.firstPosition = -1
        }
    }
}
