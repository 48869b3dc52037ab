/*
 * Renders the room password row in settings. The switch icon is selected when isOpen is true, and
 * an empty password is shown as "----". The title and the password text both use White_100 when
 * the password is on and White_35 when it is off.
 */
package app.cylara.ui2

import os.social.android.R
import os.social.android.databinding.ActivityCylaRaSettingBinding
import os.social.android.utils.ColorHelper

@Suppress("SameParameterValue")
object PasswordViewBinder {
    fun bindPasswordState(
        binding: ActivityCylaRaSettingBinding,
        isOpen: Boolean,
        password: String
    ) {
        binding.roomPasswordSwitchIcon.isSelected = isOpen
        val displayPassword = password.ifEmpty { "----" }
        binding.roomPasswordText.text = displayPassword
        val titleColor = if (isOpen) ColorHelper.getColor(R.color.White_100) else ColorHelper.getColor(R.color.White_35)
        binding.roomPasswordTitleText.setTextColor(titleColor)
        binding.roomPasswordText.setTextColor(
            if (isOpen) ColorHelper.getColor(R.color.White_100) else ColorHelper.getColor(R.color.White_35)
        )
    }
}
