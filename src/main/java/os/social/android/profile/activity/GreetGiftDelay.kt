/*
 * Waits 800 ms in the calling coroutine and then shows the greet gift; cancelling that coroutine
 * during the wait skips the gift.
 */
package os.social.android.profile.activity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import os.social.android.giftknapsack.PagPlayer

class GreetGiftDelay : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(800)
        PagPlayer.showGreetGift()
    }
}
