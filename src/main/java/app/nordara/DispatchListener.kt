package app.nordara

import os.android.lib.pop.interfaces.OnConfirmListener
import os.android.lib.pop.interfaces.OnSelectListener
import app.webbridge.H5Urls
import os.social.android.R
import os.social.android.browser.BrowserActivity
import os.social.android.chat.activity.ChatSettingActivity
import os.social.android.profile.activity.ProfileActivity
import os.social.android.utils.showCommonDialog

/**
 * Mode 3: confirm of ChatSettingActivity's clear-history dialog. Mode 4: ProfileActivity's more
 * menu (follow/unfollow, block/unblock, report). target is cast by mode, so a mismatched pairing
 * throws ClassCastException.
 */
class DispatchListener(val target: Any, val mode: Int) : OnConfirmListener, OnSelectListener {

    override fun onConfirm() {
        with(target as ChatSettingActivity) {
            viewModel.clearSessionMessage()
            // Result code 80000000 is set after clearing; the activity is not finished here.
            setResult(80000000)
        }
    }

    override fun onSelect(position: Int, text: String) {
        (target as ProfileActivity).apply {
            // Entries are matched by localized text, so these strings must differ within a
            // locale. Unmatched text does nothing.
            when (text) {
                getString(R.string.report_button) ->
                    BrowserActivity.BrowserLauncher.openDefault(
                        this,
                        H5Urls.reportUserProfileUrl + "&to-uid=" + accountInfo?.userId
                    )
                getString(R.string.friends_cancel_follow_btn) -> getViewModelOrNull()?.cancelFollow(userId)
                getString(R.string.friends_follow_btn) -> getViewModelOrNull()?.follow(userId) {}
                getString(R.string.my_add_unblacklis) -> getViewModelOrNull()?.cancelBan(userId)
                // Blacklisting goes through a confirmation dialog instead of acting directly.
                getString(R.string.my_add_blacklist_confirm) ->
                    showCommonDialog(
                        this, getString(R.string.prompt),
                        getString(R.string.my_add_blacklist_message),
                        { getViewModelOrNull()?.ban(userId) },
                        getString(R.string.my_add_blacklist_confirm),
                        cancelText = getString(R.string.my_add_blacklist_cancel)
                    )
            }
        }
    }
}
