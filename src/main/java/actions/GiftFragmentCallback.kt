package actions

import android.view.View
import os.social.android.cylara.fragment.CylaRaGiftFragment
import os.social.android.dispatch.DispatchCenter

class GiftFragmentCallback(
    val fragment: CylaRaGiftFragment,
    val mode: Int
) : (Any?) -> Any? {
    /**
     * Same banner jump as GiftBannerCallback in mode 0. Mode 1 takes a page position, and other
     * modes open the count picker.
     */
    override fun invoke(p1: Any?): Any? {
        if (mode == 0)
        {
            p1 as View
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
            val position = p1
            fragment.resetPositionOnPageSelected(position)
            return Unit
        }
        else{
            p1 as View
            // The anchor is the count label, which the chooser writes the chosen count into (as the
            // chat's panel does); it may be null. The count reaches GiftBannerCallback mode 1,
            // which writes it into the view model.
            fragment.showGiftNumberPopup(
                fragment.dataBindingOrNull?.numberTV
            ) { GiftBannerCallback(fragment, 1)(it) }
            return Unit
        }
    }
}
