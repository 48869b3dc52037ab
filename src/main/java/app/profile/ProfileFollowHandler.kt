/*
 * Callbacks for another user's profile screen, chosen by kind. Kind 0 handles a click: if the user
 * was already greeted it opens ChatActivity through the activity result launcher, otherwise it
 * asks the view model to greet. Any other kind takes the follow result, stores it on the profile
 * and shows a matching toast.
 */
package app.profile

import android.content.Intent
import android.view.View
import app.support.ActivityResultHelper
import os.social.android.R
import os.social.android.chat.activity.ChatActivity
import os.social.android.profile.activity.GreetResultListener
import os.social.android.profile.activity.ProfileActivity
import os.social.android.utils.ToastUtils

class ProfileFollowHandler(private val activity: ProfileActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val it = p0 as View
                if (activity.accountInfo?.greeted == true) {
                    Intent(activity.activity, ChatActivity::class.java).apply {
                        putExtra("userid", activity.userId)
                        putExtra("from", "ProfileActivity")
                    }
                            .also { ActivityResultHelper.launchIntent(activity.activityResultLauncher, it) }
                } else {
                    // Does nothing when no view model is available; greet errors go to
                    // ProfileMenuHandler kind 0, which casts them to ApiException.
                    activity.getViewModelOrNull()?.greet(
                            activity.userId, GreetResultListener(activity)) { ProfileMenuHandler(activity, 0)(it) }
                }
            }
            else -> {
                val it = p0 as Boolean
                // Writes the result into the cached profile, so the follow/unfollow menu label
                // follows it; a null profile is skipped.
                activity.accountProfile?.isFollow = it
                if (it){
                    ToastUtils.show(activity.getString(R.string.friends_follow_success))
                }else{
                    ToastUtils.show(activity.getString(R.string.friends_unfollow_success))
                }
            }
        }
        return Unit
    }
}
