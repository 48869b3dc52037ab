/*
 * A single callback class serves many screens: one instance implements several listener
 * interfaces, and the integer kind picks which branch a callback runs. The target and payload
 * fields are untyped, and each branch casts them to the types its kind expects, so a wrong pairing
 * of kind and values throws ClassCastException at call time, not at construction. Tab
 * configuration, item clicks, cancel, menu selection, refresh and confirm all branch on kind. Crop
 * completion ignores kind. Callers must build each instance with the kind that matches the
 * interface it is registered under.
 */
package androidx.media3.exoplayer.analytics

import os.social.android.utils.showCommonDialog
import app.util.CommonUtils
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import app.cylara.callback.PunishApplyAction
import app.chat.ui.ChatLambdaDispatcher
import click.ClickGuard
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.os.third_lib.adapter.base.CommonAdapterHelper
import app.moments.action.CommentDeleteCallback as DeleteCommentAction
import listener.ItemClickCallback as OnItemChildClickListener
import number.NumberParser
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.activity.CylaRaCreateActivity
import os.social.android.cylara.adapter.CylaRaGameAdapter
import os.social.android.cylara.data.CylaRaCustomEventTabData
import os.social.android.cylara.view.CylaRaChangeTypeDialog
import os.social.android.cylara.view.CylaRaCustomEventPageView
import os.social.android.cylara.view.CylaRaCustomEventTabView
import os.social.android.cylara.view.CylaRaEmojiDialog
import os.social.android.cylara.view.CylaRaGameCenterDialog
import os.social.android.cylara.view.CylaRaGameDetailDialog
import os.social.android.browser.BrowserActivity
import os.social.android.family.activity.FamilyDetailActivity
import os.social.android.family.activity.FamilySettingActivity
import os.social.android.family.data.FamilyChatResponse
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.fragment.InviteRelationsFragment
import os.social.android.family.view.FamilyChatView
import os.social.android.family.viewmodel.FamilyApplicantsListViewModel
import os.social.android.family.viewmodel.FamilyChatViewModel
import os.social.android.family.viewmodel.FamilyDetailViewModel
import os.social.android.family.viewmodel.FamilySettingViewModel
import os.social.android.family.viewmodel.InviteRelationsViewModel
import os.social.android.main.fragment.MineFragment
import os.social.android.main.view.RoomTabView
import os.social.android.message.fragment.SessionFragment
import os.social.android.message.viewmodel.SessionViewModel
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.bean.MomentsCommentBean
import os.social.android.moments.detail.MomentsDetailActivity
import os.social.android.moments.list.MomentsListAdapterCallbackImpl
import os.social.android.profile.activity.ProfileActivity
import os.social.android.request.data.cylara.CylaRaConfig
import os.social.android.request.data.cylara.CylaRaEmoji
import os.social.android.request.data.cylara.CylaRaGameInfo
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.PunishType
import os.social.android.request.data.cylara.RoomBaseConfig
import os.social.android.request.data.user.UserInfo
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import os.social.android.utils.permission.RequestPermissionFragment
import com.canhub.cropper.CropImageView
import os.social.android.widget.xpop.LoadingDialog
import os.social.widget.refresh.SmartRefreshLayout
import listener.ConfirmAction as ActionCallback
import listener.MenuSelectListener as OnSelectListener
import os.android.lib.pop.interfaces.OnCancelListener
import os.social.widget.refresh.api.RefreshLayout
import listener.RefreshRequestListener as OnLoadMoreListener
import app.queue.ClickActionHandler as ActionResult
import app.sessionui.SecondarySessionItem
import app.webbridge.H5Urls

/** Shared callback whose behaviour is selected by [kind]; [target] and [payload] are its captured values. */
class z_2(
    @JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?
) : ActionCallback,
    CropImageView.OnCropImageCompleteListener, TabLayoutMediator.TabConfigurationStrategy, OnLoadMoreListener,
    OnItemChildClickListener, OnSelectListener, OnCancelListener {

    /**
     * Drops its first argument and reorders the rest, so the layout becomes target and the list
     * becomes payload; for example z_2(x, tabLayout, titles, 9) builds the same object as z_2(9,
     * tabLayout, titles).
     */
    constructor(ignored: Any?, layout: TabLayout, list: List<*>, kind: Int) : this(kind, layout, list)


    /**
     * TabLayoutMediator calls this once per page position; the target TabLayout is used only for
     * its context to inflate the custom tab view.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tabLayout = target as TabLayout
        when (kind) {
            9 -> {
                val titles = payload as ArrayList<*>
                // Any failure while building the tab view is logged instead of thrown, and the tab
                // keeps its default look; both branches log the same text, so the log does not
                // show which branch failed.
                runCatching {
                    val tabView = RoomTabView(tabLayout.context)
                    tabView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // getOrNull gives null when position is past the end of titles, so a null
                    // title is passed; an element that is not a CharSequence throws, and
                    // runCatching catches it.
                    tabView.setText(titles.getOrNull(position) as CharSequence?)
                    tab.customView = tabView
                }.exceptionOrNull()?.let {
                    CommonUtils.logGlobalError("init room tab view pager error1: ", it)
                }
            }

            else -> {
                val tabs = payload as List<*>
                runCatching {
                    val tabView = CylaRaCustomEventTabView(tabLayout.context)
                    // Custom event tabs fill their parent, while kind 9 room tabs wrap their
                    // content.
                    tabView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // The nullable cast lets an out-of-range position or a null element reach
                    // setText as a null title instead of failing.
                    val tabData = tabs.getOrNull(position) as CylaRaCustomEventTabData?
                    tabView.setText(tabData?.title)
                    tab.customView = tabView
                }.exceptionOrNull()?.let {
                    CommonUtils.logGlobalError("init room tab view pager error1: ", it)
                }
            }
        }
    }

    /**
     * A null bitmap ends the call with nothing shown; otherwise payload must be a Context for the
     * loading dialog and target a MineFragment.
     */
    override fun onCropImageComplete(cropImageView: CropImageView, result: CropImageView.CropResult) {
        val croppedImage = result.bitmap
        if (croppedImage != null) {
            val loading = LoadingDialog.show(payload as Context)
            val fragment = target as MineFragment
            // The dialog is kept on the fragment so that it stays reachable after this callback
            // returns.
            fragment.loadingDialog = loading
            val accountViewModel = fragment.viewModel
            // The upload result is forwarded to ActionResult with kind 22, the fragment and the
            // cropped bitmap; if the fragment has no view model, no upload starts.
            accountViewModel?.uploadAvatar(
                croppedImage, { ActionResult(22, fragment, croppedImage)(it) }
            )
        }
    }

    /**
     * Only kinds 12, 22 and 23 react; any other kind ignores the click.
     */
    override fun onItemClick(
        adapter: CommonAdapterHelper<*, *>,
        view: View,
        position: Int,
    ) {
        when (kind) {
            12 -> {
                val detailViewModel = target as FamilyDetailViewModel
                // Uses the first value in the flow's replay cache; if nothing has been emitted
                // yet, or the viewer is not a family member, the click does nothing.
                val familyInfo = detailViewModel.familyDetailFlow.replayCache.firstOrNull()
                if (familyInfo != null && familyInfo.isFamilyMember) {
                    val detailActivity = payload as FamilyDetailActivity
                    // The member is looked up by position in the activity's member adapter, not in
                    // the adapter passed to this method.
                    val familyUserInfo = detailActivity.memberAdapter.data.getOrNull(position) as FamilyUserInfo?
                    if (familyUserInfo != null) {
                        // Opens the member's profile with an empty source string.
                        ProfileActivity.ProfileLauncher.launchWithSource(
                            detailActivity, familyUserInfo.userId, ""
                        )
                    }
                }
            }

            22 -> {
                // A position outside the emoji list or a null entry yields null, and the click is
                // dropped.
                val emoji = (target as CylaRaEmojiDialog.CylaRaEmojiItemAdapter).data.getOrNull(position) as CylaRaEmoji?
                if (emoji != null) {
                    // Clicks within 500 ms of the previous one are ignored
                    val currentTimeMillis = System.currentTimeMillis()
                    // The timestamp is updated even for ignored clicks: with the last click at
                    // 1000 ms and this one at 1300 ms, 300 < 500 drops it, and taps every 300 ms
                    // keep being dropped.
                    val tooSoon = currentTimeMillis - ClickGuard.lastClickTime < 500
                    ClickGuard.lastClickTime = currentTimeMillis
                    if (!tooSoon) {
                        val emojiDialog = payload as CylaRaEmojiDialog
                        val emojiViewModel = CylaRaEmojiDialog.viewModelOf(emojiDialog)
                        // An unparsable room or user id text, or a null emoji id, is sent as 0.
                        emojiViewModel.sendEmoji(
                            NumberParser.parseLong(emojiDialog.roomIdText)
                                ?: 0L, emoji.id
                                ?: 0L, NumberParser.parseLong(emojiDialog.userIdText) ?: 0L
                        )
                    }
                }
            }

            23 -> {
                val gameAdapter = target as CylaRaGameAdapter
                val gameCenterDialog = payload as CylaRaGameCenterDialog

                // In a game room the user only sees a toast and the game center stays open.
                if (CylaRaCenter.roomInfo.profile.isGame) {
                    ToastUtils.show(ResourceUtils.getString2(R.string.cant_try))
                } else {
                    // Indexes data directly, unlike the other branches, so position must lie
                    // within the adapter's data.
                    CylaRaGameDetailDialog.Launcher.show(
                        gameAdapter.context,
                        gameAdapter.data[position] as CylaRaGameInfo
                    )
                    // The center dialog is dismissed only after the detail dialog has been asked
                    // to show.
                    gameCenterDialog.dismiss()
                }
            }

        }
    }

    /**
     * Kind 15 reports the whole permission group as not granted; every other kind resets a type
     * dialog's selection.
     */
    override fun onCancel() {
        when (kind) {
            15 -> {
                val fragment = target as RequestPermissionFragment
                @Suppress("UNCHECKED_CAST") val permissionGroup =
                    payload as ArrayList<String>
                // If the fragment has no callback, the cancel is dropped silently.
                fragment.callback?.dispatchResult(permissionGroup, false)
            }

            else -> {
                val typeAdapter = (target as CylaRaChangeTypeDialog).typeAdapter
                // Restores the config held in payload as the selected one and redraws the whole
                // list so the highlight follows.
                typeAdapter.selectedConfig = payload as RoomBaseConfig
                typeAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Menu position 0 deletes and position 1 opens a web page; any other position does nothing.
     */
    override fun onMenuOptionSelected(position: Int, content: String) {
        when (kind) {
            14 -> {
                val activity = target as MomentsDetailActivity
                val bean = payload as MomentsCommentBean
                if (position != 0) {
                    if (position == 1) {
                        BrowserActivity.openDefault(
                            activity,
                            H5Urls.commentPageUrl(bean.userid, activity.momentsBean?.id, bean.commentid)
                        )
                    }
                } else {
                    val title = activity.getString(R.string.post_detailcomment_content)
                    val message = activity.getString(R.string.delete_dynamic_confirm)
                    // Comment deletion waits for the user to confirm in a dialog first.
                    showCommonDialog(activity, title, message, DeleteCommentAction(activity, bean))
                }
            }

            else -> {
                val adapterCallback = target as MomentsListAdapterCallbackImpl
                if (position != 0) {
                    if (position == 1) {
                        val bean = payload as MomentsBean
                        BrowserActivity.openDefault(
                            adapterCallback.activity,
                            H5Urls.momentPageUrl(bean.userId, bean.id)
                        )
                    }
                } else {
                    // Unlike comments, a moment is deleted at once with no confirmation dialog; a
                    // null view model makes this a no-op.
                    adapterCallback.viewModel?.deleteMoment(payload as MomentsBean)
                }
            }
        }
    }

    /**
     * The local named viewModel holds target, which is cast to SmartRefreshLayout; the local named
     * view holds payload.
     */
    override fun onRefreshRequested(layout: RefreshLayout) {
        val view = payload
        val viewModel = target
        when (kind) {
            // The applicants' load-more: load-more stays enabled while the next page is asked with
            // 2, which goes on from the rows loaded; the result sets it again from hasMoreData.
            11 -> {
                (viewModel as SmartRefreshLayout).setEnableLoadMore(true)
                (view as FamilyApplicantsListViewModel).requestList(2)
            }

            // Load-more is turned back on before the page view's refresh listener runs; an unset
            // listener makes this only re-enable load-more.
            20 -> {
                (viewModel as SmartRefreshLayout).setEnableLoadMore(true)
                (view as CylaRaCustomEventPageView).onRefreshListener?.invoke()
            }

        }
    }

    /**
     * Confirm callback: kinds 6, 10 and 13 have their own branches, and any other kind opens the
     * create screen.
     */
    override fun runAction() {
        val data = payload
        val view = target
        when (kind) {
            6 -> {
                val activity = view as CylaRaActivity
                val viewModel = activity.viewModel
                val roomId = activity.roomId
                val roomType = activity.sessionId
                val member = data as CylaRaMember
                // Passes the activity's sessionId as the first argument and the room id second,
                // mutes the member's mic with an empty reason, and hands the member with 2 to
                // PunishApplyAction for the result.
                viewModel.punish(
                    roomType,
                    roomId,
                    member.member.userId,
                    PunishType.CloseMic,
                    "",
                    PunishApplyAction(member, 2)
                )
            }


            // A session without an id, or a fragment without a view model, leaves the session in
            // place.
            10 -> {
                (view as SecondarySessionItem).session.sessionId?.let {
                    (data as SessionFragment).viewModel?.deleteSession(it)
                }
            }

            13 -> {
                val activity = view as FamilySettingActivity
                val settingViewModel = data as FamilySettingViewModel
                // The loading dialog is shown and stored on the activity before the exit request
                // starts, so it is up while the request runs.
                activity.loadingDialog = LoadingDialog.show(activity)
                settingViewModel.exitFamily()
            }

            else -> {
                // Target must be a Context and payload the CylaRaConfig handed to the create
                // screen.
                CylaRaCreateActivity.CreateLauncher.start(
                    view as Context, data as CylaRaConfig
                )
            }
        }
    }
}
