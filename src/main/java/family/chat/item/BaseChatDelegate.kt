/*
 * Base for delegates that each inflate and fill one kind of family chat row: a subclass supplies
 * createBinding and bindItem, and may override bindPayloads for partial rebinds. bindProfile is
 * shared so every row fills the sender's avatar and profile views the same way and sends their
 * taps to the listener, which is read only when a tap fires.
 */
package family.chat.item

import app.log.AppLog

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.family.chat.FamilyChatItem
import os.social.android.R
import os.social.android.family.adapter.BaseFamilyViewHolder
import os.social.android.family.view.FamilyAvatarView
import os.social.android.family.view.FamilyChatProfileItemView
import ui.util2.setThrottledClickListener

abstract class BaseChatDelegate<VB : ViewBinding> {

    abstract fun createBinding(parent: ViewGroup): VB

    abstract fun bindItem(position: Int, binding: ViewBinding, item: FamilyChatItem)

    open fun bindPayloads(binding: VB, position: Int, item: FamilyChatItem, payloads: List<Any>) {
    }

    var listener: FamilyChatListener? = null

    fun bindProfile(item: FamilyChatItem, avatarView: FamilyAvatarView, profileItemView: FamilyChatProfileItemView) {
        avatarView.setData(item.userInfo)
        profileItemView.setData(item.userInfo)
        avatarView.setThrottledClickListener {
            listener?.onUserAvatarClick(item)
        }
        avatarView.setOnLongClickListener {
            listener?.onUserAvatarLongClick(item)
            // Returning true consumes the long press, so the throttled click does not also fire.
            true
        }
    }

    /**
     * Clears the tag stored under R.id.avatarView on the row's avatar view, returns quietly if the
     * row has none, and logs rather than rethrows any error.
     */
    open fun clearAvatar(holder: BaseFamilyViewHolder<VB>) {
        try {
            val avatarView = holder.itemView.findViewById<FamilyAvatarView>(R.id.avatarView)
            if (avatarView != null) {
                avatarView.setTag(R.id.avatarView, null)
            } else return
        } catch (t: Throwable) {
            AppLog.errorWithThrowable(null, "clear avatar error: ", t)
        }
    }

}
