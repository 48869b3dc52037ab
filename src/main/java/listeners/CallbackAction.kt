/*
 * Packs many small UI callbacks into one function object. The constructor stores a target and an
 * opcode, and each invoke casts the target and the single argument to the types that opcode
 * expects and runs one action. The casts are unchecked, so a mismatched target or argument makes
 * invoke throw. Opcodes 0, 1 and 22 return a Boolean, opcode 27 returns whatever updateApplyCount
 * returns, and every other branch returns Unit. Any opcode without its own branch, including 29
 * from the secondary constructor, dismisses a CylaRaFunctionalAreaDialog.
 */
package listeners

import os.social.android.utils.showBottomList
import os.social.android.utils.showCommonDialog
import os.social.android.cylara.viewmodel.CylaRaMusicViewModel
import os.social.android.cylara.db.MusicEntity
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.media3.exoplayer.analytics.b_2
import app.callbacks2.ErrorCallback
import app.lifecycle.ActivityLifecycleBridge
import app.cylara.ui2.CylaRaChatMentions
import app.mine.MultiListener
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.data.CylaRaCustomEventRoom
import os.social.android.cylara.fragment.CylaRaApplyMembersFragment
import os.social.android.cylara.fragment.CylaRaChatFragment
import os.social.android.cylara.fragment.CylaRaCustomEventDialog
import os.social.android.cylara.fragment.CylaRaMemberFragment
import os.social.android.cylara.fragment.LocalMusicListFragment
import os.social.android.cylara.pk.ui.CylaRaPkContributorsRankDialog
import os.social.android.cylara.redpacket.data.CylaRaRedPacketResponse
import os.social.android.cylara.redpacket.data.CylaRaRedPacketSendCoinConfig
import os.social.android.cylara.redpacket.data.CylaRaRedPacketSendParam
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketListAdapter
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketListDialog
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketResultDialog
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketSendDialog
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketView
import os.social.android.cylara.view.CylaRaApplyMembersDialog
import os.social.android.cylara.view.CylaRaFloatView
import os.social.android.cylara.view.CylaRaFunctionalAreaDialog
import os.social.android.databinding.ActivityFamilyDetailBinding
import os.social.android.databinding.FragmentCylaRaGiftBinding
import os.social.android.databinding.LayoutEntryTreasureBoxBinding
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.family.activity.FamilyCreateActivity
import os.social.android.family.activity.FamilyHallActivity
import os.social.android.family.activity.FamilyMemberManageActivity
import os.social.android.family.adapter.FamilyMemberManageAdapter
import os.social.android.family.data.FamilyMemberManageItem
import os.social.android.home.data.FeedVideoInfo
import os.social.android.home.fragment.feeds.VideoFeedsFragment
import os.social.android.message.fragment.SessionFragment
import os.social.android.moments.bean.MomentsNotifyBean
import os.social.android.moments.detail.MomentsCommentViewModel
import os.social.android.moments.detail.MomentsDetailActivity
import os.social.android.profile.activity.ProfileActivity
import os.social.android.request.data.user.AccountBalances
import os.social.android.request.data.user.UserInfo
import os.social.android.request.data.user.VisitorList
import os.social.android.rtc.CylaRaCenter
import os.social.android.task.download.SimpleDownloader
import os.social.android.task.treasure_box.TreasureBoxEntryBean
import os.social.android.task.treasure_box.TreasureBoxEntryView
import os.social.android.utils.ColorHelper
import os.social.android.vip.VisitorViewModel
import os.social.android.widget.AudioRecordButton
import os.social.android.widget.MediaPreparedListener
import app.redpacket.ui.RedPacketSendClickListener
import app.sessionui.SecondarySessionItem
import app.sessionui.SessionItem
import app.stats.StatsReporter
import app.treasurebox.TreasureBoxAnimator
import ui.util2.setInvisibleIf
import app.util.CommonUtils
import app.util.isSelf
import app.visitor.list.VisitorState
import java.io.File
import java.util.Objects

/**
 * 按 opcode 分发到对应目标对象的回调。
 */
class CallbackAction(val target: Any, val opcode: Int) : (Any) -> Any
{
    // Builds an action with opcode 29, which has no branch of its own and so lands in the else
    // branch, dismissing functionalAreaDialog.
    constructor(dialog: CylaRaCustomEventDialog, functionalAreaDialog: CylaRaFunctionalAreaDialog) :
            this(functionalAreaDialog, 29)

    override fun invoke(p1: Any): Any
    {
        when (opcode) {
            0 -> {
                val sessionItem = p1 as SessionItem<*>
                // Only secondary session items get the menu; true is returned for them even when
                // no context is available and nothing is shown, and false for every other item.
                if (sessionItem is SecondarySessionItem) {
                    val ctx = (target as SessionFragment).context
                    if(ctx!=null){
                        val session = sessionItem.session
                        System.identityHashCode(session)
                        Objects.toString(session)
                        target.initQuickReply()
                        // System tip sessions offer only delete; others offer a topping toggle
                        // first, e.g. topping == true gives cancel topping, while false or null
                        // gives topping.
                        val items = if (session.isTipFromSystem) {
                            arrayOf(target.getString(R.string.im_delete))
                        }else{
                            arrayOf(
                                target.getString(if (session.topping == true) R.string.im_cancel_topping else R.string.im_topping),
                                target.getString(R.string.im_delete)
                            )
                        }
                        val listener = b_2(12, target, sessionItem)
                        val color = ResourcesCompat.getColor(target.resources, R.color.Red600, ctx.theme)
                        // 第 1 项（删除）使用红色
                        val colors = mapOf(intArrayOf(1) to color)
                        // The bottom list is shown on the fragment's context, with a listener
                        // built from the fragment and the session item.
                        showBottomList(ctx, items, listener, colors)
                    }
                    return true
                }else {
                    return false
                }
            }

            1 -> {
                val cbw = p1 as SimpleDownloader.CallbackWrapper
                // Identity check: true only when the wrapper's type is the very object held as
                // target, not merely an equal one.
                return cbw.type === target
            }

            2 -> {
                val entryBean = target as TreasureBoxEntryBean
                (p1 as LayoutEntryTreasureBoxBinding).secondImage.apply {
                    visibility = View.VISIBLE
                    setImageResource(entryBean.staticResId)
                }
            }

            3 -> {
                val p = p1 as LayoutEntryTreasureBoxBinding
                val entryView = target as TreasureBoxEntryView
                p.run {
                    // The animator is built from the binding's root layout and third image plus
                    // the entry view's task queue, and is stored on the entry view.
                    entryView.animationHolder = TreasureBoxAnimator(rootLayout, thirdImage, entryView.taskQueue)
                }
            }

            4 -> {
                (target as CylaRaApplyMembersFragment).refreshEmptyState()
            }

            5 -> {
                val user = p1 as UserInfo
                // The current account is never mentioned, and nothing happens outside
                // CylaRaActivity.
                if (!CommonUtils.isSelf(user.userId)) {
                    val atc = (target as CylaRaChatFragment).activity as? CylaRaActivity
                    atc?.let { CylaRaChatMentions.addMention(it, user) }
                }
            }

            6 -> {
                val eventRoom = p1 as CylaRaCustomEventRoom
                // Choosing the room that is already current does nothing; any other room closes
                // the dialog first and then hands the room to the listener, if one is set.
                if (eventRoom.roomId != CylaRaCenter.roomInfo.profile.roomId) {
                    (target as CylaRaCustomEventDialog).dismiss()
                    target.eventListener?.let { listener ->
                        listener.invoke(eventRoom)
                    }
                }
            }

            7 -> {
                val accBalances = p1 as AccountBalances
                (target as FragmentCylaRaGiftBinding).balanceTV.text = accBalances.gold.balance
            }

            8 -> {
                (target as CylaRaMemberFragment).updateEmptyState()
            }

            9 -> {
                val target_ = target as LocalMusicListFragment
                // p1 is a position in the adapter data; the same index picks the entry to move and
                // is passed to the callback.
                val listener = ErrorCallback(target_, p1 as Int, 3)
                CylaRaMusicViewModel.moveTop(target_.musicAdapter.data[p1] as MusicEntity, listener)
            }

            10 -> {
                (target as CylaRaPkContributorsRankDialog).dismiss()
            }

            11 -> {
                val offset =p1 as Float
                val view = target as ActivityFamilyDetailBinding
                // The status bar and title bar get the same white tint, and the title bar's image
                // and title get the same black tint, all from one offset, so they change together
                // as the offset changes.
                val mValue: Int = ColorHelper.withAlpha(offset, Color.WHITE)
                view.statusBar.setBackgroundColor(mValue)
                val color: Int = ColorHelper.withAlpha(offset, Color.WHITE)
                view.titleBar.run {
                    setBackgroundColor(color)
                    setImageColor(ColorHelper.withAlpha(offset, Color.BLACK))
                    setTitleColor(ColorHelper.withAlpha(offset, Color.BLACK))
                }
            }

            12 -> {
                val hallActivity = target as FamilyHallActivity
                hallActivity.startActivity(Intent(hallActivity, FamilyCreateActivity::class.java))
                val params = mutableMapOf("button_name" to "create_family_button")
                // page_name is added only when the stats reporter knows a name for the page; the
                // button click is reported either way, after the create screen is started.
                StatsReporter.getPageName("FamilyHallActivity")?.let { params["page_name"] = it }
                StatsReporter.report("app_buttonclick", params, null)
            }

            13 -> {
                val userId = (p1 as FamilyMemberManageItem).member?.userId
                // A missing member or user id still opens the profile, with an empty id.
                ProfileActivity.launch(target as FamilyMemberManageActivity, userId ?: "")
            }

            14 -> {
                (target as MomentsCommentViewModel).isLoadingMore = false
            }

            15 -> {
                val detailAt = target as MomentsDetailActivity
                // Starring happens only when both the moment bean and the view model are present.
                detailAt.momentsBean?.let { bean ->
                    detailAt.viewModelOrNull?.star(bean)
                }
            }

            // Forwards the item to the adapter's member listener; nothing happens if none is set.
            16 -> {
                (target as FamilyMemberManageAdapter).memberListener?.invoke(p1 as FamilyMemberManageItem)
            }

            17 -> {
                val file = p1 as File
                val button = target as AudioRecordButton
                // A cancelled recording deletes its file; otherwise the file is played back
                // through a MediaPlayer prepared asynchronously.
                if (button.isCancelled) {
                    file.delete()
                } else {
                    file.getAbsolutePath()
                    var player: MediaPlayer? = null
                    try {
                        val mediaPlayer: MediaPlayer = MediaPlayer().apply {
                            // player is assigned first, so if setDataSource or prepareAsync
                            // throws, the catch below can release the instance already created.
                            player = this
                            setDataSource(file.absolutePath)
                            prepareAsync()
                            setOnPreparedListener(
                                MediaPreparedListener(0, button, file)
                            )
                        }
                    } catch (e: Exception) {
                        player?.release()
                    }
                }
            }


            19 -> {
                val t = target as CylaRaRedPacketListDialog
                t.dismiss()
            }

            20 -> {
                (target as CylaRaRedPacketResultDialog).dismiss()
            }

            // p1 is an ApiState, dispatched through dispatchStateWithDefaults with a listener
            // built on the send dialog.
            21 -> {
                val t1= target as CylaRaRedPacketSendDialog
                (p1 as ApiState<Any>).dispatchStateWithDefaults(RedPacketSendClickListener(t1, 2))
            }

            22 -> {
                val t2 = target as CylaRaRedPacketSendParam
                // The param coin is turned into text before comparison, e.g. a coin of 100 matches
                // only a config coin equal to the string "100".
                return (p1 as CylaRaRedPacketSendCoinConfig).coin==t2.coin.toString()
            }

            23 -> {
                val t3 = target as CylaRaRedPacketView
                // A packet the current user has already received opens at once. Otherwise the
                // content is hidden, the open animation is shown, and the open listener runs in
                // the callback given to playOpenAnimation.
                if(t3.response?.isCurrentUserReceived()==true){
                    t3.response?.run { t3.onOpenClickListener?.invoke(this) }
                }else{
                    t3.binding.run {
                        contentGroup.setInvisibleIf(true)
                        openAnimationView.visibility = View.VISIBLE
                        // response is read again inside the callback, so if it is null by then no
                        // listener runs.
                        openAnimationView.playOpenAnimation { t3.response?.run { t3.onOpenClickListener?.invoke(this) } }
                    }
                }
            }

            24 -> {
                val context = (p1 as View).context
                if (context != null) {
                    // A null or empty user id opens no profile.
                    val userid = (target as MomentsNotifyBean).userid ?: ""
                    if (!TextUtils.isEmpty(userid)) {
                        ProfileActivity.launchWithSource(context, userid, "")
                    }
                }
            }

            // The profile opens only when the fragment has an activity and the feed item's member
            // has a user id.
            25 -> {
                ((target as VideoFeedsFragment)
                    .activity?.let { activity ->
                        (p1 as FeedVideoInfo).members?.userId?.let { userId ->
                            ProfileActivity.launchWithSource(activity, userId, "")
                        }
                    })
            }

            26 -> {
                val it = p1 as VisitorList
                val t = target as VisitorViewModel
                t.apply {
                    // The list's lastIndex is stored on the view model before the new state is
                    // posted to _visitorList.
                    lastIndex = it.lastIndex
                    _visitorList.value = VisitorState(it, false, true)
                }
            }

            27 -> {
                // The result of updateApplyCount is returned to the caller as is.
                return CylaRaApplyMembersDialog.
                updateApplyCount(target as CylaRaApplyMembersDialog, p1 as Int)
            }

            28 -> {
                // The exit confirmation is shown only when there is a top activity; with none,
                // nothing happens.
                ActivityLifecycleBridge.topActivity?.run{
                    target as CylaRaFloatView
                    showCommonDialog(this,
                        getString(R.string.prompt),
                        getString(R.string.are_you_sure_you_want_to_exit_the_room),
                        MultiListener(target, 26)
                    )
                }
            }

            else -> {
                val kv = target as CylaRaFunctionalAreaDialog
                // runCatching swallows any exception thrown while dismissing.
                runCatching {
                    kv.dismiss()
                }
            }
        }
        // Branches without their own return end here, so their callers receive Unit.
        return Unit
    }
}
