/*
 * Runs one of three gift-panel actions chosen by mode. Mode 0 opens the selected gift's banner
 * link. Mode 1 stores a chosen count in the view model. Any other mode sends a gift with argument
 * 0.
 */
package actions

import android.view.View
import os.social.android.cylara.fragment.CylaRaGiftFragment
import os.social.android.dispatch.DispatchCenter

class GiftBannerCallback(
    val fragment: CylaRaGiftFragment,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (mode == 0)
        {
            p1 as View
            // Nothing happens unless there is a selected gift, a non-blank banner link and an
            // attached context.
            fragment.giftAdapter.pageTracker.selectedGift?.let { gift ->
                // 只有在有横幅信息且跳转链接不为空时才进行跳转
                gift.bannerInfo?.jumpUrl?.let { jumpUrl ->
                    if (!jumpUrl.isBlank()) {
                        // 使用DispatchCenter进行页面跳转
                        fragment.context?.let { context ->
                            DispatchCenter.jumpToUri(context, jumpUrl)
                        }
                    }
                }
            }
            return Unit
        }
        else if (mode == 1)
        {
            p1 as Int
            // The count is dropped when the view model is unavailable.
            fragment.viewModelOrNull?.count?.value = p1
            return Unit
        }
        else{
            p1 as View
            fragment.sendGift(0)
            return Unit
        }
    }
}
