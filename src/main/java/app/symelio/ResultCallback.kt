/*
 * Dispatches one callback argument by type. The active types return a binding's container, show a
 * share toast, log, store the account profile or save settings. Types 0 to 2 and 8 to 11 do
 * nothing.
 */
package app.symelio

import app.log.AppLog
import app.logging.Logger
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.SettingManager
import os.social.android.databinding.FamilyDialogGiftBinding
import os.social.android.request.data.user.AccountProfile
import os.social.android.request.data.user.Settings
import os.social.android.rtc.LineCenter
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

// type selects which result handler this instance stands for
class ResultCallback(private val type: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (type) {
            0 -> {}
            1 -> {}
            2 -> {}
            3 -> {
                val binding = p0 as FamilyDialogGiftBinding
                // Type 3 is the only type that returns something other than Unit.
                return binding.containerFrame
            }
            4 -> {
                // A false result shows the invite_share_whatsapp string as a toast; true shows
                // nothing.
                if (!(p0 as Boolean)) {
                    ToastUtils.show(ResourceUtils.getString2(R.string.invite_share_whatsapp))
                }
            }
            5 -> Logger.log("getGiftReceivers error: $p0")
            6 -> AccountCenter.profile = p0 as AccountProfile
            7 -> SettingManager.saveSettings(p0 as Settings)
            8 -> {}
            9 -> {}
            10 -> {}
            11 -> {}
            12 -> AppLog.info(tag = "VideoLineFloatView", msg = ("BeautyStats stats = " + p0))
            else -> {
                // Any type outside 0 to 12 expects an Int argument, and only the value 1 makes
                // every registered line listener force-leave.
                if ((p0 as Int) == 1) {
                    for (listener in LineCenter.lineListeners) {
                        listener.onForceLeave()
                    }
                }
            }
        }
        return Unit
    }
}
