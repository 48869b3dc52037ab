package app.chat.ui

import app.chat3.ItemWrapper
import app.chat3.MessageItemType1
import app.chat3.MessageItemType2
import app.lifecycle.ActivityLifecycleBridge
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.android.im.bean.OSIMMessage
import os.social.android.R
import os.social.android.chat.view.ChatView
import os.social.android.chat.view.MessageOperationPopupView
import os.social.android.main.utils.AppPushPermissionManager
import os.social.android.message.fragment.HalfSheetDialog

/**
 * Two-argument callbacks chosen by [mode]: 0 is a long press on a chat row (the row and its holder;
 * answers whether it was consumed), 1 is the push-permission guide's button (its data and dialog).
 * Other modes do nothing.
 */
class ChatActionHandler(val context: Any, val mode: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (mode) {
        0 -> {
            val chatView = context as ChatView
            val item = p1 as ItemWrapper<*>
            val holder = p2 as BaseViewHolder
            // Only text rows have a menu: copy, and expand or cancel the translation
            if (item is MessageItemType1 || item is MessageItemType2) {
                val message = item.payload as OSIMMessage
                val translated = !message.extraMap?.get(OSIMMessage.EXT_KEY_TRANSLATE).isNullOrBlank()
                val popup = chatView.operationPopup ?: MessageOperationPopupView(chatView.context).also { chatView.operationPopup = it }
                popup.menu = listOf(R.string.copy, if (translated) R.string.cancel_translation else R.string.expand_translation)
                popup.onOperationClickListener = ClickActionLambda(item, chatView, 0, holder)
                popup.popupInfo.atView = holder.itemView
                popup.show()
                true
            } else {
                false
            }
        }
        1 -> {
            ActivityLifecycleBridge.topActivity?.let { AppPushPermissionManager.openAppSettings(it) }
            (p2 as HalfSheetDialog).dismiss()
        }
        else -> Unit
    }
}
