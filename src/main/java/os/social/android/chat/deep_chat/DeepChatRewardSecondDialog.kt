/*
 * A second-stage deep-chat reward dialog. It is driven by a MessageDeepChatChanged parcelable
 * stored under REWARD_KEY. onViewCreated reads the message from saved state first and from the
 * config's extraParams second, and dismisses when neither has one. It then styles the card, fills
 * three DeepChatRewardItemView rows through bindRewards and sets the tips text. Every step runs
 * inside runCatching, so errors are logged rather than thrown. onDismiss stops the bottom Lottie
 * animation before the base dismissal runs.
 */
package os.social.android.chat.deep_chat

import app.util.CommonUtils

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import ui.util2.setThrottledClickListener
import app.util5.DrawableFactory
import os.android.im.bean.OSIMMessage
import os.social.android.R
import os.social.android.databinding.DialogDeepChatRewardSecondBinding
import os.social.android.utils.DisplayUtils
import os.social.android.utils.ResourceUtils
import os.social.android.widget.BaseDialogFragment

class DeepChatRewardSecondDialog : BaseDialogFragment<DialogDeepChatRewardSecondBinding>() {

    companion object {
        /**
         * One key names the parcelable both in a saved-state bundle and in the config's
         * extraParams bundle.
         */
        const val REWARD_KEY = "key_deep_chat_reward"
    }

    private var message: OSIMMessage.MessageDeepChatChanged? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        runCatching {
            // Saved state wins; extraParams is consulted only when there is no saved bundle or it
            // holds nothing under the key.
            message = savedInstanceState?.let {
                BundleCompat.getParcelable(
                    it,
                    REWARD_KEY,
                    OSIMMessage.MessageDeepChatChanged::class.java,
                )
            } ?: getConfig().extraParams?.let {
                BundleCompat.getParcelable(
                    it,
                    REWARD_KEY,
                    OSIMMessage.MessageDeepChatChanged::class.java,
                )
            }
            if (message == null) {
                dismiss()
                // runCatching is inline, so this returns from onViewCreated itself, leaving the
                // rows unbound.
                return
            }
            getBinding().onSuccess { binding ->
                binding.ivClosed.setThrottledClickListener { dismiss() }
                binding.tvConfirm.setThrottledClickListener { dismiss() }
                // The root card gets a white fill with 16dp corners, converted to pixels for the
                // drawable.
                binding.clRoot.background = DrawableFactory.createSolid(DisplayUtils.dpToPx(16f).toFloat(), Color.WHITE)
                val colorStart = ResourceUtils.parseColorSafe("#F5F5FF")
                val colorEnd = ResourceUtils.parseColorSafe("#F7E0FF")
                binding.viewBg.background = DrawableFactory.createGradient(
                    colorStart,
                    DisplayUtils.dpToPx(12f).toFloat(),
                    colorEnd,
                    270
                )
                bindRewards(binding)
                binding.tvRewardTips.text = ResourceUtils.getString2(R.string.deeptalk_popup_stage2_5)
            }
        }.onFailure {
            CommonUtils.logGlobalError("get intent data error: ", it)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogDeepChatRewardSecondBinding {
        return DialogDeepChatRewardSecondBinding.inflate(inflater, container, false)
    }

    /**
     * Each value is built from the nullable message by string templates, so a null field renders
     * as "xnull". With reward_diamond 5 and reward_diamond_second 3, the rows show "=x5", "=x3"
     * and "=x" followed by getTotal().
     */
    fun bindRewards(binding: DialogDeepChatRewardSecondBinding) {
        binding.rewardItem1.bindData(
            DeepChatRewardItemView.RewardItem(
                iconResId = R.drawable.chat_ic_deep_chat_diamond,
                titleResId = R.string.deeptalk_popup_stage2_2,
                value = "x${message?.reward_diamond}",
                titleColor = ResourceUtils.parseColorSafe("#707277")
            )
        )
        binding.rewardItem2.bindData(
            DeepChatRewardItemView.RewardItem(
                iconResId = R.drawable.chat_ic_deep_chat_diamond,
                titleResId = R.string.deeptalk_popup_stage2_3,
                value = "x${message?.reward_diamond_second}"
            )
        )
        binding.rewardItem3.bindData(
            DeepChatRewardItemView.RewardItem(
                iconResId = R.drawable.chat_ic_deep_chat_diamond_total,
                titleResId = R.string.deeptalk_popup_stage2_4,
                value = "x${message?.getTotal()}"
            )
        )
    }

    /**
     * The animation is cancelled while the binding is still reachable, before the base class tears
     * the dialog down.
     */
    override fun onDismiss(dialog: DialogInterface) {
        getBinding().onSuccess {
            it.lottieBottom.cancelAnimation()
        }
        super.onDismiss(dialog)
    }
}
