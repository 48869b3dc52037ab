/*
 * Must be called from a coroutine; the 800 ms wait suspends instead of blocking, and if the
 * coroutine is cancelled during it, showGreetGift never runs.
 */
package os.social.android.moments.list

import kotlinx.coroutines.delay
import os.social.android.giftknapsack.PagPlayer

/**
 * 延迟 800ms 后显示打招呼礼物动画。
 */
internal suspend fun showGreetAfterDelay() {
    delay(800L)
    PagPlayer.showGreetGift()
}
