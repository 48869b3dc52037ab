/*
 * Applies chat-settings results to ChatSettingActivity's views and handles several of its clicks,
 * with one case per instance selected by type. Case 1 fills the header from an AccountProfile,
 * case 2 shows a session's pinned state, case 3 toggles blocking, and case 4 and the fallback
 * handle follow and ban results. Case 3 reads the block state back from blockTV's text, so case 1
 * and the fallback must keep that text in step.
 */
package app.host

import android.view.View
import os.android.im.bean.OSIMSession
import os.social.android.R
import os.social.android.chat.activity.ChatSettingActivity
import os.social.android.profile.activity.ProfileActivity
import os.social.android.request.data.user.AccountProfile
import os.social.android.utils.showCommonDialog
import os.social.android.utils.ToastUtils
import os.social.android.utils.loadCircleImage

class ChatSettingStateHandler(val activity: ChatSettingActivity, val type: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val it = p1 as View
                ProfileActivity.launchWithSource(activity, activity.to, "")
            }

            1 -> {
                val token = p1 as AccountProfile
                activity.binding.avatarIV.loadCircleImage(token.profile.avatar.url)
                activity.binding.nicknameTV.text = token.profile.nickname
                // The remark row stays empty when nickname equals realNickname: nickname "Ann"
                // with realNickname "Ann" shows nothing, while "Annie" against "Ann" shows
                // "Annie".
                activity.binding.remarkTV.text = if (token.profile.nickname == token.profile.realNickname) "" else token.profile.nickname
                activity.binding.blockTV.setText(if (token.isBan) R.string.im_more_cancel_blacklisting else R.string.im_more_block)
                activity.binding.followBtn.visibility = if (token.isFollow) View.GONE else View.VISIBLE
            }

            2 -> {
                val session = p1 as OSIMSession
                // A null topping counts as not pinned.
                activity.binding.toppingIV.isSelected = session.topping == true
            }

            3 -> {
                val it = p1 as View
                // Blocking needs a confirmation dialog, but unblocking is sent straight away
                // through cancelBan.
                if (activity.binding.blockTV.text == activity.getString(R.string.im_more_block)) {
                    showCommonDialog(
                        activity,
                        activity.getString(R.string.prompt),
                        content = activity.getString(R.string.my_add_blacklist_message),
                        confirmText = activity.getString(R.string.my_add_blacklist_confirm),
                        action = ChatSettingDialogListener(activity, 0),
                        cancelText = activity.getString(R.string.my_add_blacklist_cancel),
                    )
                } else {
                    activity.accountViewModel.cancelBan(activity.to)
                }
            }

            4 -> {
                val it = p1 as View
                // A successful follow is shown by ChatSettingToggleHandler with type 0.
                activity.accountViewModel.follow(activity.to) { ChatSettingToggleHandler(activity, 0).invoke(true) }
            }

            else -> {
                // This branch is reached with any type other than 0 to 4, and the flag picks both
                // the button label and which toast appears.
                val banned = p1 as Boolean
                activity.binding.blockTV.setText(if (banned) R.string.im_more_cancel_blacklisting else R.string.im_more_block)
                if (banned) ToastUtils.show(activity.getString(R.string.my_in_blacklist_success)) else ToastUtils.show(
                    activity.getString(R.string.my_out_blacklist_success))
            }
        }
        return Unit
    }
}
