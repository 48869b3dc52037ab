/*
 * Handles voice-call screen events by type, casting the argument to what each type needs: a user
 * to store and show in the header, call info that triggers a vibration and possibly the call
 * timeout, an optional hang-up reminder that picks the dialog to show, and an API state routed to
 * the revenue action or ErrorCallback(7). Type 3 reports a gift click and opens the gift dialog,
 * and any other type offers a report entry. Every path returns Unit.
 */
package app.line.handlers

import app.symelio.ErrorCallback
import app.nordara.DispatchListener
import app.stats.StatsReporter
import os.social.android.R
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.giftknapsack.view.LineGiftDialog
import os.social.android.line.activity.AudioLineActivity
import os.social.android.request.data.line.CallInfo
import os.social.android.request.data.line.HangupReminderData
import os.social.android.request.data.user.UserInfo
import os.social.android.rtc.LineCenter
import os.social.android.utils.showBottomList
import os.social.android.utils.showCommonDialog
import os.social.android.utils.VibrateUtils
import os.social.android.widget.xpop.HangUpCallDialog

class AudioLineCallAction(
    val activity: AudioLineActivity,
    val type: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val context = activity

        when (type) {
            0 -> {
                // A wrong argument type throws ClassCastException, and only type 2 accepts null.
                val info = arg as UserInfo
                context.run {
                    userInfo = info
                    refreshHeader()
                }
            }
            1 -> {
                val info = arg as CallInfo
                context.run {
                    VibrateUtils.vibrate(100L)
                    // The timeout is started only while livingStarted is false, and the vibration
                    // happens either way.
                    if (!livingStarted) {
                        LineCenter.startCallTimeout(info)
                    }
                }
            }
            2 -> {
                val reminder = arg as HangupReminderData?
                if (reminder == null || reminder.text.isNullOrEmpty()) {
                    val action = FinishCallback(context, 1)
                    HangUpCallDialog.show(context, action)
                } else {
                    // Once the text is present, a missing title is shown as an empty title.
                    val title = reminder.title ?: ""
                    val message = reminder.text

                    val action = FinishCallback(context, 1)

                    showCommonDialog(context, title, message, action)
                }
            }
            3 -> {
                context.run {
                    val channel = callInfo.channel

                    val scene = 1
                    val page = 3

                    // The gift click is reported twice: first as videochat_buttonclick with fixed
                    // numeric codes and button 6, then as app_buttonclick named send_gift.
                    val data = mutableMapOf<String, Any>()
                    data["call_type"] = scene
                    // A missing channel is reported as an empty call_id.
                    data["call_id"] = channel ?: ""
                    data["pagename"] = page
                    data["button_name"] = "6"

                    StatsReporter.reportEvent("videochat_buttonclick", data)

                    LineGiftDialog.Launcher.show(supportFragmentManager, userInfo.userId, userInfo.avatar)

                    val data2 = mutableMapOf("button_name" to "send_gift")
                    val pageName = StatsReporter.pageNameFor("AudioLineActivity")
                    // page_name is added only when StatsReporter knows a name for this screen.
                    if (pageName != null) {
                        data2["page_name"] = pageName
                    }
                    StatsReporter.reportEvent("app_buttonclick", data2)
                }
            }
            4 -> {
                val state = arg as ApiState<*>
                // The revenue data goes to revenue action type 0, and the other outcome goes to
                // ErrorCallback(7).
                state.dispatchStateWithDefaults(AudioLineRevenueAction(context, 0), ErrorCallback(7))
            }
            else -> {
                val data = mutableListOf<String>()
                data.add(context.getString(R.string.report_button))
                // Shows a single report entry, and the choice is handled by DispatchListener (the
                // voice call's report).
                showBottomList(context, data.toTypedArray(), DispatchListener(context, 9))
            }
        }
        return Unit
    }
}
