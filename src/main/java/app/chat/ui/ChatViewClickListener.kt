/*
 * Handles a second set of ChatView events, with each kind casting its value to a View,
 * RichText.Label, ApiState, DeepChatProgressData, ApiException or Boolean before acting. Image and
 * voice-call taps run the ChatView action first and then report an app_buttonclick event, which
 * includes the page name only when a host activity is known. Kind 4 splits an ApiState between
 * ChatViewActionHandler kind 5, which applies a free call card, and kind 6 here, which hides the
 * free text.
 */
package app.chat.ui

import android.view.View
import app.logging2.AppLog
import os.social.android.chat.deep_chat.DeepChatProgressData
import os.social.android.chat.view.ChatView
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState
import os.social.android.request.data.RichText
import os.social.android.request.error.ApiException
import app.stats.StatsReporter

/** One-argument ChatView callbacks; [kind] selects which one runs. */
class ChatViewClickListener(private val chatView: ChatView, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val it = value as View
                chatView.onSendImageClick()
                val pageName = chatView.host?.hostActivity?.let { activity -> StatsReporter.pageNameFor(activity.javaClass.simpleName) }
                StatsReporter.reportEvent("app_buttonclick", mutableMapOf("button_name" to "send_image_button").apply { pageName?.let { put("page_name", it) } })
                Unit
            }
            1 -> {
                val it = value as View
                chatView.startVoiceCall("1")
                val pageName = chatView.host?.hostActivity?.let { activity -> StatsReporter.pageNameFor(activity.javaClass.simpleName) }
                StatsReporter.reportEvent("app_buttonclick", mutableMapOf("button_name" to "star_voicecall_button").apply { pageName?.let { put("page_name", it) } })
                Unit
            }
            2 -> {
                val it = value as View
                chatView.binding.quickReplyView.hide()
                Unit
            }
            3 -> chatView.onLabelClick(value as RichText.Label)
            4 -> {
                val state = value as ApiState<*>
                // Success goes to ChatViewActionHandler, an ApiException to the kind-6 callback here
                dispatchState<Any?>(state, { ChatViewActionHandler(chatView, 5)(it) }, { ChatViewClickListener(chatView, 6)(it) })
                Unit
            }
            5 -> {
                val progress = value as DeepChatProgressData
                // The log message is built only when AppLog.enabled is true, so the progress
                // object is not turned into a string otherwise.
                if (AppLog.enabled) AppLog.d("deep chat request result $progress")
                chatView.binding.deepChatProgress.updateData(progress)
                Unit
            }
            6 -> {
                val e = value as ApiException
                // Any ApiException only hides the free text view, and the error itself is not
                // shown to the user.
                chatView.binding.freeText.visibility = View.GONE
                Unit
            }
            7 -> {
                val show = value as Boolean
                // A false value leaves the pendant as it is, since nothing here hides it; the
                // fallback below does the same for every other kind number.
                if (show) chatView.showFirstRechargePendant()
                Unit
            }
            else -> {
                val show = value as Boolean
                if (show) {
                    chatView.showFirstRechargePendant()
                }
                Unit
            }
        }
    }
}
