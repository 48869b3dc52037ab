package os.social.android.family.gift.ui

import app.family.chat.FamilyEvent
import app.util5.EventBus
import kotlinx.coroutines.CoroutineScope
import os.social.android.request.error.ApiException
import os.social.android.utils.ToastUtils

/** A send refused because the receivers changed (105008): shows why and has the panel reload its receivers. */
class GiftErrorRetryBlock(private val apiException: ApiException) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        apiException.errorMsg?.takeIf { it.isNotEmpty() }?.let { ToastUtils.show(it) }
        EventBus.emitEvent(FamilyEvent.SendGiftFailEvent)
    }
}
