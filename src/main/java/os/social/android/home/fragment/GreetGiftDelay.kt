/*
 * Waits 800 milliseconds without blocking the thread, then calls PagPlayer.showGreetGift.
 */
package os.social.android.home.fragment

import kotlinx.coroutines.delay
import os.social.android.giftknapsack.PagPlayer

suspend fun greetGiftDelay() {
    delay(800)
    PagPlayer.showGreetGift()
}
