/*
 * Turns IM sessions into rows with three layouts. getDefItemViewType gives each item a view type
 * and onCreateDefViewHolder inflates the layout for that type. convert then fills the row, picking
 * its branch by the holder's binding class rather than by the view type. The time and unread texts
 * are worked out once per row and shared by all three branches.
 */
package os.social.android.main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.chat.resolveDeepChatChanged
import app.chat.resolveToUserInfo
import app.callbacks.ActionDispatcher
import app.sessionui.SessionItem
import app.sessionui.SessionLongClickListener
import com.os.third_lib.adapter.base.MultiItemTypeAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.android.im.bean.OSIMMessage
import os.android.im.bean.OSIMSession
import os.social.android.R
import os.social.android.databinding.MessageItemSessionBinding
import os.social.android.databinding.MessageItemSessionFamilyBinding
import os.social.android.request.data.chat.ChatMessage
import os.social.android.utils.DateUtils
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.JsonUtils
import os.android.im.v1.SessionCategory

/**
 * The Messages list: 1:1 chats (type 0), the family chat (type 1) and the visitors entry. A row
 * shows the peer, the last message, its time and the unread count; taps go to [clickListener] (ActionDispatcher 5),
 * long presses to [itemListener].
 */
class SessionAdapter : MultiItemTypeAdapterHelper<SessionItem<OSIMSession>, BaseViewHolder>() {

    var category: SessionCategory = SessionCategory.ALL
    var clickListener: ((SessionItem<OSIMSession>) -> Any?)? = null
    /** Long presses; true when consumed. */
    var itemListener: ((Any) -> Any)? = null
    /** Whether the empty view stands in for the rows. */
    var isUseEmpty = true

    /**
     * A type-0 item whose session is a visitor session becomes TYPE_VISITOR (2). Every other item
     * keeps its own itemType, so a family item stays 1.
     */
    override fun getDefItemViewType(position: Int): Int {
        val item = data[position]
        return if (item.itemType == 0 && item.data?.isVisitorSession == true) TYPE_VISITOR else item.itemType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Any type other than 1 and TYPE_VISITOR, type 0 included, falls back to the 1:1 layout.
        val layout = when (viewType) {
            1 -> R.layout.message_item_session_family
            TYPE_VISITOR -> R.layout.message_item_session_visitor
            else -> R.layout.message_item_session
        }
        // convert casts every holder to BaseDataBindingHolder, so the holders made here must stay
        // of that type.
        return BaseDataBindingHolder<androidx.databinding.ViewDataBinding>(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    /**
     * With isUseEmpty off and no rows the list shows nothing; otherwise the base class's count is
     * used.
     */
    override fun getItemCount(): Int = if (!isUseEmpty && data.isEmpty()) 0 else super.getItemCount()

    override fun convert(holder: BaseViewHolder, item: SessionItem<OSIMSession>) {
        // A row whose item has no session is left unbound and keeps what the recycled view showed
        // before.
        val session = item.data ?: return
        holder.itemView.tag = session
        // Listeners are set again on each bind because a recycled holder still carries the
        // previous item's listeners.
        holder.itemView.setOnClickListener { ActionDispatcher(5, this, item)(it) }
        holder.itemView.setOnLongClickListener(SessionLongClickListener(this, item))
        val user = session.resolveToUserInfo()
        // A lastTime of zero or less shows no time at all.
        val time = if (session.lastTime > 0) DateUtils.formatSessionTime(session.lastTime) else ""
        // For example, 150 unread shows "99+" and 7 shows "7". The text is set even when the badge
        // is hidden.
        val unread = if (session.unread > 99) "99+" else session.unread.toString()
        when (val b = (holder as BaseDataBindingHolder<*>).dataBinding) {
            is MessageItemSessionBinding -> {
                loadAvatar(b.avatar, user?.avatar)
                // Without user info the name falls back to the session's to field, and then to an
                // empty string.
                b.nameView.setNickname(user?.nickname ?: session.to.orEmpty(), user?.isVip() == true)
                b.messageText.text = summaryOf(session.lastMessage)
                b.timeText.text = time
                b.badge.text = unread
                b.badge.visibility = if (session.unread > 0) View.VISIBLE else View.GONE
                b.intimacyText.text = session.sweet
                // The intimacy label is hidden when sweet is null or empty.
                b.intimacyText.visibility = if (session.sweet.isNullOrEmpty()) View.GONE else View.VISIBLE
                val reward = session.resolveDeepChatChanged()
                b.deepChatRewardText.text = reward?.getTotal()?.toString()
                // Without a deep-chat reward the reward text is hidden. Otherwise it shows the
                // reward's total, or no text when getTotal gives null.
                b.deepChatRewardText.visibility = if (reward == null) View.GONE else View.VISIBLE
            }
            is MessageItemSessionFamilyBinding -> {
                // The family row falls back to the session_family string for its name and never
                // marks the name as VIP.
                b.nameTV.setNickname(user?.nickname ?: holder.itemView.context.getString(R.string.session_family), false)
                b.messageTV.text = summaryOf(session.lastMessage)
                b.timeTV.text = time
                b.badgeText.text = unread
                b.badgeText.visibility = if (session.unread > 0) View.VISIBLE else View.GONE
                loadAvatar(b.avatarIV, user?.avatar)
            }
            else -> {
                // Visitor rows are filled by looking up view ids, not through a binding class.
                holder.getView<TextView>(R.id.nameTV).setText(R.string.visitor_title)
                holder.getView<TextView>(R.id.messageTV).text = summaryOf(session.lastMessage)
                holder.getView<TextView>(R.id.timeTV).text = time
                holder.getView<TextView>(R.id.unreadTV).apply {
                    text = unread
                    visibility = if (session.unread > 0) View.VISIBLE else View.GONE
                }
            }
        }
    }

    /** Replaces the rows (diffing them) and then runs [commit]. */
    fun setDiffNewData(list: MutableList<SessionItem<OSIMSession>>, commit: Runnable?) {
        setList(list)
        // commit runs only after setList has replaced the rows, so it sees the new data.
        commit?.run()
    }

    private fun loadAvatar(view: ImageView, url: String?) {
        // A null or empty url shows the default avatar instead of starting a load.
        if (url.isNullOrEmpty()) view.setImageResource(R.drawable.ic_avatar_default) else GlideImageUtils.loadCircleImage(view, url)
    }

    private fun summaryOf(message: OSIMMessage?): String {
        message ?: return ""
        return when (message.contentType) {
            // Text messages keep their content as JSON. A parse failure or null content gives an
            // empty summary.
            OSIMMessage.CONTENT_TYPE_TEXT -> runCatching {
                JsonUtils.fromJson<OSIMMessage.Text>(message.content, OSIMMessage.Text::class.java)?.content
            }.getOrNull() ?: ""
            // Other content types show a fixed label from the adapter's context.
            OSIMMessage.CONTENT_TYPE_IMAGE -> context.getString(R.string.session_message_image)
            OSIMMessage.CONTENT_TYPE_AUDIO -> context.getString(R.string.session_message_voice)
            ChatMessage.CONTENT_TYPE_GIFT -> context.getString(R.string.session_message_gift)
            else -> context.getString(R.string.session_message_other)
        }
    }

    companion object {
        /** The visitors entry: a 1:1 session from the visitors account. */
        const val TYPE_VISITOR = 2
    }
}
