package actions

import gift.combo.ComboTypeRegistry
import app.util.CommonUtils
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.fragment.CylaRaGiftFragment
import os.social.android.databinding.FragmentCylaRaGiftBinding
import os.social.android.giftknapsack.adapter.GiftAdapter
import os.social.android.request.data.giftknapsack.GiftInfo
import ui.util2.hideSafely

class GiftItemClickListener(
    val fragment: CylaRaGiftFragment,
    val binding: FragmentCylaRaGiftBinding
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val adapter = p1 as GiftAdapter
        val position = p2 as Int
        val gift = p3 as GiftInfo

        // The user's pick is flagged before either branch, so it is also set for items that never
        // reach onGiftSelectionChanged.
        fragment.giftAdapter.pageTracker.apply {
            userScrolled = true
        }
        CommonUtils.logGiftBoard("click gift -> id: ${gift.id}, name: ${gift.name}")
        // Set on every click, including items that open a router instead.
        gift.localResumeFrom = 1
        // These items open a router rather than being selected. The router opens only inside
        // CylaRaActivity, but the send controls are hidden regardless.
        if (gift.itemType == 2) {
            (fragment.activity as? CylaRaActivity)?.apply {
                redPacketHelper.showSendDialog(gift.routerUrl)
            }
            binding.sendGroup.hideSafely()
            fragment.hideContinueSendButton(ComboTypeRegistry.typesOldKey)
            return Unit
        }
        fragment.onGiftSelectionChanged(selectedGift = gift)
        return Unit
    }
}
