/*
 * Runs one of nine chat-screen actions against the ChatView it holds, picked by an index fixed at
 * construction. Each action takes one argument whose type depends on the index. The actions attach
 * a banner pendant into the pendant chain and lift it above the bottom bar, start voice or video
 * calls, show quick replies with click reporting, route API states to handlers, and refresh or
 * update the live float. Indices 4 and 5 feed ApiState values into dispatchState, and index 5
 * reuses index 6 of this class as its second handler.
 */
package app.chat.ui

import android.util.SparseArray
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.stats.StatsReporter
import kotlin.math.max
import os.social.android.chat.view.ChatView
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchState
import os.social.android.finance.view.BannerPendantView
import os.social.android.quick_reply.tool.MessageScrollManager
import os.social.android.request.data.user.AccountProfile
import os.social.android.utils.DisplayUtils
import os.social.android.utils.hideImeForEditText
import pendant.AbstractPendant
import pendant.Pendant
import pendant.PendantManager

// Shared one-argument lambda; the index selects which block runs on the chat view.
class ChatViewCallback(
    val chatView: ChatView,
    val index: Int,
) : (Any?) -> Any? {
    /**
     * p1 must match the cast in the chosen branch. Only indices 0 and 3 accept null, and any index
     * other than 0 to 7 treats p1 as an AccountProfile.
     */
    override fun invoke(p1: Any?): Any? = when (index) {
        0 -> {
            val view = p1 as BannerPendantView?
            chatView.pendantView = view
            // A null view still clears pendantView but links nothing.
            val pendant: AbstractPendant? = view?.pendant
            val manager: PendantManager = chatView.scrollHelper
            if (pendant != null) {
                pendant.group = manager
                // Slot 1 sits between the top (0) and bottom (2) pendants
                val pendants: SparseArray<Pendant> = manager.pendants
                // put replaces any pendant already in slot 1. The new one is then linked both ways
                // to whichever neighbours exist.
                pendants.put(1, pendant)
                val top: Pendant? = pendants.get(0)
                val bottom: Pendant? = pendants.get(2)
                if (top != null) {
                    top.linkNext(pendant)
                    pendant.linkPrevious(top)
                }
                if (bottom != null) {
                    pendant.linkNext(bottom)
                    bottom.linkPrevious(pendant)
                }
            }
            val scrollManager: MessageScrollManager? = chatView.messageScrollManager
            if (scrollManager != null) {
                val bottomBar = scrollManager.bottomBar
                // The offset is applied only while the bottom bar is visible. Otherwise the
                // pendant offset is left unchanged.
                if (bottomBar != null && bottomBar.visibility == View.VISIBLE) {
                    val current = chatView.messageScrollManager!!
                    var offset = 0
                    val currentBar = current.bottomBar
                    if (currentBar != null && currentBar.visibility == View.VISIBLE) {
                        offset = current.bottomBar?.height ?: 0
                        // A zero height falls back to 42 dp, and otherwise the larger of the
                        // height and 42 dp is used, so the lift is at least 42 dp. For example, if
                        // 42 dp is 126 px and the bar is 100 px high, offset is 126 and setOffset
                        // gets -126f.
                        offset = if (offset == 0) {
                            DisplayUtils.dpToPx(42f)
                        } else {
                            max(current.bottomBar!!.height, DisplayUtils.dpToPx(42f))
                        }
                    }
                    // Lift the pendants above the visible bottom bar
                    manager.setOffset(-offset * 1.0f)
                }
            }
            Unit
        }
        1 -> {
            // The free card check runs after the call starts. The click event gets page_name only
            // when a host activity exists and pageNameFor maps its class name.
            chatView.startVideoCall("1")
            chatView.freeCardFeature.considerHideFreeCard(chatView.sessionId)
            val props = mutableMapOf<String, String>().apply {
                put("button_name", "star_videochat_button")
                val activity: FragmentActivity? = chatView.host?.hostActivity
                if (activity != null) {
                    StatsReporter.pageNameFor(activity.javaClass.simpleName)?.let { put("page_name", it) }
                }
            }
            StatsReporter.reportEvent("app_buttonclick", props)
            Unit
        }
        2 -> {
            val host = chatView.host
            if (host != null) {
                // The keyboard is hidden only when a host exists, but quick replies are shown
                // either way.
                chatView.binding.inputEditText.hideImeForEditText(host.window)
            }
            chatView.binding.quickReplyView.show()
            val props = mutableMapOf<String, String>().apply {
                put("button_name", "quick_reply_button")
                // page_name here comes from the fixed ChatActivity name, not from the host's
                // class.
                StatsReporter.pageNameFor("ChatActivity")?.let { put("page_name", it) }
            }
            StatsReporter.reportEvent("app_buttonclick", props)
            Unit
        }
        3 -> {
            // Integer division groups types by thousands: 115000 to 115999 start a voice call,
            // 116000 to 116999 start a video call, and null or any other value does nothing. For
            // example, 115042 / 1000 = 115.
            val type = p1 as Int?
            if (type != null && type / 1000 == 115) {
                chatView.startVoiceCall("6")
            } else if (type != null && type / 1000 == 116) {
                chatView.startVideoCall("6")
            }
            Unit
        }
        4 -> {
            // The handler given to dispatchState forwards its value to a new ChatViewActionHandler
            // with index 3.
            dispatchState<Any?>((p1 as ApiState<*>), { ChatViewActionHandler(chatView, 3)(it) })
            Unit
        }
        5 -> {
            // Works like index 4 but adds a second handler, which is index 6 of this class and
            // clears the deep chat progress.
            dispatchState<Any?>((p1 as ApiState<*>), { ChatViewClickListener(chatView, 5)(it) }, { ChatViewCallback(chatView, 6)(it) })
            Unit
        }
        6 -> {
            chatView.binding.deepChatProgress.updateData(null)
            Unit
        }
        // Returns whatever onRefreshClick returns rather than Unit.
        7 -> chatView.onRefreshClick(p1 as View)
        else -> {
            chatView.updateLiveFloat(p1 as AccountProfile)
            Unit
        }
    }
}
