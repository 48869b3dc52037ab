/*
 * Handles three chat-settings actions on ChatSettingActivity: type 0 shows a follow result, type 1
 * flips the pin toggle, and any other type opens a web settings page for the current peer.
 */
package app.host

import android.net.Uri
import android.view.View
import app.webbridge.H5Urls
import os.social.android.R
import os.social.android.browser.BrowserActivity
import os.social.android.chat.activity.ChatSettingActivity
import os.social.android.utils.ToastUtils

class ChatSettingToggleHandler(val activity: ChatSettingActivity, val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val followed = p1 as Boolean
                activity.binding.followBtn.visibility = if (!followed) View.VISIBLE else View.GONE
                if (followed) {
                    ToastUtils.show(activity.getString(R.string.im_more_follow_success))
                }
            }

            1 -> {
                val token = p1 as View
                // The view's selected state is flipped first and then drives both the view model
                // call and the toast, so all three agree.
                token.isSelected = !token.isSelected
                activity.viewModel.setSessionTopping(token.isSelected)
                ToastUtils.show(activity.getString(if (token.isSelected) R.string.im_more_chat_up_success else
                    R.string.im_more_chat_up_cancel_success))
            }

            else -> {
                val it = p1 as View
                // The peer id is added as a to-uid query parameter, which Uri.Builder encodes.
                val url = Uri.parse(H5Urls.chatSettingUrl).buildUpon()
                    .appendQueryParameter("to-uid", activity.to)
                    .build()
                    .toString()
                BrowserActivity.openDefault(activity, url)
            }
        }
        return Unit
    }
}
