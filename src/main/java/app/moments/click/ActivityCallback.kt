/*
 * Function object with two roles picked by kind: 0 takes a clicked View and forwards a follow
 * click, and any other kind takes a greet result.
 */
package app.moments.click

import android.view.View
import os.social.android.giftknapsack.PagPlayer
import os.social.android.moments.list.MomentsListActivity
import os.social.android.request.data.user.GreetResult

class ActivityCallback(val activity: MomentsListActivity, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (kind == 0) {
            val v = p1 as View
            activity.presenter?.onFollowClicked()
        } else {
            val r = p1 as GreetResult
            // Marks the author as greeted, then plays the greet animation and the gift effect.
            activity.accountProfile.profile.greeted = true
            activity.binding?.greetChatView?.playGreetAnimation()
            PagPlayer.showGreetGift()
        }
        return Unit
    }
}
