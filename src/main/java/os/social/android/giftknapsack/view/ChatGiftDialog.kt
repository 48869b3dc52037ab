/*
 * Opens the gift panel as a bottom sheet inside a chat. The companion `show` puts the target user
 * id, the optional avatar, the optional preselected gift id and a "chat" source marker into the
 * arguments of a `ChatGiftFragment`. It then passes that fragment to
 * `BaseContainerSheetFragment.show`, together with a factory for this dialog and a config that
 * carries the optional callback. The dialog itself only overrides base hooks: it turns dimming
 * off, reports the gift-board type, inflates its binding and supplies its root as the container.
 */
package os.social.android.giftknapsack.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import app.log.AppLog
import os.social.android.databinding.DialogGiftChatBinding
import os.social.android.giftknapsack.fragment.BaseGiftDialog
import os.social.android.giftknapsack.fragment.ChatGiftFragment
import os.social.android.message.fragment.BaseBottomSheetConfig
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.message.fragment.HalfDialogCallback

class ChatGiftDialog : BaseGiftDialog<DialogGiftChatBinding>() {
    companion object {
        const val defaultValue = 0

        /**
         * 在聊天中使用此方法展示礼物面板
         */
        fun show(
            manager: FragmentManager?, userId: String, selectedId: String? = null,
            avatar: String?, listener: HalfDialogCallback? = null,
        ) {
            // A null manager makes the whole call a no-op, and nothing is shown.
            val safeManager = manager ?: return
            val fragment = ChatGiftFragment().apply {
                arguments = Bundle().apply {
                    putString("user_id", userId)
                    // The avatar and selected-id keys are only written when non-null, so the
                    // fragment finds them absent rather than stored as null.
                    avatar?.let {
                        putString("user_avatar", it)
                    }
                    selectedId?.let { putString("selected_id", it) }
                    putString("from", "chat")
                }
            }
            // The dialog is passed as a factory lambda rather than as a built instance.
            BaseContainerSheetFragment.show(
                safeManager,
                { ChatGiftDialog() }, fragment, "ChatGiftDialog",
                BaseBottomSheetConfig().apply { this.callback = listener }
            )
        }
    }

    override fun shouldApplyDimming(): Boolean = false
    override fun getDialogType() = HalfDialogCallback.Type.GIFT_KNAPSACK_BOARD

    /**
     * Clears the view's background; any exception is caught and logged, not rethrown, and the
     * method returns true for every view whether or not clearing succeeded.
     */
    override fun isBlockingView(view: View): Boolean {
        runCatching {
            view.background = null
        }.exceptionOrNull()?.let {
            AppLog.errorWithThrowable(
                "tag_gift_board_wrapper",
                "${HalfDialogCallback.Type.GIFT_KNAPSACK_BOARD} childSetupBaseBottomShit exception", it
            )
        }
        return true
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogGiftChatBinding =
        DialogGiftChatBinding.inflate(inflater, container)

    override fun getContainerView(): View? = withSafeBindingReturn { root }
}
