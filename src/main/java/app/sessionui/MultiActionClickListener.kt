/*
 * Dispatches clicks through one listener, chosen by the integer kind, for: a browser context menu,
 * quick reply tabs, adapter child clicks, moments media and a profile voice button. target and
 * data are cast per branch, so each kind must be created with matching types. The private
 * onTabSelected2 is reached only from kind 2. After the adapter marks the tab selected, it moves
 * the session fragment's ViewPager to that tab and reports a button-click stats event for tab ids
 * 0, 1 and 2. Kinds other than 0 to 5 toggle voice playback on the profile screen.
 */
package app.sessionui

import android.content.ClipData
import android.content.ClipboardManager
import android.os.SystemClock
import android.util.Log
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import app.browser.bridge.BrowserEngine
import app.devtools.BrowserContextMenu
import app.chat.QuickReplyTabItem
import app.callback.LanguageDetector
import app.device.ToastHelper
import app.log.AppLog
import app.stats.StatsReporter
import os.social.android.utils.StringUtils
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.base.ProviderMultiAdapterHelper
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.android.web.R
import os.social.android.databinding.ActivityProfileBinding
import os.social.android.databinding.CylaRaRankItemBinding
import os.social.android.moments.bean.MomentsMediaItemBean
import os.social.android.moments.list.ImageItemViewHolder
import os.social.android.profile.activity.ProfileActivity
import os.social.android.quick_reply.tab.QuickReplyTabItemAdapter
import os.social.android.quick_reply.tab.SessionTabFragmentHolder
import os.social.android.request.data.cylara.RoomRankMemberInfo
import os.social.android.utils.MediaManager

// Shared click handler; kind selects the action, target and data are its inputs.
class MultiActionClickListener(
    val kind: Int,
    val target: Any,
    val data: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val info = target as RoomRankMemberInfo
                val userId = info.userId ?: return
                val t = data as CylaRaRankItemBinding
                ProfileActivity.launchWithSource(t.getRoot().context, userId, "")
            }

            1 -> {
                val menuDialog = target as BrowserContextMenu
                // The menu is dismissed before any check, so every item click closes it even when
                // no action follows.
                menuDialog.dismiss()
                val browserView = menuDialog.browserView ?: return
                val item = data as BrowserContextMenu.MenuItem
                Log.d("OSWeb.OSBrowserView", "onMenuItemClick item:$item")
                val hitResult = item.data
                // Returns unless LanguageDetector.isNotNull accepts the hit result; the !! on the
                // next line depends on this check.
                if (!LanguageDetector.isNotNull(hitResult)) return
                val url = hitResult!!.extra
                // Both actions need a non-blank extra. For the copy items it is the text placed on
                // the clipboard.
                if (url == null || StringUtils.isBlank(url)) return
                // Item ids other than these three only dismiss the menu.
                when (item.id) {
                    "menu:freeCopy" -> if (browserView.lastMotionEvent != null) {
                        // Replays the last touch position as a touchscreen ACTION_DOWN on the engine view
                        val downTime = SystemClock.uptimeMillis()
                        val eventTime = SystemClock.uptimeMillis()
                        val x = browserView.lastMotionEvent!!.x
                        val event = MotionEvent.obtain(
                            downTime,
                            eventTime,
                            MotionEvent.ACTION_DOWN,
                            x,
                            browserView.lastMotionEvent!!.y,
                            0
                        )
                        event.source = InputDevice.SOURCE_TOUCHSCREEN
                        // Both calls cast the web view to BrowserEngine. A FreeCopyTouchUp
                        // runnable is then posted on the same view 700 ms after the down event is
                        // dispatched.
                        val engineView = browserView.webView
                        (engineView as BrowserEngine).getView().dispatchTouchEvent(event)
                        (engineView as BrowserEngine).getView()
                            .postDelayed(androidx.core.widget.FreeCopyTouchUp(browserView, 12), 700L)
                    }

                    "menu:copyLinkUrl", "menu:copyImageUrl" -> {
                        val context = browserView.context
                        // The clipboard service is looked up by its string name through the
                        // application context.
                        val manager = context.applicationContext.getSystemService("clipboard") as ClipboardManager
                        try {
                            // A SecurityException from the clipboard is only printed, and the
                            // copy-complete toast below is shown either way.
                            manager.setPrimaryClip(ClipData.newPlainText("", url))
                        } catch (e: SecurityException) {
                            e.printStackTrace()
                        }
                        ToastHelper.showToast(browserView.context, browserView.context.getString(R.string.copy_complete))
                    }
                }
            }

            2 -> {
                val adapter = target as QuickReplyTabItemAdapter
                val topId = data as QuickReplyTabItem
                // Selection is updated in the adapter before the tab listener runs. With no
                // listener, only the adapter changes.
                adapter.selectItem(topId)
                adapter.tabListener?.let { m -> onTabSelected2(m, topId) }
            }

            3 -> {
                val position: Int = (target as BaseViewHolder).getBindingAdapterPosition()
                if (position == -1) return
                val helper = data as CommonAdapterHelper<*, *>
                checkNotNull(v)
                // Child-click counterpart of ListClickListener kind 5. It passes the helper, the
                // clicked view and the live position, and does nothing when no child listener is
                // set.
                val listener = helper.onItemChildClickListener
                if (listener != null) {
                    listener.onItemChildClick(helper, v, position)
                }
            }

            4 -> {
                val holder = target as BaseViewHolder
                val position: Int = holder.getBindingAdapterPosition()
                if (position == -1) return
                val helper = data as ProviderMultiAdapterHelper<*>
                val provider = helper.providers.value.get(holder.getItemViewType())
                checkNotNull(v)
                helper.data[position]
                checkNotNull(provider)
            }

            5 -> {
                val bean = target as MomentsMediaItemBean
                // Only items whose localType is 0 react, and items without a parent are ignored.
                // Unlike ListClickListener kind 7, the media bean itself is passed along with its
                // parent.
                if (bean.localType != 0) return
                val parent = bean.parent ?: return
                val listItem = data as ImageItemViewHolder
                val listener = listItem.listener ?: return
                checkNotNull(v)
                listener.onMediaClicked(v, parent, bean)
            }

            else -> {
                val t = target as ActivityProfileBinding
                // The selected flag is flipped first and then read back, so it holds the new
                // state. Selected means start playback; unselected means stop.
                t.voicePlayIconIv.isSelected = !t.voicePlayIconIv.isSelected
                val activity = data as ProfileActivity
                if (!t.voicePlayIconIv.isSelected) {
                    // Stopping removes pending what=0 messages from the activity's voice handler,
                    // stops and rewinds shared media, and resets the Lottie animation to its first
                    // frame.
                    activity.voiceHandler.removeMessages(0)
                    MediaManager.stopAndRewind()
                    t.voiceSignatureLottieView.cancelAnimation(); t.voiceSignatureLottieView.progress = 0f
                } else {
                    activity.toggleVoicePlay()
                }
            }

        }
    }

    /**
     * When the fragment's pager adapter is null, nothing happens: the pager does not move and no
     * stats event is sent.
     */
    private fun onTabSelected2(holder: SessionTabFragmentHolder, t: QuickReplyTabItem) {
        val id = t.id
        AppLog.info("tag_session_tab", "Tab clicked: $t")
        val fragment = holder.fragment
        val pagerAdapter = fragment.pagerAdapter ?: return

        val position = try {
            val items = pagerAdapter.items
            // Tab ids are matched against the pager items rather than used as indices. For
            // example, items with ids [2, 0, 1] put id 0 at position 1.
            val foundPosition = items.indexOfFirst { it.id == id }
            when {
                foundPosition == -1 -> {
                    AppLog.warn("tag_session_tab", "Tab id not found: $id, fallback to position 0")
                    0
                }

                foundPosition >= items.size -> {
                    AppLog.warn("tag_session_tab", "Invalid position $foundPosition for id: $id, fallback to position 0")
                    0
                }

                else -> foundPosition
            }
        } catch (e: Exception) {
            // Any exception while reading the items falls back to position 0, the same as a
            // missing id.
            AppLog.error("tag_session_tab", "Error finding position for id: $id ${e.message}")
            0
        }

        // Scrolls with animation. If the fragment has no binding, the pager is not moved, but the
        // stats event below is still reported.
        fragment.dataBindingOrNull?.viewPager?.setCurrentItem(position, true)

        runCatching {
            // Only ids 0, 1 and 2 map to a button name. Any other id yields null, and the return
            // below exits onTabSelected2 itself, because runCatching is inline.
            val stateTag = when (id) {
                0 -> "message_list_1"
                1 -> "message_list_2"
                2 -> "message_list_3"
                else -> null
            }

            // 检查stateTag是否为空
            if (stateTag.isNullOrEmpty()) {
                return
            }

            // page_name is added only when StatsReporter maps the fragment name to a page.
            // button_name is always present.
            val data = mutableMapOf<String, String>().apply {
                put("button_name", stateTag)
                StatsReporter.pageNameFor("SessionTabFragment")?.let { page ->
                    put("page_name", page)
                }
            }
            StatsReporter.reportEvent("app_buttonclick", data)
        }.onFailure {
            it.printStackTrace()
        }
    }
}
