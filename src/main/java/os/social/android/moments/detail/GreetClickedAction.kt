/*
 * Suspends for 800 milliseconds, then calls PagPlayer.showGreetGift.
 */
package os.social.android.moments.detail

import kotlinx.coroutines.delay
import os.social.android.giftknapsack.PagPlayer

class GreetClickedAction {
	suspend operator fun invoke() {
		delay(800)
		PagPlayer.showGreetGift()
	}
}
