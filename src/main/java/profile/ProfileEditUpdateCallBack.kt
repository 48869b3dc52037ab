package profile

import app.profile.ProfileEditHandler
import os.social.android.profile.activity.ProfileEditActivity

/** The profile edit screen's save result, handled as ProfileEditHandler's [kind] (6: a saved field reloads the screen). */
class ProfileEditUpdateCallBack(private val activity: ProfileEditActivity, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        ProfileEditHandler(activity, kind)(success)
    }
}
