/*
 * Routes queued popup events by their numeric type to a specific dialog, after checking that the
 * payload has the expected class and that a host view or activity exists. Most cases post the show
 * onto the holder's top container so it runs on that view's message queue. They wrap it in
 * runCatching so a failing dialog is logged instead of crashing. The first-match dialog and the
 * register reward popup report completion back to QueueEventManager when closed, so the queue can
 * move to its next event.
 */
package os.social.android.main.activity

import android.content.res.Resources
import app.lifecycle.ActivityLifecycleBridge
import app.log.AppLog
import androidx.constraintlayout.motion.widget.DispatchRunnable
import os.social.android.BuildConfig
import os.social.android.home.view.GuideTipsBean
import os.social.android.home.view.GuideTipsDialog
import os.social.android.utils.ResourceUtils
import os.social.android.R
import os.social.android.queue.event.QueueEventManager
import os.social.android.queue.event.ReminderSetAvatarDialog
import os.social.android.account.dialog.WealthLevelUpgradeDialog
import os.android.lib.pop.core.BasePopupView
import os.social.android.account.data.WealthLevelUpgradeMessageContent
import os.social.android.event.EventReminderSetAvatar
import os.social.android.giftknapsack.view.FirstMatchDialog
import os.social.android.home.data.FirstMatch
import os.social.android.request.data.user.RegisterRewardMessage
import os.social.android.utils.DisplayUtils
import os.android.lib.pop.core.PopupInfo
import app.queue.QueueEventBean
import app.stats.StatsReporter

/**
 * 首页弹框处理
 */
class PagePopHandler(val holder: MainActivity) {

    /**
     * 分发弹框事件
     */
    fun handlePopMessage(t: QueueEventBean<*>) {
        // Every incoming event is logged, but only in debug builds.
        if (BuildConfig.DEBUG) {
            AppLog.warn(TAG, "receive pop handle message $t")
        }
        when (t.type) {
            -2 -> {
                // Does nothing when the holder has no top container, so the event is dropped.
                val iv = holder.topContainer ?: return
                iv.post(DispatchRunnable(this, holder, 9, t))
            }

            -1 -> {
                // Shows the location-permission guide dialog, with GuideTipsLocationHandler passed
                // as its callback.
                val iv = holder.topContainer ?: return
                iv.post {
                    runCatching {
                        GuideTipsDialog.show(
                            GuideTipsBean(
                                GuideTipsBean.TYPE_POP_LOCATION_PERMISSION,
                                R.drawable.ic_push_center_tips_dialog_bg,
                                ResourceUtils.getString2(R.string.home_location_guide_title),
                                ResourceUtils.getString2(R.string.appfitst_open_location_purview_text),
                                ResourceUtils.getString2(R.string.home_location_guide_action),
                            ),
                            GuideTipsLocationHandler(holder),
                        )
                    }.onFailure { AppLog.errorWithThrowable(TAG, "pop $t error", it) }
                }
            }

            11703 -> {
                val data = t.data
                // Payloads of any other type are ignored and no dialog is shown.
                if (data !is FirstMatch) return

                runCatching {
                    val activity = holder.activity
                        ?: return

                    // Unlike the posted cases, this shows synchronously, and the dialog's close
                    // callback ends the queue event.
                    FirstMatchDialog.show(activity, data) { QueueEventManager.onEventEnded() }
                }.onFailure {
                    AppLog.errorWithThrowable(TAG, "pop $t error", it)
                }
            }

            11709 -> {
                if (t.data !is WealthLevelUpgradeMessageContent) return

                val iv = holder.topContainer ?: return
                iv.post {
                    runCatching { WealthLevelUpgradeDialog.show(t.data) }
                        .onFailure { AppLog.errorWithThrowable(TAG, "pop $t error", it) }
                }
            }

            11702 -> {
                if (t.data !is RegisterRewardMessage) return

                // Uses whichever activity is currently on top rather than the holder's, and gives
                // up if there is none.
                val activity = ActivityLifecycleBridge.topActivity
                    ?: return

                runCatching {
                    // Configures a centered popup that closes on back press but not on outside
                    // touches, and that can be dragged.
                    val config = PopupInfo()
                    config.dismissOnBackPressed = true
                    config.autoDismiss = true
                    config.hasShadowBg = true
                    config.atView = null
                    config.hasStatusBar = true
                    config.popupPosition = null
                    config.requestFocus = true
                    config.autoOpenSoftInput = false
                    config.moveUpToKeyboard = true
                    config.hasNavigationBar = true
                    config.hasStatusBarShadow = false
                    config.isClickThrough = false
                    config.isDestroyOnDismiss = false
                    config.shadowBgColor = 0
                    config.animationDuration = -1
                    config.enableDrag = true
                    config.dismissOnTouchOutside = false
                    // Caps the width at the screen width minus 92 dp; for example, if dpToPx(92f)
                    // gives 276 on a 1080-px screen, maxWidth is 804.
                    config.maxWidth =
                        Resources.getSystem().displayMetrics.widthPixels - DisplayUtils.dpToPx(92.0f)
                    // The popup view casts the payload itself, relying on the type check above.
                    val view: BasePopupView = RegisterRewardPopupView(activity, t)
                    view.popupInfo = config
                    view.show()

                    // Reports a popup-show analytics event, adding the page name only when the
                    // activity class maps to one.
                    val params = mutableMapOf("popup_name" to "new_manuser_popup")
                    StatsReporter.pageNameFor(activity::class.java.simpleName)?.let {
                        params["page_name"] = it
                    }
                    StatsReporter.reportEvent("app_popup_show", params)
                }.onFailure {
                    AppLog.errorWithThrowable(TAG, "pop $t error", it)
                }
            }

            11710 -> {
                if (t.data !is EventReminderSetAvatar) return

                val iv = holder.topContainer ?: return
                // This show runs without runCatching, so an exception from this dialog is not
                // caught here.
                iv.post { ReminderSetAvatarDialog.show(t.data) }
            }

            else -> { /* ignore */
            }
        }
    }

    companion object {
        private const val TAG = "tag_pop_dialog"
    }
}
