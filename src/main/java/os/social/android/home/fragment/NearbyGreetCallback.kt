/*
 * After a successful greet on a nearby card, stores the returned session id and greeted flag on
 * the UserInfo, redraws the card's greet control, then plays the greet gift animation 800 ms
 * later.
 */
package os.social.android.home.fragment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import os.social.android.databinding.HomeItemRecommendNearbyBinding
import os.social.android.giftknapsack.PagPlayer
import os.social.android.request.data.user.GreetResult
import os.social.android.request.data.user.UserInfo

class NearbyGreetCallback(
    val userInfo: UserInfo,
    val binding: HomeItemRecommendNearbyBinding,
    val fragment: HomeNearbyFragment
) : (GreetResult) -> Unit {

    override fun invoke(result: GreetResult) {
        // The UserInfo object is shared with the adapter item, so these changes are what the
        // redrawn card and later clicks see.
        userInfo.greeted = true
        userInfo.sessionId = result.session.sessionId
        binding.greetChatGCV.updateGreetState()
        // The delay runs in the view model's scope: no view model means no gift.
        fragment.viewModelOrNull?.viewModelScope?.launch {
            delay(800)
            PagPlayer.showGreetGift()
        }
    }
}
