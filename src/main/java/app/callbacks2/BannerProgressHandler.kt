/*
 * Builds callbacks that fill views from loaded data. The banner callback binds a non-empty list or
 * removes the pendant. The deep-chat callback fills the binding's text, diamond count, progress
 * and reward tips, then starts the countdown. It can also wire a click action, and it always shows
 * the view.
 */
package app.callbacks2

import app.chat.deep.DeepChatProgressClickAction
import app.logging2.AppLog
import os.social.android.chat.deep_chat.DeepChatProgressData
import os.social.android.chat.deep_chat.DeepChatProgressView
import os.social.android.databinding.ChatDeepProgressViewBinding
import os.social.android.finance.view.BannerPendantView
import os.social.android.finance.viewmodel.RechargeViewModel
import os.social.android.request.data.home.BannerInfoList
import os.social.android.utils.RichTextHelper
import ui.util2.showView

// Shows the banners if the result has any, otherwise hides the pendant
internal fun BannerPendantView.bannerResultHandler(
    autoShow: Boolean,
    viewModel: RechargeViewModel,
): (BannerInfoList) -> Unit = { bannerResult ->
    if (bannerResult.list.isNotEmpty()) {
        bindData(bannerResult, autoShow, viewModel)
    } else {
        removeFromParent()
    }
}

internal fun DeepChatProgressView.deepChatProgressHandler2(
    deepChatProgressData: DeepChatProgressData,
    clickable: Boolean,
): (ChatDeepProgressViewBinding) -> Unit {
    return { binding ->
        try {

            deepChatProgressData.toRichTextObject()?.let {
                RichTextHelper.applyRichText(binding.tvContent, it, null, 0)
            }

            // The diamond count gets an "x" prefix, so 5 displays as "x5".
            binding.tvDiamond.text = "x${deepChatProgressData.diamond}"

            updateProgress(deepChatProgressData, binding)

            updateRewardTips(deepChatProgressData, binding)

            // Any throw from the rich text, progress, tips or countdown steps is only logged. The
            // rest of the try block is skipped, but the click setup and showView below still run.
            startCountdown(deepChatProgressData.expire_time)

        }catch (e: Throwable){
            AppLog.e("init data error ", e)
        }

        // expanded is reset to false before the listener is attached. Each tap then builds a new
        // DeepChatProgressClickAction for this view with 0 and runs it on the binding.
        if (clickable){
            // 设置点击事件
            expanded = false
            binding.clRoot.setOnClickListener {
                DeepChatProgressClickAction(
                    this,
                    0
                )(binding)
            }
        }

        // The view is shown even when filling the data failed.
        this.showView()
    }
}
