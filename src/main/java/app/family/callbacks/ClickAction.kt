/*
 * Turns one UI event into one of many screen actions: it stores an integer code and two context
 * objects, and invoke branches on the code. Each branch casts captured and extra (and, in a few
 * branches, the event input) to the exact types it needs, then opens a screen, shows a dialog,
 * reports a stat, controls playback, or passes data to a listener. Whoever builds an instance must
 * pair each code with matching captured and extra types, or the casts throw ClassCastException.
 * Some branches build further callables with their own codes, so control continues in those
 * objects after this one returns.
 */
package app.family.callbacks

import os.social.android.utils.showCommonDialog
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.analytics.z_2
import app.imagecrop.CropImageUtils
import app.lifecycle.ActivityLifecycleBridge
import app.login2.LoginResultCallback
import app.profile.model.RelationItem
import app.stats.StatsReporter
import app.video.TaskCallbackSetter
import family.chat.item.CallbackDispatcher
import family.chat.item.GiftReceivedChatDelegate
import family.chat.item.GiftSentChatDelegate
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.activity.LoginActivity
import os.social.android.account.activity.LoginActivityCallback
import os.social.android.account.utils.LoginAnimationManager
import os.social.android.cylara.data.CylaRaStartParam
import os.social.android.cylara.domain.CylaRaLauncher
import os.social.android.cylara.view.CylaRaBroadcastPagView
import os.social.android.cylara.view.CylaRaPasswordDialog
import os.social.android.common.fragment.PicturePreviewFragment
import os.social.android.databinding.ActivityLoginBinding
import os.social.android.databinding.CylaRaDialogPasswordBinding
import os.social.android.databinding.FragmentFamilyRelationsBinding
import os.social.android.dispatch.DispatchCenter
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.family.activity.FamilySettingActivity
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.fragment.InviteRelationsFragment
import os.social.android.family.gift.data.FamilyChatGift
import os.social.android.family.view.FamilyProfileDialog
import os.social.android.family.viewmodel.FamilyProfileViewModel
import os.social.android.family.viewmodel.FamilySettingViewModel
import os.social.android.fcm.view.CalledInAppPopView
import os.social.android.home.data.FeedVideoInfo
import os.social.android.home.fragment.feeds.VideoFeedsAdapter
import os.social.android.home.fragment.feeds.VideoFeedsPlayManager
import os.social.android.home.fragment.feeds.VideoView
import os.social.android.im.FemaleLevelChatUpPopup
import os.social.android.line.activity.AudioLineActivity
import os.social.android.line.activity.VideoLineActivity
import os.social.android.main.activity.MainActivity
import os.social.android.message.data.InviteEnterRoomChatBean
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.bean.MomentsMediaPublishItemBean
import os.social.android.moments.detail.GreetCallback
import os.social.android.moments.detail.MomentsDetailAdapter
import os.social.android.moments.publish.MomentsPublishImageHolder
import os.social.android.moments.publish.MomentsPublishVideoHolder
import os.social.android.profile.activity.ProfileActivity
import os.social.android.profile.activity.ProfileMineActivity
import os.social.android.profile.adapter.ProfileAlbumAdapter
import os.social.android.profile.adapter.ProfileThumbAdapter
import os.social.android.request.data.cylara.CylaRaBroadcast
import os.social.android.request.data.home.BannerInfo
import os.social.android.request.data.user.AccountProfile
import os.social.android.request.data.user.Photo
import os.social.android.utils.getFileUri
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import os.social.android.utils.permission.RequestPermissionFragment
import os.social.android.widget.xpop.ImageSelectorPopupView

/**
 * Because it implements (Any?) -> Unit, an instance can be used wherever a one-argument callback
 * is expected; captured and extra mean different things for each type, and every code not matched
 * below falls into the incoming-call branch.
 */
class ClickAction(
    val type: Int,
    val captured: Any?,
    val extra: Any?,
) : (Any?) -> Unit {

    /**
     * input is read only by branches 6, 10, 14 and 16; the other branches ignore it.
     */
    override fun invoke(input: Any?) {
        when (type) {
            5 -> { // permission result: report whether every requested permission is granted
                val self = captured as RequestPermissionFragment
                // Starting at true means an empty permission list reports granted.
                var granted = true
                for (perm in (extra as ArrayList<String>)) {
                    // When the fragment has no context, the let yields null, which never equals
                    // PERMISSION_GRANTED, so a detached fragment reports false; the loop stops at
                    // the first denial.
                    if (self.context?.let { ContextCompat.checkSelfPermission(it, perm) } != PackageManager.PERMISSION_GRANTED) {
                        granted = false
                        break
                    }
                }
                // The result goes out before the fragment removes itself, and removal still runs
                // when callback is null.
                self.callback?.dispatchResult(extra, granted)
                self.removeFragment()
            }

            1 -> { // confirm quitting the family
                val activity = captured as FamilySettingActivity
                val vm = extra as FamilySettingViewModel
                // Only the confirm lambda acts: it builds a nested callable with code 13 from the
                // same activity and view model.
                showCommonDialog(
                    activity,
                    ResourceUtils.getString2(R.string.are_you_sure_to_quit_the_family),
                    ResourceUtils.getString2(R.string.family_is_a_free_group_chat),
                    { z_2(13, activity, vm).runAction() },
                    bg = ResourceUtils.getDrawable(R.drawable.family_btn_common_12)
                )
            }

            0 -> { // pick a family cover image
                val activity = captured as FamilySettingActivity
                val launcher = extra as ActivityResultLauncher<Intent?>
                // The new file's Uri is stored on the activity and also handed to the popup, so
                // the activity holds the same target Uri when the launcher result comes back.
                activity.coverUri = getFileUri(activity, CropImageUtils.createImageFile(activity))
                ImageSelectorPopupView.show(
                    activity,
                    launcher,
                    activity.coverUri,
                    "FamilySettingActivity"
                )
            }

            2 -> { // greet the author of a moment
                val adapter = captured as MomentsDetailAdapter
                val activity = adapter.activity
                // If the adapter has no activity, the click does nothing.
                if (activity != null) {
                    val bean = extra as MomentsBean
                    activity.accountViewModel.greet(
                        bean.userId,
                        GreetCallback(activity),
                        ActionHandler(1, activity, bean)::invoke
                    )
                }
            }

            3 -> { // gift receiver clicked
                val listener = (captured as GiftReceivedChatDelegate).listener
                // Nothing happens when the listener is null or the gift has no receiver, because
                // the let chain stops at the first null.
                if (listener != null) {
                    (extra as FamilyChatGift).receiver?.let(FamilyUserInfo.Companion::fromUserInfo)
                        ?.let { listener.onUserClick(it) }
                }
            }

            4 -> { // gift clicked
                val listener = (captured as GiftSentChatDelegate).listener
                // A null listener makes this a no-op.
                listener?.onGiftReceived(extra as FamilyChatGift)
            }

            6 -> { // app bar back button
                // input must be the clicked View; the wrapped listener (if any) runs before the
                // stat. pageNameFor returns null for pages it does not track, and then nothing is
                // reported.
                val view = input as View
                (captured as View.OnClickListener?)?.onClick(view)
                // The lookup key is the simple class name of the extra view's context, so a view
                // inside an activity class named FooActivity is looked up as "FooActivity".
                val pageName = StatsReporter.pageNameFor((extra as View).context.javaClass.simpleName)
                if (pageName != null) {
                    StatsReporter.reportEvent(
                        "app_buttonclick",
                        mapOf("button_name" to "back_button", "page_name" to pageName)
                    )
                }
            }

            7 -> { // video feed item clicked
                val adapter = captured as VideoFeedsAdapter
                (adapter.videoLoader)?.invoke(extra as FeedVideoInfo)
            }

            8 -> { // audio room broadcast clicked
                val jumpUrl = (captured as CylaRaBroadcast.CylaRaCommonBroadcast).jumpUrl
                // A broadcast without a jump URL is clickable but goes nowhere.
                if (jumpUrl != null) {
                    DispatchCenter.jumpToUri((extra as CylaRaBroadcastPagView).context, jumpUrl)
                }
            }

            9 -> { // audio room password confirmed
                val dialog = captured as CylaRaPasswordDialog
                // The handler gets the password before the dialog closes; the dialog is dismissed
                // even when no handler is set.
                dialog.onPasswordEntered?.invoke((extra as CylaRaDialogPasswordBinding).passwordView.getPassword())
                dialog.dismiss()
            }

            10 -> { // invite relations loaded
                val postState = input as ApiState<*>
                val binding = captured as FragmentFamilyRelationsBinding
                // Both refresh and load-more are finished whichever one started the request, so
                // neither spinner is left running.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                val fragment = extra as InviteRelationsFragment
                // The state is then routed through a dispatcher with code 11 holding the fragment
                // and binding.
                postState.dispatchStateWithDefaults(CallbackDispatcher(11, fragment, binding))
            }

            11 -> { // remove an image from the moment draft
                val holder = captured as MomentsPublishImageHolder
                // A holder with no activity ignores the click.
                holder.activity?.removeMediaItem(extra as MomentsMediaPublishItemBean)
            }

            12 -> { // stop the running preview, or play the picked video
                val manager = VideoFeedsPlayManager.Companion
                // Only slot 0 is checked; the branch stops or starts playback in that slot.
                val playing = manager.getInstance().playingItems[0]
                if (playing != null) {
                    val videoView = playing.videoView
                    // Slot 0 counts as busy if its player is playing or its view is in any state
                    // but IDE; the early return means one click only stops playback, even of
                    // another video, and a second click starts the picked one.
                    if (videoView.player?.isPlaying == true || videoView.state != VideoView.State.IDE) {
                        manager.getInstance().stopPlay(0)
                        return
                    }
                }
                val holder = captured as MomentsPublishVideoHolder
                // The picked item's providerUri is passed as a string, and playback goes into the
                // holder's frame container.
                manager.getInstance().startPlay(
                    0,
                    holder.binding.frameContainer,
                    (extra as MomentsMediaPublishItemBean).providerUri.toString(),
                    1, 0.0f,
                    TaskCallbackSetter(holder)
                )
            }

            13 -> { // open the first main tab from an in-app message
                val event = captured as FemaleLevelChatUpPopup
                // The popup is dismissed before MainActivity opens with the "tab" extra set to 0.
                event.dismiss()
                val activity = extra as Activity
                val intent = Intent(activity, MainActivity::class.java)
                intent.putExtra("tab", 0)
                activity.startActivity(intent)
            }

            14 -> { // scroll the profile pager to the clicked thumbnail
                val data = input as String
                val adapter = captured as ProfileThumbAdapter
                val activity = extra as ProfileActivity
                // Every adapter item must be a Photo, or the cast throws.
                val photos = adapter.data.map { it as Photo }
                // indexOfLast picks the last match and gives -1 when none matches, which lands on
                // item 0. Example: urls [a, b, a] and a click on a give index 2, so item 3 is
                // shown.
                val index = photos.indexOfLast { q -> q.url == data }
                activity.bindingOrNull?.rvAlbum?.setCurrentItem(index + 1, true)
            }

            15 -> { // enter the profile owner's audio room
                val entry = captured as ProfileActivity
                val click = extra as AccountProfile
                // The room ID comes from the profile, and the launch is started from the
                // activity's own activity property.
                CylaRaLauncher.launchRoom(
                    CylaRaStartParam(entry.activity, click.roomID, from = "profile"),
                    null
                )
            }

            16 -> { // preview album photos
                val data = input as String
                val adapter = captured as ProfileAlbumAdapter
                PicturePreviewFragment.show(
                    (extra as ProfileMineActivity).activity,
                    adapter.photos.map { q -> (q as Photo).url },
                    adapter.photos.indexOf(adapter.photos.find { q -> (q as Photo).url == data })
                )
            }

            17 -> { // Google login button
                val activity = captured as LoginActivity
                // The map is mutable so page_name is added only when the page is tracked; the
                // click is reported before the agreement check, so it counts even if login does
                // not start.
                val param = mutableMapOf("button_name" to "google")
                val pageName = StatsReporter.pageNameFor(activity.javaClass.simpleName)
                if (pageName != null) {
                    param["page_name"] = pageName
                }
                StatsReporter.reportEvent("app_buttonclick", param)
                // Login proceeds only when checkAgreement returns false.
                if (!activity.checkAgreement()) {
                    // The button animation runs in the activity's lifecycleScope and starts before
                    // the Google login call.
                    LoginAnimationManager.startLoginAnimation(
                        activity.lifecycleScope,
                        (extra as ActivityLoginBinding).btnGoogleLogin
                    )
                    // The third callback is a dispatcher with code 21 that holds the same activity
                    // and binding.
                    AccountCenter.loginWithGoogle(
                        LoginActivityCallback(activity), LoginResultCallback(activity, 0),
                        CallbackDispatcher(21, activity, extra as ActivityLoginBinding)::invoke
                    )
                }
            }

            18 -> { // enter an audio room from a chat invitation
                val holder = captured as BaseViewHolder
                val bean = extra as InviteEnterRoomChatBean
                CylaRaLauncher.launchRoom(
                    CylaRaStartParam(holder.itemView.context, bean.roomId ?: "", "", from = "chat"),
                    null
                )
            }

            19 -> { // family title bar back button
                val self = captured as AppCompatActivity
                // The back action runs first; the page name comes from extra, not from the
                // activity.
                self.onBackPressed()
                val context = extra as Context
                val pageName = StatsReporter.pageNameFor(context.javaClass.simpleName)
                if (pageName != null) {
                    StatsReporter.reportEvent(
                        "app_buttonclick",
                        mapOf("button_name" to "back_button", "page_name" to pageName)
                    )
                }
            }

            20 -> { // family plaza banner clicked
                val imageView = captured as ImageView
                val info = extra as BannerInfo
                // Navigation happens before the ad_click event, and the same skipUrl is reported
                // as ad_url.
                DispatchCenter.jumpToUri(imageView.context, info.skipUrl)
                StatsReporter.reportEvent(
                    "ad_click",
                    mutableMapOf(
                        "ad_type" to "image",
                        "ad_id" to info.id,
                        "ad_location" to "family_plaza_adbanner",
                        "ad_url" to info.skipUrl
                    )
                )
            }

            21 -> { // hand the member over unless they already left the family
                val self = captured as FamilyProfileViewModel
                val up = self.getFamilyUserInfo()
                // getFamilyUserInfo is called again for the listener, so the listener gets
                // whatever the second call returns, including null; the toast shows only for known
                // users who are no longer in the current family.
                if (up == null || up.isInCurrentFamily) {
                    (extra as FamilyProfileDialog).listener?.invoke(self.getFamilyUserInfo())
                } else {
                    ToastUtils.show(ResourceUtils.getString2(R.string.the_user_has_left_the_family))
                }
            }

            22 -> { // open the related user's profile
                val holder = captured as BaseViewHolder
                // The source argument is always empty.
                ProfileActivity.launchWithSource(holder.itemView.context, (extra as RelationItem).user.userId, "")
            }

            else -> { // accept the incoming call shown in the pop view
                // Every code not matched above lands here. The result callback gets 1 before the
                // pop view is dismissed.
                val pop = captured as CalledInAppPopView
                pop.resultCallback?.invoke(1)
                pop.dismiss()

                // callType 1 opens the audio call screen; any other value opens the video call
                // screen.
                if (pop.callType == 1) {
                    // The top activity is preferred, and extra is cast to Context only when there
                    // is none. userInfo must be non-null or !! throws, and callInfo, when present,
                    // has source set to 1 before launch.
                    AudioLineActivity.Launcher.start(
                        ActivityLifecycleBridge.topActivity ?: extra as Context,
                        pop.userInfo!!,
                        pop.callInfo?.also { it.source = 1 },
                        from = pop.tag
                    )
                } else {
                    VideoLineActivity.start(
                        ActivityLifecycleBridge.topActivity ?: extra as Context,
                        pop.userInfo!!,
                        pop.callInfo?.also { it.source = 1 },
                        from = pop.tag
                    )
                }
            }
        }
    }
}
