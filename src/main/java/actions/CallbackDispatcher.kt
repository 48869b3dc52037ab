/*
 * Acts as one callback object for many screens: it is built with a receiver and a case index, and
 * when invoked with a single argument it casts both to the types that index expects and runs that
 * screen's action. The cases cover gift top-up, paging of room member lists, PK and red-packet
 * dialogs, family screens, moments, the nearby user list, the video feed, the visitor list,
 * status-bar inset sizing and several room dialogs. The dispatcher holds no state beyond its two
 * constructor values. Every piece of state it reads or changes lives on the receiver or in the
 * singletons it calls.
 */
package actions

import os.social.android.utils.showBottomList
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import app.cylara.ui.CylaRaMemberItem
import app.mine.MultiListener
import app.log.AppLog

import app.moments.action.MomentDeleteCallback
import app.moments.action.MomentUserActionCallback
import app.moments.click.ActivityCallback
import app.moments.click.FollowCallback
import app.stats.StatsReporter
import util.ContextUtils
import app.visitor.list.VisitorCardItem
import app.visitor.list.VisitorState
import app.webbridge.H5Urls
import user.item.UserInfoItem
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.cylara.activity.CylaRaEditAnnouncementActivity
import os.social.android.cylara.fragment.CylaRaGiftFragment
import os.social.android.cylara.fragment.CylaRaMemberFragment
import os.social.android.cylara.pk.data.CylaRaPkState
import os.social.android.cylara.pk.data.CylaRaPkTeam
import os.social.android.cylara.pk.data.CylaRaPkTimeConfig
import os.social.android.cylara.pk.ui.CylaRaPkContributorsRankDialog
import os.social.android.cylara.pk.ui.CylaRaPkStartConfigDialog
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse
import os.social.android.cylara.redpacket.data.CylaRaRedPacketResponse
import os.social.android.cylara.redpacket.data.CylaRaRedPacketSendParam
import os.social.android.cylara.redpacket.data.CylaRaRedPacketSendTimeConfig
import os.social.android.cylara.redpacket.domain.CylaRaRedPacketHelper
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketDialog
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketListDialog
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketSendDialog
import os.social.android.cylara.view.CylaRaBackgroundView
import os.social.android.cylara.view.CylaRaGameCenterDialog
import os.social.android.cylara.view.CylaRaMemberMoreDialog
import os.social.android.cylara.view.CylaRaMicInvitationDialog
import os.social.android.cylara.view.CylaRaNoticeDialog
import os.social.android.browser.BrowserDialog
import os.social.android.chat.activity.ChatActivity
import os.social.android.common.view.EmptyListView
import os.social.android.family.activity.FamilyApplySettingActivity
import os.social.android.family.activity.FamilyHallActivity
import os.social.android.family.activity.FamilyTransferActivity
import os.social.android.family.adapter.FamilyMentionAdapter
import os.social.android.family.adapter.FamilyTransferAdapter
import os.social.android.family.data.FamilyApplyMode
import os.social.android.family.data.FamilyMentionItem
import os.social.android.family.data.FamilyTransferItem
import os.social.android.giftknapsack.fragment.BaseGiftFragment
import os.social.android.home.data.FeedVideoInfo
import os.social.android.home.fragment.HomeNearbyFragment
import os.social.android.home.fragment.feeds.VideoFeedsAdapter
import os.social.android.home.fragment.feeds.VideoFeedsFragment
import os.social.android.main.utils.AppLocationManager
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.detail.MomentsDetailActivity
import os.social.android.moments.detail.MomentsDetailAdapter
import os.social.android.moments.list.MomentsListActivity
import os.social.android.moments.notify.MomentsNotifyActivity
import os.social.android.moments.on_main.MomentsFragment
import os.social.android.profile.activity.ProfileActivity
import os.social.android.request.data.cylara.CylaRaMemberList
import os.social.android.request.data.user.UserInfo
import os.social.android.request.data.user.VisitorList
import os.social.android.request.data.user.VisitorTop
import os.social.android.request.error.ApiException
import os.social.android.rtc.LineCenter
import os.social.android.utils.StatusBarUtils
import os.social.android.vip.VisitorListActivity
import os.social.android.vip.VisitorListAdapter
import os.social.android.vip.VisitorViewModel

/**
 * 回调分发器：根据 [caseIndex] 对 [receiver] 执行对应的回调。
 */
class CallbackDispatcher(
    @JvmField val receiver: Any,
    @JvmField val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Dispatches on caseIndex, and each index expects its own receiver type and arg type. A
     * mismatched pair fails with a ClassCastException. Any index not listed, including negatives,
     * falls to the CylaRaNoticeDialog branch. Only index 17 returns a value other than Unit.
     */
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            // The argument is ignored here; the top-up popup is opened through a static helper on
            // the base gift fragment.
            0 -> BaseGiftFragment.showTopUpPopup(receiver as CylaRaGiftFragment)
            1 -> {
                // The argument is one page of room members, and its index field becomes the paging
                // cursor for the next call.
                val memberList = arg as CylaRaMemberList
                val fragment = receiver as CylaRaMemberFragment
                val items = memberList.list.map { member ->
                    CylaRaMemberItem(member).apply {
                        // A fragment list type of 1 gives item type 1, and every other value, such
                        // as 0 or 3, gives item type 2.
                        itemType = if (fragment.listType == 1) 1 else 2
                    }
                }
                // A pageSize of 0 marks the first load, so the adapter contents are replaced; any
                // other value appends. For example, the first call replaces the list and stores
                // index 20, and the next call adds to it.
                if (fragment.pageSize == 0) {
                    fragment.getAdapter().setList(items)
                } else {
                    fragment.getAdapter().addData(items)
                }
                // The cursor is stored only after the adapter has been updated, because the check
                // above reads the value left by the previous call.
                fragment.pageSize = memberList.index
                fragment.updateEmptyState()
            }
            2 -> {
                // Only the room host triggers the listener, but the dialog is dismissed for every
                // user.
                if (CylaRaPkState.isCurrentUserHost()) {
                    (receiver as CylaRaPkContributorsRankDialog).listener?.invoke()
                }
                (receiver as CylaRaPkContributorsRankDialog).dismiss()
            }
            3 -> {
                (receiver as CylaRaPkStartConfigDialog).let { dialog ->
                    dialog.dismiss()
                    // getOrNull returns null for a selected position that is out of range, such as
                    // -1 or past the end, and in that case nothing starts.
                    val timeConfig: CylaRaPkTimeConfig? =
                        dialog.timeAdapter.data.getOrNull(dialog.timeAdapter.selectedPosition)
                    if (timeConfig != null) {
                        val team: CylaRaPkTeam? =
                            dialog.teamAdapter.data.getOrNull(dialog.teamAdapter.selectedPosition)
                        if (team != null) {
                            // The start callback fires only when both a time and a team entry
                            // resolve.
                            dialog.startCallback?.invoke(timeConfig, team)
                        }
                    }
                }
            }
            4 -> {
                // The argument is a Result: success finishes the activity, and failure resets the
                // apply mode instead.
                arg as Result<Any?>
                (receiver as FamilyApplySettingActivity).run {
                    if (arg.isSuccess) {
                        finish()
                    }
                    if (arg.exceptionOrNull() != null) {
                        // On failure the apply mode falls back to the AUTO value.
                        updateApplyMode(FamilyApplyMode.AUTO.value)
                    }
                }
            }
            5 -> (receiver as FamilyHallActivity).finish()
            6 -> {
                arg as FamilyTransferItem
                (receiver as FamilyTransferActivity).run {
                    // A missing member or user id is passed on as an empty string.
                    ProfileActivity.launch(this, arg.member?.userId.orEmpty())
                }
            }
            7 -> {
                (receiver as MomentsDetailActivity).run {
                    // When no moment is loaded, no menu is shown.
                    val momentsBean = momentsBean ?: return@run
                    // On your own moment the menu offers only delete; on anyone else's it offers
                    // follow or unfollow plus report.
                    if (self) {
                        showBottomList(
                            context = this,
                            items = arrayOf(getString(R.string.dynamic_list_delete)),
                            onSelect = MomentDeleteCallback(this, momentsBean),
                            map = mapOf(
                                intArrayOf(0) to
                                    ResourcesCompat.getColor(resources, R.color.Red600, theme),
                            ),
                        )
                    } else {
                        // The label and colour of the first item follow isFollow: a moment not yet
                        // followed shows "follow" in purple, and a followed one shows "unfollow"
                        // in gray.
                        showBottomList(
                            context = this,
                            items = arrayOf(
                                getString(
                                    if (!momentsBean.isFollow) R.string.dynamic_list_follow
                                    else R.string.dynamic_list_unfollow,
                                ),
                                getString(R.string.report_button),
                            ),
                            onSelect = MomentUserActionCallback(this, momentsBean),
                            map = mapOf(
                                intArrayOf(0) to ResourcesCompat.getColor(
                                    resources,
                                    if (!momentsBean.isFollow) R.color.Purple600 else R.color.Gray600,
                                    theme,
                                ),
                            ),
                        )
                    }
                }
            }
            8 -> {
                (receiver as MomentsBean).run {
                    // The receiver is the moment bean, and the context is taken from the clicked
                    // view; a null context ends the block.
                    val context = (arg as View).context ?: return@run
                    val userId = userId
                    // An empty user id skips navigation; otherwise the profile opens with an empty
                    // source string.
                    if (!TextUtils.isEmpty(userId)) {
                        ProfileActivity.launchWithSource(context, userId, "")
                    }
                }
            }
            9 -> {
                arg as FamilyMentionItem
                (receiver as FamilyMentionAdapter).run {
                    // The mentioned item goes to the optional listener; when no listener is set,
                    // nothing happens.
                    mentionListener?.invoke(arg)
                }
            }
            10 -> {
                arg as FamilyTransferItem
                (receiver as FamilyTransferAdapter).run {
                    // The chosen transfer item goes to the optional listener; a null listener
                    // makes this a no-op.
                    transferListener?.invoke(arg)
                }
            }
            11 -> {
                arg as CylaRaRedPacketOpenResponse
                (receiver as CylaRaRedPacketHelper).run {
                    // After a red packet is opened, the packet list is refreshed first and then
                    // the chat item is updated from the open response.
                    refreshRedPacketList()
                    refreshChatItem(arg)
                }
            }
            12 -> {
                receiver as MomentsListActivity
                // If the user has not been greeted yet, a greet request is sent. Its success and
                // error handlers are built as ActivityCallback and FollowCallback, both with index
                // 1. If the user has already been greeted, the chat screen opens instead.
                if (!receiver.accountProfile.profile.greeted) {
                    receiver.accountViewModel.greet(
                        uid = receiver.userId,
                        onGreetSuccess = { ActivityCallback(receiver, 1)(it) },
                        error = { FollowCallback(receiver, 1)(it) },
                    )
                } else {
                    // If no context can be found for the activity, nothing is launched.
                    ContextUtils.findContext(receiver)?.let {
                        val userId = receiver.userId
                        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userId)) {
                            val intent = Intent(it, ChatActivity::class.java).apply {
                                // The chat screen receives the user id and, under "from", the
                                // simple class name of the launching context.
                                putExtra("userid", userId)
                                putExtra("from", it::class.java.simpleName)
                            }
                            it.startActivity(intent)
                        }
                    }
                }
            }
            13 -> {
                arg as WindowInsetsCompat
                // This reads the top inset of the status bars from the insets passed in.
                val statusBarInsetsHeight = arg.getInsets(WindowInsetsCompat.Type.statusBars()).top
                (receiver as View).run {
                    if (statusBarInsetsHeight > 0) {
                        visibility = View.VISIBLE
                        // A positive inset makes the view visible, sets its height to the inset,
                        // and records that height under the activity's class name. For example, an
                        // inset of 72 gives a height of 72, stored under the host activity name.
                        layoutParams.height =
                            arg.getInsets(WindowInsetsCompat.Type.statusBars()).top
                        StatusBarUtils.heightsByActivity[this.context.javaClass.name] =
                            layoutParams.height
                    } else if (layoutParams.height == 0) {
                        visibility = View.GONE
                    }
                }
            }
            14 -> {
                arg as CylaRaRedPacketResponse
                (receiver as CylaRaRedPacketDialog).run {
                    // The dialog opens the red packet carried in the response.
                    viewModel.openRedPacket(arg.redPacket)
                }
            }
            15 -> {
                arg as CylaRaRedPacketResponse
                receiver as CylaRaRedPacketListDialog
                receiver.run {
                    AppLog.info("tag_audio_room_red_packet", "open red packet: $arg")
                    // If the current user has already received this packet, the receive history is
                    // loaded by packet id; otherwise the packet is opened.
                    if (arg.isCurrentUserReceived()) {
                        viewModel.getRedPacketReceiveHistory(arg.redPacket?.id)
                    } else {
                        viewModel.openRedPacket(arg.redPacket)
                    }
                }
            }
            16 -> {
                (receiver as CylaRaRedPacketSendDialog).run {
                    activity?.apply {
                        // The red-packet rule page opens in a browser dialog, with
                        // windowTransparentMode=true added as a query parameter; if there is no
                        // host activity, nothing opens.
                        BrowserDialog.showDialog(
                            fragmentManager = supportFragmentManager,
                            url = Uri.parse(H5Urls.redPacketRuleUrl)
                                .buildUpon()
                                .appendQueryParameter("windowTransparentMode", "true")
                                .build()
                                .toString(),
                        )
                    }
                }
            }
            // This compares the config's time string with the string form of openTime. For
            // example, a time of "60" matches an openTime of 60.
            17 -> return (arg as CylaRaRedPacketSendTimeConfig).time == (receiver as CylaRaRedPacketSendParam).openTime.toString()
            18 -> {
                val homeUserList = arg as List<UserInfo>
                receiver as HomeNearbyFragment
                // An empty list installs an empty view with an image and a text on the adapter; a
                // missing context or binding skips this.
                if (homeUserList.isNullOrEmpty()) {
                    receiver.context?.also { context ->
                        receiver.dataBindingOrNull?.adapter?.apply {
                            val emptyView = EmptyListView(context)
                            emptyView.setEmptyImage(R.drawable.empty_ic_home_list)
                            emptyView.setEmptyText(receiver.getString(R.string.landing_non))
                            setEmptyView(emptyView)
                        }
                    }
                } else {
                    // For a non-empty list, the location permission decides which view shows. With
                    // permission, the list is shown and filled; without it, the location empty
                    // view is shown and the list data is left unchanged.
                    if (AppLocationManager.hasLocationPermission()) {
                        receiver.dataBindingOrNull?.recyclerView?.visibility = View.VISIBLE
                        receiver.dataBindingOrNull?.adapter?.apply {
                            setList(
                                homeUserList.map { UserInfoItem(it) }
                            )
                        }
                        receiver.dataBindingOrNull?.locationEmptyView?.visibility = View.GONE
                    } else {
                        receiver.dataBindingOrNull?.recyclerView?.visibility = View.GONE
                        receiver.dataBindingOrNull?.locationEmptyView?.visibility = View.VISIBLE
                    }
                }
            }
            19 -> {
                // The argument is an adapter position. Passing "payload_play_state" as the payload
                // lets RecyclerView rebind that row with the payload instead of doing a full
                // rebind.
                arg as Int
                (receiver as VideoFeedsAdapter).notifyItemChanged(arg, "payload_play_state")
            }
            20 -> {
                arg as FeedVideoInfo
                (receiver as VideoFeedsFragment).activity?.let { act ->
                    LineCenter.startCall(
                        activity = act,
                        scene = 2,
                        method = 104,
                        femaleUserId = arg.members?.userId ?: "",
                        femaleAvatarUrl = arg.members?.avatar,
                        femaleGems = "10",
                    )
                    // The click event is reported only when the fragment has an activity, after
                    // the call has been started.
                    StatsReporter.reportEvent(
                        eventKey = "videofeed_click",
                        eventValue = mutableMapOf<String, String>().apply {
                            put("female_user_id", arg.members?.userId ?: "")
                        },
                    )
                }
            }
            21 -> {
                (receiver as MomentsFragment).activity?.let { context ->
                    val tab = if (receiver.readPointResult?.type == 1 || receiver.readPointResult?.type == 2) {
                        receiver.readPointResult?.type ?: 1
                    } else {
                        1
                    }
                    val intent = Intent(context, MomentsNotifyActivity::class.java).apply {
                        putExtra("tab", tab)
                        putExtra("from", context::class.java.simpleName)
                    }
                    context.startActivity(intent)
                }
            }
            22 -> {
                arg as VisitorState
                receiver as VisitorListActivity
                // Exceptions in the visitor-state handling are logged rather than rethrown.
                // Because runCatching is inline, the `return Unit` statements inside it return
                // from invoke itself.
                kotlin.runCatching {
                    // The refresh and load-more indicators are finished before any early return,
                    // so they stop even for error or empty results.
                    if (arg.isRefreshing) receiver.binding?.smartRefreshLayout?.finishRefresh()
                    if (arg.isLoadingMore) receiver.binding?.smartRefreshLayout?.finishLoadMore()

                    // An error during a refresh shows the empty view. An error during a load-more
                    // falls through and still reads the visitor list.
                    if (arg.isError && arg.isRefreshing) {
                        receiver.showEmptyView()
                        return Unit
                    }

                    val visitorList = arg.visitorList

                    // On a refresh, an empty or null list shows the empty view. Otherwise the
                    // adapter is reset with the visitors and the today and history counts.
                    if (arg.isRefreshing) {
                        if (visitorList.list.isNullOrEmpty()) {
                            receiver.showEmptyView()
                            return Unit
                        } else {
                            visitorList.list?.let {
                                receiver.adapter?.setVisitors(
                                    visitorList = it,
                                    topVisitorNum = VisitorTop(
                                        visitorList.todayVisitorNum,
                                        visitorList.historyVisitorNum,
                                    ),
                                )
                            }
                        }
                    } else if (arg.isLoadingMore) {
                        // On a load-more, only a non-empty page is appended; a null or empty page
                        // changes nothing.
                        visitorList.list?.let {
                            if (it.isNullOrEmpty()) return Unit
                            receiver.adapter?.addVisitors(it)
                        }
                    }
                }.onFailure {
                    AppLog.errorCause("handle visitor list error ", it)
                }
            }
            23 -> (arg as View).run {
                context ?: return@run
                (receiver as VisitorCardItem).visitorData.userId
            }
            // On an API error, the state is replaced with an empty visitor list flagged as
            // refreshing and errored, and the exception message is kept as errorMsg.
            24 -> (receiver as VisitorViewModel).state.setValue(
                VisitorState(
                    visitorList = VisitorList(),
                    isRefreshing = true,
                    isLoadingMore = false,
                    isError = true,
                    errorMsg = (arg as ApiException).message
                )
            )
            // The argument is the background source string, which is applied as a PAG-type
            // background.
            25 -> (receiver as CylaRaBackgroundView).setBackground(
                type = CylaRaBackgroundView.BackgroundType.PAG,
                source = arg as String
            )
            26 -> (receiver as CylaRaGameCenterDialog).run {
                // The rank page opens only when a room rank URL exists and the dialog's context is
                // a FragmentActivity; the dialog is dismissed either way.
                gameList.roomRankUrl?.let { url ->
                    (context as? FragmentActivity)
                        ?.supportFragmentManager
                        ?.let {
                            BrowserDialog.showDialog(
                                fragmentManager = it,
                                url = url
                            )
                        }
                }
                dismiss()
            }
            27 -> (arg as Int).let { target ->
                (receiver as CylaRaMemberMoreDialog).run {
                    // Picking the prohibition entry opens a second list of punish-time names, with
                    // the last entry in red; that selection goes to a MultiListener built with
                    // this dialog and index 27. Any other entry goes to selectCallback, and the
                    // dialog closes.
                    if (target == R.string.room_prohibition) {
                        showBottomList(
                            context = context,
                            items = punishTimes.map { it.name }.toTypedArray(),
                            onSelect = MultiListener(this, 27),
                            map = mapOf(
                                intArrayOf(punishTimes.size - 1) to
                                    ResourcesCompat.getColor(
                                        resources,
                                        R.color.Red600,
                                        context.theme
                                    ),
                            ),
                        )
                    } else {
                        selectCallback.invoke(target)
                        dismiss()
                    }
                }
            }
            28 -> (receiver as CylaRaMicInvitationDialog).run {
                // The invitation dialog is cancelled and then dismissed.
                cancel()
                dismiss()
            }
            else -> (receiver as CylaRaNoticeDialog).run {
                // The announcement editor is started with the room info under
                // "INTENT_KEY_ROOM_INFO", and then the notice dialog closes.
                context.startActivity(
                    Intent(context, CylaRaEditAnnouncementActivity::class.java).apply {
                        putExtra("INTENT_KEY_ROOM_INFO", roomInfo)
                    },
                )
                dismiss()
            }
        }
        // Every case except 17 and the early returns in case 22 reaches this line and yields Unit.
        return Unit
    }
}
