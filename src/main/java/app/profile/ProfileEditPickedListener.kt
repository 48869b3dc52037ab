package app.profile

import os.social.android.profile.activity.ProfileEditActivity
import os.social.android.profile.weight.WheelSingleOptionPopupView

/**
 * Saves the option picked on a profile-edit wheel: kind 0 the weight ("60kg" saves 60), 1 the
 * height ("172cm" saves 172), any other kind the emotional state (field "secret"). A saved value
 * shows the success toast and reloads the screen.
 */
class ProfileEditPickedListener(private val activity: ProfileEditActivity, private val kind: Int) :
    WheelSingleOptionPopupView.OnOptionPickedListener {
    override fun onOptionPicked(position: Int, item: Any?) {
        val text = item as? String ?: return
        val (field, value) = when (kind) {
            0 -> "weight" to text.removeSuffix("kg")
            1 -> "height" to text.removeSuffix("cm")
            else -> "secret" to text
        }
        activity.viewModel.updateProfile(field, value) { ProfileEditHandler(activity, 6).invoke(it) }
    }
}
