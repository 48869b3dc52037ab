/*
 * Routes fragment callbacks by the mode fixed at construction. Mode 0 opens the fans list and mode
 * 2 opens settings, each reporting a button-click event; mode 1 refreshes the relation counts from
 * an account profile; any other mode copies the account display id to the clipboard. Each mode
 * casts the value to the type it expects, so a value of another type throws a ClassCastException.
 */
package app.mine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import app.stats.StatsReporter
import app.support.ActivityResultHelper
import os.social.android.R
import os.social.android.main.fragment.MineFragment
import os.social.android.profile.activity.RelationsActivity
import os.social.android.request.data.user.AccountProfile
import os.social.android.setting.activity.SettingActivity
import os.social.android.utils.ToastUtils
import ui.util2.formatCount

class MineFragmentClickListener(private val fragment: MineFragment, private val mode:Int): (Any?) -> Unit {
    override fun invoke(v: Any?) {
        with(fragment){
        when (mode){
            0 -> {
                (v as View)
                context?.let {
                    RelationsActivity.RelationsLauncher.launch(it, 2)
                    val params = mutableMapOf("button_name" to "my_fans_button")
                    StatsReporter.pageNameFor("MineFragment")?.let { pageName ->
                        params["page_name"] = pageName
                    }
                    StatsReporter.reportEvent("app_buttonclick", params)
                }
            }
            1 -> {
                (v as AccountProfile).run {
                    // updateUserInfo runs before the friend, following and follower counts are
                    // formatted into their labels.
                    updateUserInfo()
                    dataBindingOrNull?.tvFriendCount?.text = relations.friendCount.formatCount()
                    dataBindingOrNull?.tvFollowingCount?.text = relations.followingCount.formatCount()
                    dataBindingOrNull?.tvFansCount?.text = relations.followerCount.formatCount()
                }
            }
            2 -> {
                (v as View)
                // Settings is started through the fragment's result launcher. Unlike the other
                // View branches, this one does not check the context before building the intent or
                // reporting.
                ActivityResultHelper.launchIntent(activityResultLauncher,Intent(context,SettingActivity::class.java))
                val params = mutableMapOf("button_name" to "setting")
                StatsReporter.pageNameFor("MineFragment")?.let { pageName ->
                    params["page_name"] = pageName
                }
                StatsReporter.reportEvent("app_buttonclick", params)

            }
            else -> {
                (v as View)
                context?.let {
                    val uniqueId = accountInfo?.displayId
                    val manager =
                        it.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // A failure to set the clip is only printed, and the copied toast is still
                    // shown afterwards.
                    try {
                        manager.setPrimaryClip(ClipData.newPlainText("", uniqueId))
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    ToastUtils.show(getString(R.string.my_copy))
                }
            }
        }
        }
    }
}
