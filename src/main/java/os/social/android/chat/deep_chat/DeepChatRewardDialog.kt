/*
 * Shows the diamond reward carried by a MessageDeepChatChanged. The message is read under
 * REWARD_KEY, first from the saved state bundle and otherwise from the config's extraParams. With
 * no message, the dialog dismisses itself; otherwise both the close and confirm buttons simply
 * dismiss it.
 */
package os.social.android.chat.deep_chat

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import app.util.CommonUtils

import app.util5.DrawableFactory
import ui.util2.setThrottledClickListener

import os.android.im.bean.OSIMMessage
import os.social.android.R
import os.social.android.databinding.DialogDeepChatRewardBinding
import os.social.android.utils.dpToPx
import os.social.android.widget.BaseDialogFragment

/**
 * 深聊奖励
 */
class DeepChatRewardDialog : BaseDialogFragment<DialogDeepChatRewardBinding>() {
    private var message: OSIMMessage.MessageDeepChatChanged? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDeepChatRewardBinding {
        return DialogDeepChatRewardBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // The saved state is tried first; a missing bundle or entry there falls through to
            // extraParams.
            message =
                savedInstanceState?.let {
                    BundleCompat.getParcelable(it, REWARD_KEY, OSIMMessage.MessageDeepChatChanged::class.java)
                } ?: getConfig().extraParams?.let {
                    BundleCompat.getParcelable(it, REWARD_KEY, OSIMMessage.MessageDeepChatChanged::class.java)
                }

            // With nothing to show, the dialog closes immediately and skips the binding setup.
            if (message == null) {
                dismiss()
                return
            }

            // The views are set up only when getBinding reports success.
            getBinding().onSuccess {
                it.run {
                    ivClosed.setThrottledClickListener {
                        dismiss()
                    }

                    tvConfirm.setThrottledClickListener {
                        dismiss()
                    }

                    // The root gets a white background with 16 dp corners.
                    clRoot.background = DrawableFactory.createSolid(16.dpToPx().toFloat(), Color.WHITE)
                    // For example, a reward_diamond of 50 shows as "x 50".
                    tvReward.text = "x ${message?.reward_diamond}"
                }
            }

        } catch (e: Throwable) {
            // Any failure while reading or binding is logged, and the dialog is not dismissed
            // here.
            CommonUtils.logGlobalError("get intent data error: ", e)
        }
    }

    companion object {
        /**
         * The same key is used for both bundles read in onViewCreated.
         */
        const val REWARD_KEY = "key_deep_chat_reward"
    }
}
