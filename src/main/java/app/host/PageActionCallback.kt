/*
 * One callback object serves three listener interfaces, and target is cast to a different screen
 * type depending on which callback fires. onConfirm casts to a chat-settings or profile activity,
 * scrollToCountry casts to a country adapter, and onSelect casts to a phone-login activity. If
 * target does not match the callback that fires, the cast throws ClassCastException.
 */
package app.host

import androidx.recyclerview.widget.LinearLayoutManager
import os.android.lib.pop.interfaces.OnConfirmListener
import os.android.lib.pop.interfaces.OnSelectListener
import os.social.android.account.activity.PhoneLoginActivity
import os.social.android.account.activity.dialog.CountrySelectionDialog
import os.social.android.chat.activity.ChatSettingActivity
import os.social.android.profile.activity.ProfileActivity
import os.social.android.widget.SlideBar

class PageActionCallback(
    val target: Any,
    val run: Int
) : OnConfirmListener, OnSelectListener, SlideBar.LetterSelectListener {

    override fun onConfirm() {
        // run 0 selects the chat-settings path, and every other value selects the profile path.
        when (run) {
            0 -> {
                val activity = target as ChatSettingActivity
                activity.accountViewModel.refreshProfile(activity.to)
            }
            else -> {
                val activity = target as ProfileActivity
                activity.getViewModelOrNull()?.refreshProfile(activity.userId)
            }
        }
    }

    override fun scrollToCountry(letter: String?) {
        val adapter = target as CountrySelectionDialog.CountryAdapter
        // letter must not be null, because the !! throws; a letter missing from regionIndexMap
        // gives -1, which is then also stored as the selection.
        val position = adapter.regionIndexMap[letter!!] ?: -1
        (adapter.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
        // Refresh both the previously selected and the newly selected rows
        val previous = adapter.selectedPosition
        adapter.selectedPosition = position
        adapter.notifyItemChanged(previous)
        adapter.notifyItemChanged(adapter.selectedPosition)
    }

    override fun onSelect(position: Int, code: String) {
        val activity = target as PhoneLoginActivity
        // Uses the first country whose callingCode equals code, and defaultCountry when none
        // matches or countryCodes is null.
        activity.currentCountry = activity.countryCodes?.firstOrNull { it.callingCode == code }
            ?: activity.defaultCountry
        // When binding is null the labels are left unchanged, but currentCountry has still been
        // updated.
        activity.binding?.tvCountryCode?.text = activity.currentCountry.callingCode
        activity.binding?.tvNationalFlag?.text = activity.currentCountry.regionFlag
    }
}
