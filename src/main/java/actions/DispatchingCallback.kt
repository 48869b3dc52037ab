/*
 * Performs one of several UI or data actions, picked by the integer key fixed at construction, by
 * casting the stored target and the incoming argument to the types that branch needs. Target and
 * key never change, so every call to one instance runs the same branch. Most branches return Unit,
 * while key 20 returns a Boolean and key 22 returns a feed item or null. If the key does not match
 * the real types of target or arg, the casts throw ClassCastException. Several branches pass
 * further keyed callbacks onward, such as ActionCallback, GiftSendCallback, ViewActionHandler,
 * CallbackDispatcher, MemberOperationCallback and FloatViewCallback.
 */
package actions

import android.animation.ValueAnimator
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import familymember.MemberOperationCallback
import app.home.VideoFeedsState
import app.nordara.FloatViewCallback
import app.callbacks.GiftSendCallback
import app.webbridge.H5Urls
import app.log.AppLog
import app.chat.ui.ActionCallback
import app.cylara.ui.CylaRaMemberItem
import os.social.android.R
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.data.CylaRaCustomEventRoom
import os.social.android.cylara.db.MusicEntity
import os.social.android.cylara.fragment.CylaRaChatFragment
import os.social.android.cylara.fragment.CylaRaGameFragment
import os.social.android.cylara.fragment.CylaRaMemberFragment
import os.social.android.cylara.fragment.CylaRaMicInviteFragment
import os.social.android.cylara.fragment.LocalMusicListFragment
import os.social.android.cylara.pk.ui.CylaRaPkStartConfigDialog
import os.social.android.cylara.pk.ui.CylaRaPkView
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse
import os.social.android.cylara.redpacket.data.CylaRaRedPacketSendParam
import os.social.android.cylara.redpacket.domain.CylaRaRedPacketHelper
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketListDialog
import os.social.android.cylara.view.CylaRaBackgroundView
import os.social.android.cylara.view.CylaRaCustomEventTabPagerView
import os.social.android.cylara.view.CylaRaFloatView
import os.social.android.cylara.view.CylaRaFunctionalAreaDialog
import os.social.android.cylara.viewmodel.CylaRaMemberViewModel
import os.social.android.browser.BrowserDialog
import os.social.android.common.view.EmptyListView
import os.social.android.databinding.FragmentCylaRaMusicListBinding
import os.social.android.databinding.FragmentHomeRecommendNearbyBinding
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.family.activity.FamilyApplySettingActivity
import os.social.android.family.activity.FamilyMemberManageActivity
import os.social.android.family.activity.FamilySettingActivity
import os.social.android.family.adapter.FamilyMemberManageAdapter
import os.social.android.family.data.FamilyApplyMode
import os.social.android.family.data.FamilyMemberManageItem
import os.social.android.family.view.FamilyProfileOperationDialog
import os.social.android.family.viewmodel.FamilyMemberManageViewModel
import os.social.android.giftknapsack.data.GiftRequestScene
import os.social.android.giftknapsack.fragment.ChatGiftFragment
import os.social.android.home.fragment.HomeNearbyFragment
import os.social.android.home.fragment.feeds.VideoFeedsAdapter
import os.social.android.home.fragment.feeds.VideoFeedsFragment
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.bean.MomentsCommentBean
import os.social.android.moments.detail.MomentsDetailActivity
import os.social.android.moments.detail.MomentsDetailAdapter
import os.social.android.moments.list.MomentsListViewModel
import os.social.android.moments.on_main.MomentsFragment
import os.social.android.moments.publish.MomentsPublishActivity
import os.social.android.profile.activity.ProfileActivity
import os.social.android.request.data.RichText
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.CylaRaMemberList
import os.social.android.request.data.user.AccountProfile
import os.social.android.rtc.CylaRaCenter
import os.social.android.utils.ToastUtils
import os.social.android.vip.VisitorListActivity
import os.social.android.widget.FreeCallCollapseListener
import os.social.android.widget.FreeCallExpandListener
import os.social.android.widget.FreeCallPromptView
import family.chat.item.TipsMessageBinder
import unnamed.ViewActionHandler
import app.video.feed.VideoFeedItem

/**
 * Callback that runs one of several actions on [target], chosen by [key].
 */
class DispatchingCallback(private val target: Any ,private val key: Int) : (Any?) -> Any? {

    /**
     * Many branches leave early with `return Unit` when a needed object is missing. Only keys 20
     * and 22 return something other than Unit.
     */
    override fun invoke(arg: Any?): Any? {

        // Keys 0 to 28 each have their own branch. Any other key falls through to the else branch,
        // which expects an CylaRaFunctionalAreaDialog target.
        when (key) {

            0 -> {

                val member = arg as CylaRaMember

                val host = target as CylaRaChatFragment

                val context = host.context

                // The member dialog opens only when the fragment's context is a CylaRaActivity. A
                // detached fragment has a null context, so nothing happens.
                if (context is CylaRaActivity) {

                    context.showMemberDialog(member)

                }

            }

            1 -> {

                // The cast only checks that arg is a Boolean or null. Its value is never read, but
                // any other type still throws.
                arg as Boolean?

                val fragment = target as CylaRaGameFragment

                // The literal "EVENT_CLOSE" is passed no matter what the argument holds.
                fragment.onGameIdChange("EVENT_CLOSE")

            }

            2 -> {

                val model = arg as CylaRaMemberItem

                val fragment = target as CylaRaMemberFragment

                // An ActionCallback keyed 5, built around the fragment and this item, is passed to
                // cancelSetManage as its completion handler.
                val callback = ActionCallback(5, fragment, model)

                fragment.viewModel.cancelSetManage(

                    fragment.roomId,

                    fragment.roomKey,

                    model.data.member.userId,

                    callback

                )

            }

            3 -> {

                val data = arg as CylaRaMemberList

                val index = data.index

                val fragment = target as CylaRaMicInviteFragment

                // The page number comes from data.index, and the new members are added to the end
                // of the existing items instead of replacing them. The adapter then receives the
                // whole combined list.
                fragment.page = index

                val items = fragment.items

                items.addAll(data.list)

                fragment.adapter.setList(items)

                fragment.showEmptyState()

            }

            4 -> {

                @Suppress("UNCHECKED_CAST")
                val list = arg as List<MusicEntity>

                val fragment = target as LocalMusicListFragment

                // Matching is by name only. If several entries share the current track's name,
                // each match assigns the same value. If none matches, emptyEntity keeps its
                // previous value.
                list.forEachIndexed { _ , item ->

                    if (item.name == CylaRaCenter.currentMusic.name) {

                        fragment.musicAdapter.emptyEntity = CylaRaCenter.currentMusic

                    }

                }

                // The shared playlist becomes a new mutable list built from the loaded entries.
                CylaRaCenter.playlist = list.toMutableList()

                fragment.musicAdapter.setList(list)

                val binding = fragment.dataBinding as FragmentCylaRaMusicListBinding

                binding.musicList.scrollBy(0, 0)

                fragment.emptyAction()

            }

            5 -> {

                val fragment = target as ChatGiftFragment

                // If there is no user, no selected gift, or no view model or count, the branch
                // stops silently and no send request is made.
                val targetUserId = fragment.userId?: return Unit

                val selectedItem = fragment.groupAdapter.pageTracker.selectedGift?: return Unit

                val count = fragment.viewModelOrNull?.count?.value?: return Unit

                val binding = fragment.dataBindingOrNull

                val tabLayout = binding?.giftKnapsackTabLayout

                // The tab layout passed to the wealth check is null once the binding is gone. A
                // failed check stops the send.
                if (!fragment.checkWealthLevel(tabLayout,fragment.groupAdapter,selectedItem)) return Unit

                val targetUserIds = listOf(targetUserId)

                // The scene is LINE_GIFT_SEND only when `from` is exactly "line". Any other value,
                // including null, uses CHAT_GIFT_SEND. The two trailing lambdas forward results to
                // GiftSendCallback keyed 2 and ViewActionHandler keyed 25.
                fragment.viewModelOrNull?.sendGiftWithCallbacks(

                    targetUserIds,

                    selectedItem,

                    count,

                    when (fragment.from) {

                        "line" -> GiftRequestScene.LINE_GIFT_SEND

                        else ->  GiftRequestScene.CHAT_GIFT_SEND

                    },

                    null,

                    { GiftSendCallback(fragment,selectedItem,count,targetUserIds,2)(it) },

                    { ViewActionHandler(25,fragment,selectedItem)(it) }

                )

                // This runs right after the request is issued, not after it completes. It also
                // runs when the view model became null and no request was sent.
                fragment.onGiveawayClicked()

            }

            6 -> {

                val fragment = target as CylaRaPkStartConfigDialog

                // A dialog that is no longer attached to an activity has no fragment manager to
                // show the browser with, so the branch ends.
                val context = fragment.activity?: return Unit

                // The rule page URL gets windowTransparentMode=true appended to any query
                // parameters it already has.
                BrowserDialog.show(

                    context.supportFragmentManager,

                    Uri.parse(H5Urls.pkRuleUrl).buildUpon()

                        .appendQueryParameter("windowTransparentMode", "true")

                        .build()

                        .toString()

                )

            }

            7 -> {

                val view = arg as View

                val fragment = target as CylaRaPkView

                // The click is forwarded with the same view, and only if a finish listener is set.
                fragment.onFinishClickListener?.onClick(view)

            }

            8 -> {

                val result = arg as Result<*>

                val fragment = target as FamilyApplySettingActivity

                // A Result is either a success or a failure, so exactly one of these two blocks
                // runs. Success closes the screen, and failure sets the apply mode back to REVIEW.
                if (result.isSuccess) {

                    fragment.finish()

                }

                result.exceptionOrNull()?.let {

                    fragment.updateApplyMode(FamilyApplyMode.REVIEW.value)

                }

            }

            9 -> {

                val dialog = arg as FamilyProfileOperationDialog

                val viewModel = target as FamilyMemberManageViewModel

                // A MemberOperationCallback keyed 6 becomes the dialog's success handler and
                // replaces any handler set before.
                val callback = MemberOperationCallback(viewModel, 6)

                dialog.onSuccess = callback

            }

            10 -> {

                val fragment = target as FamilySettingActivity

                val intent = Intent(fragment, FamilyApplySettingActivity::class.java)

                fragment.startActivity(intent)

            }

            11 -> {

                val followed = arg as Boolean

                val fragment = target as MomentsDetailActivity

                // If momentsBean is null, the follow flag is not stored, but the toast is still
                // shown.
                fragment.momentsBean?.apply {

                    isFollow = followed

                }

                // The toast text depends on the new state: true gives the follow message, false
                // the unfollow message.
                ToastUtils.show(

                    fragment.getString(

                        if(followed) R.string.friends_follow_success

                        else  R.string.friends_unfollow_success

                    )

                )

            }

            12 -> {

                val view = arg as View

                val context = view.context?: return Unit

                val momentsCommentBean = target as MomentsCommentBean

                val userid = momentsCommentBean.userid

                // TextUtils.isEmpty is true for both null and "", so a comment with no user id
                // opens no profile. The source argument is always an empty string.
                if (!TextUtils.isEmpty(userid)) {

                    ProfileActivity.launchWithSource(context,userid,"")

                }

            }

            13 -> {

                val view = arg as View

                val context = view.context?: return Unit

                val momentsBean = target as MomentsBean

                val userId = momentsBean.userId

                // Same rule as the comment branch above, applied to the post author's id.
                if (!TextUtils.isEmpty(userId)) {

                    ProfileActivity.launchWithSource(context,userId,"")

                }

            }

            14 -> {

                val info = arg as FamilyMemberManageItem

                val adapter = target as FamilyMemberManageAdapter

                // The item is forwarded only if an operate listener is registered.
                adapter.operateListener?.invoke(info)

            }

            15 -> {

                val label = arg as RichText.Label

                val binder = target as TipsMessageBinder

                // The label click reaches the listener only when one is set.
                binder.listener?.onLabelClick(label)

            }

            16 -> {

                val openResponse = arg as CylaRaRedPacketOpenResponse

                // The log line is written at warn level, before the list and chat item are
                // refreshed.
                AppLog.warn("tag_audio_room_red_packet", "open success after countdown")

                val helper = target as CylaRaRedPacketHelper

                // The red packet list is refreshed before the chat item is updated with the open
                // response.
                helper.refreshRedPacketList()

                helper.refreshChatItem(openResponse)

            }

            17 -> {

                val viewModel = target as MomentsListViewModel

                // Resets the starring flag on the view model.
                viewModel.isStarring = false

            }

            18 -> {

                val view = target as FreeCallPromptView

                // State 2 starts an expand animation from 0 to viewWidth and sets state 3. Any
                // other state cancels the auto-hide timer and animates back from viewWidth to 0
                // with state 1. With viewWidth 200, expanding feeds the update listener values
                // from 0 up to 200.
                if (view.animationState == 2) {

                    val animator = ValueAnimator.ofInt(0, view.viewWidth)

                    // The new state is stored before start(), so it is already set when the first
                    // update listener call reads the view.
                    view.animationState = 3

                    animator.addUpdateListener(FreeCallExpandListener(view))

                    animator.start()

                } else {

                    view.autoHideTimer?.cancel()

                    val animator = ValueAnimator.ofInt(view.viewWidth, 0)

                    view.animationState = 1

                    animator.addUpdateListener(FreeCallCollapseListener(view))

                    animator.start()

                }

            }

            19 -> {

                val fragment = target as CylaRaRedPacketListDialog

                fragment.dismiss()

            }

            20 -> {

                // The cast is to a non-null Long, so a null or Int argument throws here.
                val num = arg as Long

                val param = target as CylaRaRedPacketSendParam

                // Returns whether the given amount equals the param's num, for example 5L against
                // num 5 gives true.
                return num == param.num

            }

            21 -> {

                val state = arg as ApiState<Any>

                val fragment = target as HomeNearbyFragment

                // The state goes to a CallbackDispatcher keyed 18. After that, both refresh and
                // load-more indicators are stopped whatever the state was.
                state.dispatchStateWithDefaults(CallbackDispatcher(fragment,18))

                (fragment.dataBindingOrNull as FragmentHomeRecommendNearbyBinding?)?.refreshLayout?.finishRefresh()

                (fragment.dataBindingOrNull as FragmentHomeRecommendNearbyBinding?)?.refreshLayout?.finishLoadMore()

            }

            22 -> {

                val index = arg as Int

                val adapter = target as VideoFeedsAdapter

                // The index is bounds-checked against the adapter data. With 3 items, an index of
                // -1 or 3 gives null, and so does an entry that is not a VideoFeedItem.
                return if (index in adapter.data.indices) {

                    adapter.data[index] as? VideoFeedItem

                } else

                   null

            }

            23 -> {

                val state = arg as VideoFeedsState

                val refreshing = state.isRefreshing

                val loadingMore = state.isLoadingMore

                val fragment = target as VideoFeedsFragment

                // The indicators are stopped before the error check, so an error state still ends
                // the spinner.
                if (refreshing)

                    fragment.dataBindingOrNull?.refreshLayout?.finishRefresh()

                if (loadingMore)

                    fragment.dataBindingOrNull?.refreshLayout?.finishLoadMore()

                if (state.isError) return Unit

                val list = state.list

                // When both flags are set, the refresh path wins and the load-more path is
                // skipped.
                if (refreshing) {

                    // An empty refresh sets the empty view and clears the rows already in the
                    // adapter.
                    if (list.isEmpty()) {

                        // Without a context or an adapter, the branch stops before anything is
                        // shown or cleared.
                        val context = fragment.context?: return Unit

                        val adapter = fragment.adapter?: return Unit

                        val view = EmptyListView(context)

                        view.setEmptyImage(R.drawable.empty_ic_home_list)

                        view.setEmptyText(fragment.getString(R.string.landing_non))

                        adapter.setEmptyView(view)

                        adapter.setList(list.map { VideoFeedItem(it) })

                    } else {

                        // A non-empty refresh replaces all rows with the new page.
                        fragment.adapter?.setList(list.map { VideoFeedItem(it) })

                    }

                } else if (loadingMore) {

                    // An empty load-more page leaves the adapter unchanged.
                    if (list.isNotEmpty()) {

                        fragment.adapter?.addData(list.map { VideoFeedItem(it) })

                    }

                }

            }

            24 -> {

                val fragment = target as MomentsFragment

                val activity = fragment.activity?: return Unit

                val intent = Intent(activity, MomentsPublishActivity::class.java)

                // The "from" extra holds the simple class name of the host activity.
                intent.putExtra("from",activity::class.java.simpleName)

                activity.startActivity(intent)

            }

            25 -> {

                val accountProfile = arg as AccountProfile

                val activity = target as VisitorListActivity

                // The loaded profile is passed on as-is to update the visitor screen's VIP
                // display.
                activity.applyVipState(accountProfile)

            }

            26 -> {

                val filePath = arg as String

                val backgroundView = target as CylaRaBackgroundView

                // The file path is applied as a VIDEO background.
                backgroundView.setBackground(CylaRaBackgroundView.BackgroundType.VIDEO, filePath)

            }

            27 -> {

                val room = arg as CylaRaCustomEventRoom

                val view = target as CylaRaCustomEventTabPagerView

                // The room is forwarded only if an item click listener is set.
                view.onCustomEventItemClickListener?.invoke(room)

            }

            28 -> {

                val state = arg as ApiState<Any>

                val view = target as CylaRaFloatView

                // The state goes to a FloatViewCallback keyed 1, with the default handling of
                // dispatchStateWithDefaults.
                state.dispatchStateWithDefaults(FloatViewCallback(view,1))

            }

            else -> {

                // The argument must be a View for the cast, but it is not used afterwards.
                val view = arg as View

                val dialog = target as CylaRaFunctionalAreaDialog

                // The dialog's callback is called with 2 and false before the dialog is dismissed.
                dialog.callback(2, false)

                dialog.dismiss()

            }

        }

        // Reached by every branch except the value-returning ones, 20 and 22.
        return Unit

    }

}
