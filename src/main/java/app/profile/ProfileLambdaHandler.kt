/*
 * Callbacks for the profile screen, chosen by kind. Kind 0 resets the voice signature player after
 * playback. Kind 1 opens the chat screen with the gift panel flag set. Any other kind passes an
 * ApiState of the profile load to ProfileLoadListener.
 */
package app.profile

import android.content.Intent
import android.view.View
import app.support.ActivityResultHelper
import os.social.android.chat.activity.ChatActivity
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState
import os.social.android.request.data.user.AccountProfile
import os.social.android.profile.activity.ProfileActivity
import os.social.android.profile.activity.ProfileLoadListener

class ProfileLambdaHandler(private val activity: ProfileActivity, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val complete = p0 as Boolean
                with(activity){
                    // Removes pending what=0 messages, then shows the full signature length again
                    // in place of the progress; the complete flag is not consulted.
                    voiceHandler.removeMessages(0)
                    updateVoiceDuration(accountInfo?.signVoice?.sec)
                    // bindingOrNull keeps this a no-op for views that are already gone.
                    bindingOrNull?.voicePlayIconIv?.isSelected = false
                    bindingOrNull?.voiceSignatureLottieView?.cancelAnimation()
                }

            }
            1 -> {
                val it = p0 as View
                // 聊天
                Intent(activity, ChatActivity::class.java).apply {
                    putExtra("userid", activity.userId)
                    // Unlike the greeted path in ProfileFollowHandler, this launch also asks
                    // ChatActivity to show the gift panel.
                    putExtra("showgift", true)
                    putExtra("from", "ProfileActivity")
                }
                    .also { ActivityResultHelper.launchIntent(activity.activityResultLauncher, it) }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                dispatchState(p0 as ApiState<AccountProfile>, ProfileLoadListener(activity))
            }
        }
        return Unit
    }
}
