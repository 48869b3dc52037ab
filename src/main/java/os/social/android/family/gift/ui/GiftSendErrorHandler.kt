package os.social.android.family.gift.ui

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.error.ApiException
import os.social.android.utils.ToastUtils

class GiftSendErrorHandler(
        private val fragment: FamilyGiftFragment,
        private val giftInfo: GiftInfo
) : (ApiException) -> Unit {
    override fun invoke(apiException: ApiException) {
        val isBagGift = giftInfo.isBagGift
        // The fragment's handler gets the first chance; if it reports the error handled, nothing
        // else runs.
        if (fragment.handleSendGiftError(apiException, "", isBagGift)) {
            return
        }
        // Code 105008 starts a retry block. Any other error shows its message as a toast, but only
        // when the message is non-empty.
        if (apiException.code == 105008) {
            fragment.lifecycleScope.launch(block = GiftErrorRetryBlock(apiException))
        } else {
            val errorMessage = apiException.errorMsg
            if (!errorMessage.isNullOrEmpty()) {
                ToastUtils.show(errorMessage)
            }
        }
    }
}
