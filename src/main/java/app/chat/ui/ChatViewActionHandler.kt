/*
 * Handles single-value ChatView events by casting the value to the type the chosen kind expects,
 * so each kind must be paired with the matching value type or the cast throws. Kinds 0 and 1
 * respond to taps on the gift button and an avatar: they do the UI work first and then send an
 * app_buttonclick event through StatsReporter. Kind 2 passes a paging ApiState to dispatchState
 * with a new kind-4 handler, which routes messages to onMessagesUpdated. Kinds 3 to 6 and the
 * fallback call ChatView directly and return its result, while the other kinds return Unit.
 */
package app.chat.ui

import android.view.View
import androidx.activity.result.ActivityResult
import os.android.im.bean.OSIMSession
import os.social.android.account.AccountCenter
import os.social.android.chat.view.ChatView
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState
import os.social.android.giftknapsack.view.ChatGiftDialog
import os.social.android.profile.activity.ProfileActivity
import os.social.android.request.data.line.FreeCallCardData
import os.social.android.request.data.user.AccountProfile
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.hideImeForEditText
import app.stats.StatsReporter

/** One-argument ChatView callbacks; [kind] selects which one runs. */
class ChatViewActionHandler(private val chatView: ChatView, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val it = value as View
                // The keyboard is hidden only when a host exists, because its window is needed,
                // but the quick reply panel is hidden either way.
                chatView.host?.let {
                    chatView.binding.inputEditText.hideImeForEditText(it.window)
                }
                chatView.binding.quickReplyView.hide()
                chatView.host?.hostActivity?.let {
                    // The avatar is null when the adapter or its current user is missing.
                    ChatGiftDialog.show(it.supportFragmentManager, chatView.toUserId, avatar = chatView.binding.adapter?.currentUser?.avatar, listener = HalfDialogListener(chatView))
                }
                val pageName = chatView.host?.hostActivity?.let { activity -> StatsReporter.pageNameFor(activity.javaClass.simpleName) }
                // With no host activity, pageName stays null and the event carries only
                // button_name, for example {button_name=click_gift_panel_button}.
                StatsReporter.reportEvent("app_buttonclick", mutableMapOf("button_name" to "click_gift_panel_button").apply { pageName?.let { put("page_name", it) } })
                Unit
            }
            1 -> {
                val info = value as UserInfo
                // The profile opens only when isNeedHideInput is false for the chat partner, but
                // the click is reported in both cases.
                if (!UserInfo.isNeedHideInput(chatView.toUserId)) {
                    chatView.host?.hostActivity?.let { ProfileActivity.launchWithSource(it, info.userId, "") }
                }
                val userId = info.userId
                // Own avatar and the other party's avatar are reported under different button names
                if (AccountCenter.userId == userId) {
                    val pageName = chatView.host?.hostActivity?.let { activity -> StatsReporter.pageNameFor(activity.javaClass.simpleName) }
                    StatsReporter.reportEvent("app_buttonclick", mutableMapOf("button_name" to "owner_avatar_button").apply { pageName?.let { put("page_name", it) } })
                } else {
                    val pageName = chatView.host?.hostActivity?.let { activity -> StatsReporter.pageNameFor(activity.javaClass.simpleName) }
                    StatsReporter.reportEvent("app_buttonclick", mutableMapOf("button_name" to "party_avatar_button").apply { pageName?.let { put("page_name", it) } })
                }
                Unit
            }
            2 -> {
                val moreState = value as ApiState<*>
                // Unlike the kind-4 call in ChatViewClickListener, only one callback is passed
                // here, and the refresh layout is finished after dispatch whatever the state is.
                dispatchState<Any?>(moreState, { ChatViewActionHandler(chatView, 4)(it) })
                chatView.binding.refreshLayout.finishRefresh()
                Unit
            }
            3 -> chatView.bindSession(value as OSIMSession)
            4 -> chatView.onMessagesUpdated(value as List<*>)
            5 -> chatView.applyFreeCallCard(value as FreeCallCardData)
            6 -> chatView.onPaymentResult(value as ActivityResult)
            7 -> {
                val profile = value as AccountProfile
                chatView.pendantView?.userAvatar = profile.profile.avatar.url
                // Distance is stored on the adapter before the row is notified, so the rebind
                // triggered below reads the new value.
                chatView.binding.adapter?.distance = profile.distance
                val p = chatView.binding.adapter
                if (p != null) {
                    // Refresh only the distance row (item type 14)
                    val index = p.data.indexOfFirst { it.itemType == 14 }
                    // indexOfFirst returns -1 when no row has type 14, and then nothing is
                    // notified; the DISTANCE_STATUS payload marks the change for that single row.
                    if (index >= 0) p.notifyItemChanged(index, "DISTANCE_STATUS")
                }
                Unit
            }
            else -> chatView.onSendClick(value as View)
        }
    }
}
