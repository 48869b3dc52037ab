package os.social.android.family.gift.ui

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.gift.viewmodel.FamilyGiftViewModel
import os.social.android.request.data.giftknapsack.GiftInfo

import app.gift.GiftCache

class GiftSentHandler(
        private val fragment: FamilyGiftFragment,
        private val viewModel: FamilyGiftViewModel,
        private val giftInfo: GiftInfo,
        private val index: Int,
        private val receiverList: ArrayList<String>,
        private val receiverIds: Set<FamilyUserInfo>
) : (GiftInfo) -> Unit {
    override fun invoke(giftInfo: GiftInfo) {
        // Launched in the fragment's scope, so the send is cancelled with it; the steps below do
        // not wait for it.
        fragment.lifecycleScope.launch(block = SendGiftToReceiversBlock(receiverIds, giftInfo))
        viewModel.getAccountBalances()
        // Uses the constructor's gift and index, not the gift passed to invoke.
        fragment.refreshBagItem(this.giftInfo, index, receiverList)
        fragment.saveGiftSelection(giftInfo)
        // Only non-bag gifts are stored as the last sent id.
        if (!giftInfo.isBagGift) {
            GiftCache.store.putString(
                    "family_last_sent_gift_id",
                    giftInfo.uniqueId
            )
        }
    }
}
