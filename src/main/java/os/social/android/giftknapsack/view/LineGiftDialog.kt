/*
 * Hosts the chat gift panel for the line entry point as a bottom sheet. Launcher builds a
 * ChatGiftFragment with the target user's arguments and hands it to
 * BaseContainerSheetFragment.show, along with a factory for this dialog and a config. The dialog
 * itself gives the base class its binding, its root as the container, its dialog type and no
 * dimming.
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

class LineGiftDialog : BaseGiftDialog<DialogGiftChatBinding>(){


    /**
     * Clears the view's background and reports the view as blocking in every case; a failure while
     * clearing is only logged, so true is still returned.
     */
    override fun isBlockingView(view: View): Boolean {
        runCatching {
            view.background = null
        }.onFailure {
            AppLog.errorWithThrowable(
                "tag_gift_board_wrapper", "${HalfDialogCallback.Type.GIFT_KNAPSACK_BOARD} " +
                        "childSetupBaseBottomShit exception", it
            )
        }
        return true
    }

    override fun getDialogType(): HalfDialogCallback.Type {
        return HalfDialogCallback.Type.GIFT_KNAPSACK_BOARD
    }

    override fun shouldApplyDimming(): Boolean {
        return false
    }
    /**
     * The root is read through withSafeBindingReturn, and the result may be null, as the return
     * type allows.
     */
    override fun getContainerView(): View? {
        return withSafeBindingReturn { root }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogGiftChatBinding {
        return DialogGiftChatBinding.inflate(inflater, container)
    }


    object Launcher {

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager?,
            userId: String,
            toUserAvatar: String?
        ) {
            // With no fragment manager nothing is shown and no arguments are built.
            if (fragmentManager == null) return
            val fragment = ChatGiftFragment()
            val args = Bundle().apply {
                putString("user_id", userId)
                // The avatar key is written only when an avatar is given, so a null avatar leaves
                // it absent from the arguments.
                toUserAvatar?.let { putString("user_avatar", it) }
                putString("from", "line")
            }
            fragment.arguments = args
            val config = BaseBottomSheetConfig()
            config.callback = null
            // the container sheet hosting the gift fragment
            BaseContainerSheetFragment.show(
                fragmentManager,
                { LineGiftDialog() },
                fragment,
                "LineGiftDialog",
                config
            )
        }

    }
}
