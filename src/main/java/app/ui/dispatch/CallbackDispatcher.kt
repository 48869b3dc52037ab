/*
 * Routes one argument to one of many screen actions, picked by the integer kind fixed when the
 * object is built. Each branch casts target to the type that kind expects and, where used, casts
 * p1 to that kind's payload type, so a wrong pairing throws ClassCastException only when invoked.
 * Every branch returns Unit, so callers get no data back. Some branches change shared state, such
 * as the sync task collection on ObriNexManager or the room config on CylaRaCenter, while others
 * start activities, update adapters or dismiss views.
 */
package app.ui.dispatch

import android.content.Intent
import android.view.View
import android.widget.FrameLayout

import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle

import app.chat.ui.ChatViewTaskRunner

import app.sessionui.ItemWrapper
import app.sessionui.CylaRaDataItem
import app.sessionui.CylaRaProfileItem
import app.sessionui.StringItem

import com.aliyun.identity.platform.api.IdentityPlatform

import app.callbacks2.CheckShowParams

import app.mine.MineEntrance
import app.mine.RoomFragmentActionHandler

import app.stats.StatsReporter


import ui.util2.removeFromParent

import app.queue.EventHandler

import os.android.im.ObriNexManager
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.activity.CylaRaEditAnnouncementActivity
import os.social.android.cylara.activity.CylaRaEditNameActivity
import os.social.android.cylara.activity.CylaRaPunishListActivity
import os.social.android.cylara.activity.CylaRaSearchActivity
import os.social.android.cylara.data.CylaRaStartParam
import os.social.android.cylara.domain.CylaRaLauncher
import os.social.android.cylara.viewmodel.CylaRaSettingViewModel
import os.social.android.browser.BrowserActivity
import os.social.android.chat.view.ChatTitleBar
import os.social.android.chat.view.LiveFloatView
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.ActivityCylaRaEditAnnouncementBinding
import os.social.android.databinding.ActivityCylaRaPunishListBinding
import os.social.android.databinding.DialogHalfSessionFragmentBinding
import os.social.android.databinding.FragmentHomeBinding
import os.social.android.databinding.LayoutGiftContinueViewBinding
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.main.fragment.CylaRaFollowingFragment
import os.social.android.main.fragment.CylaRaFragment
import os.social.android.main.fragment.RoomFragment
import os.social.android.main.utils.AppPushPermissionManager
import os.social.android.message.fragment.HalfSessionSheetFragment
import os.social.android.message.fragment.SessionFragment
import os.social.android.quick_reply.tool.MessageScrollManager
import os.social.android.quick_reply.tool.QuickReplyView
import os.social.android.request.data.cylara.CylaRaConfig
import os.social.android.request.data.cylara.CylaRaList
import os.social.android.request.data.finance.RechargeInfo
import os.social.android.request.data.user.CertificationInfo
import os.social.android.request.data.user.OutfitList
import os.social.android.request.data.user.UserInfo
import os.social.android.rtc.CylaRaCenter
import os.social.android.setting.activity.SettingAboutActivity
import os.social.android.setting.activity.SettingBlackListActivity
import os.social.android.setting.activity.SettingIdentityActivity
import os.social.android.setting.activity.SettingIdentityResultActivity
import os.social.android.setting.activity.SettingNoticeActivity
import os.social.android.setting.fragment.AvatarFrameFragment
import os.social.android.setting.fragment.ChatBubbleFragment
import os.social.android.task.combo_gift.GiftContinueSendView
import os.social.android.utils.ToastUtils
import os.social.android.widget.xpop.HangUpCallDialog
import os.social.android.widget.xpop.ImageSelectorPopupView

import app.webbridge.H5Urls

import app.log.AppLog


/**
 * Both target and kind are set once and never changed, so each instance always runs the same
 * branch; only p1 differs between calls.
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) : (Any?) -> Any? {

    // Removes the floating container from the audio room screen.
    constructor(activity: CylaRaActivity, frameLayout: FrameLayout) : this(frameLayout, 9)

    /**
     * Every branch depends on casts of target and p1, and these suppressions silence the warnings
     * the casts raise.
     */
    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "USELESS_CAST", "UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Passes the clicked view to the title bar's end icon listener; if no listener is set, the
        // safe call makes this do nothing.
        1 -> {
            (target as ChatTitleBar).endIconClickListener?.onClick(p1 as View)
            Unit
        }
        2 -> {
            val floatView = target as LiveFloatView
            // The created flag makes the destroy event fire at most once; clearing it means a
            // second call skips straight to launching the room.
            if (floatView.created) {
                floatView.created = false
                floatView.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            }
            // The room is opened with the float view's own roomID, and the from value tags the
            // launch as coming from this view.
            val param = CylaRaStartParam(floatView.context, floatView.roomID, from = "chat_live_float_view")
            CylaRaLauncher.launchRoom(param, null)
            floatView.hide()
            Unit
        }
        3 -> {
            // Target is the session id and p1 the finished task. The task is removed before
            // logging, so the logged size counts the tasks still pending: with three tasks queued
            // and one finishing, the log shows 2.
            val task = p1 as ObriNexManager.GroupMessageSyncTask
            val tasks = ObriNexManager.syncTasks
            tasks.remove(task)
            AppLog.info(
                "group_msg_sync",
                "history sync finished -> sessionId: " + (target as String) + ", range: " + task.range +
                    ", task size: " + tasks.size
            )
            Unit
        }
        // Runs the task runner with no argument; p1 is ignored.
        4 -> {
            (target as ChatViewTaskRunner).invoke()
            Unit
        }
        5 -> {
            // Opens the about page in the in-app browser, using the URL from H5Urls.
            BrowserActivity.openDefault((target as SettingAboutActivity).activity, H5Urls.aboutPage)
            Unit
        }
        6 -> {
            // p1 is the id of the user just taken off the blacklist. The first row with that id is
            // removed from the adapter's own data in place, then the list and empty view are
            // refreshed and a success toast is shown.
            val userId = p1 as String
            val activity = target as SettingBlackListActivity
            val users = activity.adapter.data as List<UserInfo>
            val user = users.firstOrNull { it.userId == userId }
            (users as MutableCollection<UserInfo?>).remove(user)
            activity.adapter.notifyDataSetChanged()
            activity.updateEmptyView()
            ToastUtils.show(activity.getString(R.string.my_out_blacklist_success))
            Unit
        }
        7 -> {
            // A null result does nothing. A successful result shows the certified state. On
            // failure, an account already labelled as real-certified also shows the certified
            // state; otherwise a non-empty result image URL opens the result screen, and with no
            // image URL face verification starts with the certifyId and a click event is reported.
            val info = p1 as CertificationInfo?
            val activity = target as SettingIdentityActivity
            if (info != null) {
                if (!info.isSuccess()) {
                    val accountInfo = AccountCenter.getAccountInfo()
                    if (accountInfo?.labels?.isRealCertification == true) {
                        activity.showCertifiedState()
                    } else if (info.resultImageUrl.length > 0) {
                        val context = activity.activity
                        val intent = Intent()
                        intent.setClass(context, SettingIdentityResultActivity::class.java)
                        context.startActivity(intent)
                    } else {
                        IdentityPlatform.getInstance()
                            .verify(info.certifyId, null, androidx.media3.exoplayer.analytics.c_2(13, activity, info))
                        // button_name is always sent, and page_name only when the reporter finds a
                        // name for this screen.
                        val params = mutableMapOf("button_name" to "realperson_compare_button")
                        val pageName = StatsReporter.pageNameFor("SettingIdentityActivity")
                        if (pageName != null) {
                            params["page_name"] = pageName
                        }
                        StatsReporter.reportEvent("app_buttonclick", params)
                    }
                } else {
                    activity.showCertifiedState()
                }
            }
            Unit
        }
        8 -> {
            // Channel settings open only while notifications are disabled; when they are already
            // on, the call has no effect.
            if (!AppPushPermissionManager.isNotificationEnabled()) {
                AppPushPermissionManager.openChannelSettings((target as SettingNoticeActivity).activity, "")
            }
            Unit
        }
        9 -> {
            // runCatching keeps any exception thrown while detaching the container from reaching
            // the caller.
            runCatching { (target as FrameLayout).removeFromParent() }
            Unit
        }
        10 -> {
            val activity = target as CylaRaEditAnnouncementActivity
            val text = (activity.binding as ActivityCylaRaEditAnnouncementBinding).etAnnouncement.text
            // Trimming makes whitespace-only input count as empty: "   " trims to length 0, so the
            // toast is shown and no update is sent.
            val announcement = text?.trim()
            if (announcement != null && announcement.length == 0) {
                ToastUtils.show(activity.getString(R.string.room_please_enter_room_annoucement))
            } else {
                // Saves the trimmed text under the "notice" key; room and session ids fall back to
                // empty strings when roomInfo or its profile is null.
                activity.viewModel.updateCylaRaSetting(
                    "notice",
                    announcement.toString(),
                    activity.roomInfo?.profile?.roomId.orEmpty(),
                    activity.roomInfo?.profile?.sessionId.orEmpty()
                )
            }
            Unit
        }
        11 -> {
            // Hands the API state to dispatchStateWithDefaults together with an EventHandler built
            // around the name-editing activity.
            dispatchStateWithDefaults(p1 as ApiState<Any?>, EventHandler(target as CylaRaEditNameActivity, 10))
            Unit
        }
        12 -> {
            // Both the refresh and load-more indicators are stopped, whichever of the two started
            // the load.
            val activity = target as CylaRaPunishListActivity
            (activity.binding as ActivityCylaRaPunishListBinding).punishRefresh.finishRefresh()
            (activity.binding as ActivityCylaRaPunishListBinding).punishRefresh.finishLoadMore()
            Unit
        }
        13 -> {
            val outfitList = p1 as OutfitList?
            val fragment = target as AvatarFrameFragment
            // Picks the first activated frame, and -1 (none active) is turned into null so the
            // fallback below applies. Example: [a, b active, c] selects 1; no active item or a
            // null list selects 0.
            var activeIndex: Int? = outfitList?.list?.indexOfFirst { it.isActivate }
            if (activeIndex != null && activeIndex == -1) {
                activeIndex = null
            }
            // The selected position is set before setList, so the new rows are bound with the
            // selection already in place.
            fragment.outfitAdapter.selectedPosition = activeIndex ?: 0
            val adapter = fragment.outfitAdapter
            adapter.setList(outfitList?.list)
            // The delayed scroll is posted only when the list has rows, using the 20 ms delay to
            // let layout happen first.
            if (!(adapter.data as Collection<*>).isEmpty()) {
                val position = adapter.selectedPosition
                // Scroll to the active frame once the list has been laid out.
                fragment.dataBinding.frameList
                    .postDelayed(androidx.core.content.res.DeferredRetryOrScroll(position, fragment, 2), 20L)
            }
            // Loading is hidden on every path, including an empty or null list.
            fragment.hideLoading()
            Unit
        }
        14 -> {
            (target as ChatBubbleFragment).hideLoading()
            Unit
        }
        15 -> {
            (target as CheckShowParams).invoke(p1 as RechargeInfo)
            Unit
        }
        16 -> {
            val roomData = p1 as CylaRaList
            val fragment = target as CylaRaFollowingFragment
            fragment.dataBindingOrNull?.srlRoom?.finishRefresh()
            fragment.dataBindingOrNull?.srlRoom?.finishLoadMore()
            val roomList = fragment.roomList
            val adapter = fragment.adapter
            // Page index 0 means a fresh first page: the break header flag is reset and both the
            // room list and adapter rows are replaced. Later pages append to what is already
            // shown.
            if (fragment.pageIndex == 0) {
                fragment.hasBreakHeader = false
                roomList.clear()
                roomList.addAll(roomData.list)
                val items = ArrayList<ItemWrapper<*>>()
                roomData.list.forEachIndexed { index, profile ->
                    if (index == 0 && profile.roomStatus == 1) {
                        items.add(StringItem(fragment.getString(R.string.playing)))
                    } else if (profile.roomStatus != 1 && !fragment.hasBreakHeader) {
                        items.add(StringItem(fragment.getString(R.string.in_a_break)))
                        fragment.hasBreakHeader = true
                    }
                    if (profile.roomStatus == 1) {
                        items.add(CylaRaDataItem(profile))
                    } else {
                        items.add(CylaRaProfileItem(profile))
                    }
                }
                adapter.setList(items)
            } else {
                val items = ArrayList<Any>()
                for (profile in roomData.list) {
                    // Skip rooms that are already in the list.
                    if (roomList.any { it.roomId == profile.roomId }) {
                        continue
                    }
                    roomList.add(profile)
                    // hasBreakHeader persists across pages, so the "in a break" header is added at
                    // most once until a first-page load resets it.
                    if (profile.roomStatus != 1 && !fragment.hasBreakHeader) {
                        items.add(StringItem(fragment.getString(R.string.in_a_break)))
                        fragment.hasBreakHeader = true
                    }
                    if (profile.roomStatus == 1) {
                        items.add(CylaRaDataItem(profile))
                        continue
                    }
                    items.add(CylaRaProfileItem(profile))
                }
                // The adapter is touched only when the page added at least one new room.
                if (items.isNotEmpty()) {
                    adapter.addData(items)
                }
            }
            // The next page index comes from the response, not from a local counter.
            fragment.pageIndex = roomData.index
            val context = fragment.context
            if (context != null) {
                // A new empty view is built and set on every response while the fragment has a
                // context.
                val emptyView = EmptyListView(context)
                emptyView.setEmptyImage(R.drawable.empty_ic_home_list)
                emptyView.setEmptyText(fragment.getString(R.string.landing_non))
                adapter.setEmptyView(emptyView)
            }
            Unit
        }
        17 -> {
            // Appends every room as a live-room item with no headers or duplicate check, and stops
            // only the load-more indicator.
            val roomData = p1 as CylaRaList
            val fragment = target as CylaRaFragment
            fragment.dataBindingOrNull?.srlRoom?.finishLoadMore()
            val items = ArrayList(roomData.list.map { CylaRaDataItem(it) })
            fragment.adapter.addData(items)
            fragment.pageIndex = roomData.index
            Unit
        }
        18 -> {
            // Only the top padding changes, set to the status bar inset; the other sides stay as
            // they were. A 24 px status bar inset gives 24 px top padding.
            val insets = p1 as WindowInsetsCompat
            val appBar = (target as FragmentHomeBinding).appBar
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            appBar.setPadding(appBar.paddingLeft, top, appBar.paddingRight, appBar.paddingBottom)
            Unit
        }
        // Runs the entrance's stored action; p1 is ignored.
        19 -> {
            (target as MineEntrance).action.invoke()
            Unit
        }
        20 -> {
            // A null context means the fragment is not attached, and then the search screen is not
            // opened.
            val context = (target as RoomFragment).context
            if (context != null) {
                val intent = Intent()
                intent.setClass(context, CylaRaSearchActivity::class.java)
                context.startActivity(intent)
            }
            Unit
        }
        // Scrolls the message list to its bottom; p1 is ignored.
        21 -> {
            (target as MessageScrollManager).scrollToBottom()
            Unit
        }
        // Dismisses the hang-up dialog.
        23 -> {
            (target as HangUpCallDialog).dismiss()
            Unit
        }
        // Dismisses the image selector popup.
        24 -> {
            (target as ImageSelectorPopupView).dismiss()
            Unit
        }
        26 -> {
            // The config is stored on CylaRaCenter before the handler runs, so code reading
            // roomConfig during that call sees the new value.
            val config = p1 as CylaRaConfig
            CylaRaCenter.roomConfig = config
            (target as RoomFragmentActionHandler).invoke(config)
            Unit
        }
        27 -> {
            // p1 is the sheet's view binding, and its title text comes from the fragment's config.
            val binding = p1 as DialogHalfSessionFragmentBinding
            binding.titleText.text = (target as HalfSessionSheetFragment).getConfig().title
            Unit
        }
        else -> {
            // This branch handles every kind not listed above. Room ids are read from
            // CylaRaCenter.roomInfo, not from the target.
            val password = p1 as String
            (target as CylaRaSettingViewModel).updateRoomSetting(
                "password",
                password,
                CylaRaCenter.roomInfo.profile.roomId,
                CylaRaCenter.roomInfo.profile.sessionId
            )
            // The new password is sent under the "password" key for the room that CylaRaCenter
            // currently holds.
            Unit
        }
    }
}
