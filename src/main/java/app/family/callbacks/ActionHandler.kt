/*
 * Routes one callback entry point to many unrelated click, error and binding handlers, picking the
 * branch by the integer kind fixed at construction. Each branch casts target and payload to the
 * types it expects, and reads arg1 as a View, an ApiException, an image URL string, a view binding
 * or a dialog, depending on the branch. A kind that does not match the value or cast a branch
 * expects fails with a ClassCastException instead of being skipped. Kinds 0 to 26 each have a
 * branch, and any other value falls through to the incoming-call popup branch. Every path,
 * including the early exits, returns Unit.
 */
package app.family.callbacks

import os.social.android.utils.showBottomList
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.analytics.z_2
import androidx.media3.extractor.b_2
import app.family.chat.FamilyChatItem
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import app.moments.action.CommentDeleteCallback
import app.moments.action.CommentUserCallback
import app.cylara.callback.CylaRaAction
import family.chat.item.AudioSentItemDelegate
import family.chat.item.BaseChatDelegate
import family.chat.item.GiftSentChatDelegate
import app.imagecrop.CropImageUtils
import app.lifecycle.ActivityLifecycleBridge
import os.android.im.IMClient
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.MineInfoRegisterActivity
import os.social.android.cylara.data.CylaRaStartParam
import os.social.android.cylara.domain.CylaRaLauncher
import os.social.android.cylara.redpacket.data.CylaRaRedPacketSendCoinConfig
import os.social.android.cylara.redpacket.data.CylaRaRedPacketSendTimeConfig
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketSendDialog
import os.social.android.cylara.view.CylaRaDetailDialog
import os.social.android.cylara.view.CreatePlayListDialog
import os.social.android.chat.adapter.ChatAdapter
import os.social.android.chat.deep_chat.DeepChatRewardItemView
import os.social.android.common.activity.PicturePreviewActivity
import os.social.android.common.fragment.PicturePreviewFragment
import os.social.android.databinding.ActivityProfileMineBinding
import os.social.android.databinding.CylaRaDialogRedPacketSendBinding
import os.social.android.databinding.DialogDeepChatRewardItemBinding
import os.social.android.databinding.FamilyActivitySettingBinding
import os.social.android.databinding.MusicPlayerCreatePlaylistBinding
import os.social.android.databinding.WeightDialogCylaRaSettingBinding
import os.social.android.family.activity.FamilyDetailActivity
import os.social.android.family.data.FamilyInfoResponse
import os.social.android.family.data.FamilyUserInfo
import os.social.android.family.gift.data.FamilyChatGift
import os.social.android.family.view.FamilyChatView
import os.social.android.family.view.FamilyProfileOperationDialog
import os.social.android.family.view.FamilyRoleDescDialog
import os.social.android.family.viewmodel.FamilyChatViewModel
import os.social.android.family.viewmodel.FamilyProfileOperationViewModel
import os.social.android.family.viewmodel.FamilySettingViewModel
import os.social.android.fcm.view.CalledInAppPopView
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.home.adapter.HomeAdapter
import os.social.android.home.adapter.HomeEntranceAdapter
import os.social.android.home.data.FeedVideoInfo
import os.social.android.home.fragment.HomeNearbyFragment
import os.social.android.home.fragment.feeds.VideoFeedsAdapter
import os.social.android.home.fragment.feeds.VideoFeedsPlayManager
import os.social.android.home.view.GuideTipsView
import os.social.android.line.activity.AudioLineActivity
import os.social.android.line.activity.VideoLineActivity
import os.social.android.message.data.InviteEnterRoomChatBean
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.bean.MomentsCommentBean
import os.social.android.moments.bean.MomentsMediaPublishItemBean
import os.social.android.moments.bean.MomentsNotifyBean
import os.social.android.moments.detail.MomentsDetailActivity
import os.social.android.moments.detail.MomentsDetailAdapter
import os.social.android.moments.list.MomentsListAdapterCallbackImpl
import os.social.android.moments.notify.MomentsCommonNotifyAdapter
import os.social.android.moments.publish.MomentsPublishVideoHolder
import os.social.android.profile.activity.ProfileActivity
import os.social.android.profile.activity.ProfileMineActivity
import os.social.android.profile.adapter.ProfileAlbumAdapter
import os.social.android.profile.adapter.ProfileThumbAdapter
import os.social.android.request.data.home.HomeEntrance
import os.social.android.request.data.user.Photo
import os.social.android.request.data.user.UserInfo
import os.social.android.request.error.ApiException
import os.social.android.utils.getFileUri
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import os.social.android.widget.xpop.ImageSelectorPopupView
import app.stats.StatsReporter
import ui.util2.showView

/**
 * One-argument callback that runs one of several click and error handlers, chosen by [kind].
 */
class ActionHandler(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Function1<Any?, Any?> {

    /**
     * Handles one call. Only arg1 changes between calls, while kind, target and payload stay as
     * they were at construction, so one instance always runs the same branch.
     */
    override fun invoke(arg1: Any?): Any? {
        when (kind) {
            0 -> {
                val settingBinding = target as FamilyActivitySettingBinding
                val viewModel = payload as FamilySettingViewModel
                // The arrow image's selected flag holds the current do-not-disturb state: the flag
                // is flipped first, then the new value is sent to the view model, so the UI and
                // the request always agree.
                val isOn = !settingBinding.notDisturbItemView.binding.arrowImage.isSelected
                settingBinding.notDisturbItemView.binding.arrowImage.isSelected = isOn
                viewModel.updateFamilyNotDisturb(isOn)
            }
            1 -> {
                // The argument must be an ApiException. Any other Throwable passed here makes the
                // cast throw rather than be ignored.
                val throwable = arg1 as ApiException
                val activity = target as MomentsDetailActivity
                val bean = payload as MomentsBean
                // Only error code 1001 shows the recharge popup and the insufficient-balance
                // toast. Every other code is dropped without feedback.
                if (throwable.code == 1001) {
                    // When the moment has no user profile or no avatar, an empty string is passed
                    // as the avatar.
                    activity.let { context ->
                        RechargePopupView.checkShow(context, activity.lifecycleScope, ChargeSceneEnum.SCENE_1V1_HOME_CHAT, bean.momentsUserProfile?.avatar ?: "")
                        ToastUtils.show(context.getString(R.string.insufficient_balance))
                    }
                }
            }
            2 -> {
                // The cast only checks that the argument is a View. The view itself is not used in
                // this branch.
                arg1 as View
                val adapter = target as MomentsDetailAdapter
                // Nothing is shown when the adapter has no activity attached.
                adapter.activity?.let { activity ->
                    val bean = payload as MomentsCommentBean
                    val delete = activity.getString(R.string.dynamic_list_delete)
                    val report = activity.getString(R.string.report_button)
                    // The first matching case wins. If the b_2.k check on the comment's user id
                    // passes, only delete is offered. Otherwise, if the moment belongs to the
                    // signed-in user, both delete and report are offered. In every other case only
                    // report is offered.
                    when {
                        // The color map paints entry 0 Red600, and delete sits at index 0 in both
                        // menus that pass the map.
                        b_2.k(AccountCenter, bean.userid) -> showBottomList(
                            activity,
                            arrayOf(delete),
                            CommentDeleteCallback(activity, bean),
                            map = mapOf(intArrayOf(0) to ResourcesCompat.getColor(activity.resources, R.color.Red600, activity.theme))
                        )
                        activity.momentsBean?.userId == AccountCenter.userId -> showBottomList(
                            activity,
                            arrayOf(delete, report),
                            z_2(14, activity, bean),
                            map = mapOf(intArrayOf(0) to ResourcesCompat.getColor(activity.resources, R.color.Red600, activity.theme))
                        )
                        else -> showBottomList(activity, arrayOf(report), CommentUserCallback(activity, bean))
                    }
                }
            }
            3 -> {
                // A null listener makes the avatar click a no-op.
                val callbacks = (target as AudioSentItemDelegate).listener
                callbacks?.onAvatarClick(payload as FamilyChatItem)
            }
            4 -> {
                // The gift receiver is converted to a FamilyUserInfo before the listener gets it.
                // If there is no receiver or no listener, nothing happens.
                val callbacks = (target as GiftSentChatDelegate).listener
                (payload as FamilyChatGift).receiver?.let { FamilyUserInfo.fromUserInfo(it) }?.let { callbacks?.onUserClick(it) }
            }
            5 -> {
                // A chat item without userInfo does not reach the listener.
                val callbacks = (target as BaseChatDelegate<*>).listener
                (payload as FamilyChatItem).userInfo?.let { callbacks?.onUserClick(it) }
            }
            6 -> {
                // The listener here is a function value taking the clicked view and the entrance
                // item. It is called only when set.
                val callbacks = (target as HomeEntranceAdapter).listener
                callbacks?.invoke(arg1 as View, payload as HomeEntrance)
            }
            7 -> {
                // The target is cast to a nullable ItemListener, so a null target skips the chat
                // click without throwing.
                arg1 as View
                (target as HomeAdapter.ItemListener?)?.onChatClick(payload as UserInfo)
            }
            8 -> {
                val throwable = arg1 as ApiException
                if (throwable.code == 1001) {
                    // This repeats the kind 1 recharge flow, but reaches the activity and
                    // coroutine scope through the list adapter callback.
                    val adapterCallback = target as MomentsListAdapterCallbackImpl
                    val bean = payload as MomentsBean
                    // A missing activity returns early, so neither the popup nor the toast
                    // appears.
                    RechargePopupView.checkShow(adapterCallback.activity ?: return Unit, adapterCallback.lifecycleCoroutineScope, ChargeSceneEnum.SCENE_1V1_HOME_CHAT, bean.momentsUserProfile?.avatar ?: "")
                    ToastUtils.show(adapterCallback.activity.getString(R.string.insufficient_balance))
                }
            }
            9 -> {
                arg1 as View
                val dialog = target as CylaRaRedPacketSendDialog
                val amountAdapter = dialog.amountAdapter
                // Each of the three pickers is read at its selected position with getOrNull, so a
                // position outside the data gives null rather than an exception.
                val amountConfig = amountAdapter.data.getOrNull(amountAdapter.selectedPosition) as CylaRaRedPacketSendCoinConfig?
                val amount = amountConfig?.coin?.toLongOrNull() ?: return Unit
                val receiverNumberAdapter = dialog.receiverNumberAdapter
                // The receiver-count adapter holds Long values directly, so no parsing is needed
                // here. A missing selection again aborts the send.
                val receiverCount = receiverNumberAdapter.data.getOrNull(receiverNumberAdapter.selectedPosition) as Long? ?: return Unit
                val timeAdapter = dialog.timeAdapter
                val timeConfig = timeAdapter.data.getOrNull(timeAdapter.selectedPosition) as CylaRaRedPacketSendTimeConfig?
                val time = timeConfig?.time?.toLongOrNull() ?: return Unit
                val sendBinding = payload as CylaRaDialogRedPacketSendBinding
                // The red packet is sent only when amount, count and time are all present. If the
                // message field is empty, its hint text is sent in its place.
                dialog.viewModel.sendRedPacket(amount, receiverCount, time, sendBinding.contentEdt.text.ifEmpty { sendBinding.contentEdt.hint }.toString())
            }
            10 -> {
                val throwable = arg1 as ApiException
                if (throwable.code == 1001) {
                    val fragment = target as HomeNearbyFragment
                    val activity = fragment.activity
                    if (activity != null) {
                        // This branch passes the avatar straight from the UserInfo payload, with
                        // no empty-string fallback. The branch does nothing when the fragment is
                        // detached and has no activity.
                        RechargePopupView.checkShow(activity, fragment.lifecycleScope, ChargeSceneEnum.SCENE_1V1_HOME_CHAT, (payload as UserInfo).avatar)
                        ToastUtils.show(activity.getString(R.string.insufficient_balance))
                    }
                }
            }
            11 -> {
                arg1 as View
                val callbacks = (target as MomentsCommonNotifyAdapter).notifyFragment
                // Unlike most branches, this one forwards the clicked view itself to openDetail,
                // together with the notification bean.
                callbacks?.openDetail(arg1, payload as MomentsNotifyBean)
            }
            12 -> {
                arg1 as View
                val callbacks = (target as VideoFeedsAdapter).contentLoader
                // The content loader is a nullable function, so a missing loader ignores the
                // click.
                callbacks?.invoke(payload as FeedVideoInfo)
            }
            13 -> {
                arg1 as View
                val dialog = target as CylaRaDetailDialog
                // When the room role is 1, the cover click goes to the dialog's change-cover
                // listener. Any other role opens a read-only preview of the cover URL.
                if (dialog.currentRoomInfo.role == 1) {
                    dialog.onChangeCoverClickListener.invoke(arg1)
                } else {
                    val settingBinding = payload as WeightDialogCylaRaSettingBinding
                    // The dialog's activity must be an AppCompatActivity for the preview launch.
                    // The cover ImageView from the settings binding is passed as the view
                    // argument.
                    PicturePreviewActivity.Launcher.start(dialog.activity as AppCompatActivity, arrayListOf(dialog.currentRoomInfo.profile.coverUrl), view = settingBinding.ivRoomCover)
                }
            }
            14 -> {
                arg1 as View
                val binding = target as MusicPlayerCreatePlaylistBinding
                // Null text is treated as empty.
                val name: CharSequence = binding.tvRoomName.text ?: ""
                // A name made only of whitespace is rejected with a toast. Otherwise the trimmed
                // name is passed on, so "  Mix " becomes "Mix", and the dialog is dismissed only
                // after a valid name.
                if (name.trim().isEmpty()) {
                    ToastUtils.show(ResourceUtils.getString2(R.string.please_enter_the_copy))
                } else {
                    val dialog = payload as CreatePlayListDialog
                    dialog.onNameConfirmed?.invoke(name.trim().toString())
                    dialog.dismiss()
                }
            }
            15 -> {
                arg1 as View
                (target as GuideTipsView).onItemClickListener?.invoke(payload as GuideTipsView.Data)
            }
            16 -> {
                arg1 as View
                // Video playback is stopped before the media item is removed from the publishing
                // activity.
                VideoFeedsPlayManager.getInstance().stopPlay(0)
                (target as MomentsPublishVideoHolder).activity?.removeMediaItem(payload as MomentsMediaPublishItemBean)
            }
            17 -> {
                arg1 as View
                val activity = target as MineInfoRegisterActivity
                // A fresh image file is created and its Uri is stored on the activity. The same
                // Uri is then handed to the image selector popup.
                activity.avatarUri = getFileUri(activity, CropImageUtils.createImageFile(activity))
                ImageSelectorPopupView.show(activity, payload as ActivityResultLauncher<Intent?>, activity.avatarUri, "MineInfoRegisterActivity")
                // The click is reported as "app_buttonclick" with button_name "up_avatar".
                // page_name is added only when a page name is found for the screen.
                val params = mutableMapOf("button_name" to "up_avatar")
                StatsReporter.pageNameFor("MineInfoRegisterActivity")?.let { params["page_name"] = it }
                StatsReporter.reportEvent("app_buttonclick", params)
            }
            18 -> {
                val imageUri = arg1 as String
                val activity = target as ProfileAlbumAdapter
                val profileActivity = payload as ProfileActivity
                // The preview gets every album URL. It opens at the index of the first photo whose
                // URL equals the clicked one.
                val urls = activity.photos.map { photo -> (photo as Photo).url }
                PicturePreviewFragment.show(profileActivity.activity, urls, activity.photos.indexOf(activity.photos.find { imageUri == (it as Photo).url }))
            }
            19 -> {
                val imageUri = arg1 as String
                // The pager index is the last matching thumbnail index plus one. For example, a
                // match at index 2 selects page 3, and no match gives -1 + 1 = 0.
                val position = (target as ProfileThumbAdapter).data.indexOfLast { imageUri == (it as Photo).url } + 1
                val activity = payload as ProfileMineActivity
                (activity.binding as ActivityProfileMineBinding).rvAlbum.setCurrentItem(position, true)
            }
            20 -> {
                arg1 as View
                val activity = target as ProfileMineActivity
                // This is the same image-selection flow as kind 17 for the profile screen, but it
                // sends no stats event.
                activity.imageUri = getFileUri(activity, CropImageUtils.createImageFile(activity))
                ImageSelectorPopupView.show(activity, payload as ActivityResultLauncher<Intent?>, activity.imageUri, "ProfileMineActivity")
            }
            21 -> {
                val context = (target as ChatAdapter).context
                val familyId = (payload as FamilyInfoResponse).familyId
                // The signed-in user's id is passed along with the family id.
                FamilyDetailActivity.start(context, familyId, AccountCenter.userId)
            }
            22 -> {
                val context = (target as BaseViewHolder).itemView.context
                // A null room id becomes an empty string before the room is launched.
                val roomId = (payload as InviteEnterRoomChatBean).roomId.orEmpty()
                CylaRaLauncher.launchRoom(CylaRaStartParam(context, roomId, "", from = "chat"), null)
            }
            23 -> {
                arg1 as View
                val viewModel = target as FamilyChatViewModel
                // The mute check runs before the text check, so a muted user sees the ban toast
                // even when the input is blank.
                if (viewModel.isMutedInFamily()) {
                    ToastUtils.show(ResourceUtils.getString2(R.string.you_have_been_banned_from_speaking))
                } else {
                    val chatView = payload as FamilyChatView
                    if (chatView.mDatabind.inputET.text.toString().isBlank()) {
                        ToastUtils.show(ResourceUtils.getString2(R.string.please_enter_the_copy))
                    } else {
                        val binding = chatView.mDatabind
                        // Blank input is rejected, and otherwise the text is trimmed before
                        // sending, so "  hi  " is sent as "hi".
                        val text = binding.inputET.text.toString().trim()
                        // The mentions list is copied with toList() when the message is built, so
                        // the clear that follows does not empty the list the message holds.
                        viewModel.sendMessage(
                            IMClient.createTextMessage(
                                text,
                                viewModel.sessionId,
                                viewModel.familyId,
                                viewModel.familyId,
                                2,
                                viewModel.getNextSeq(),
                                viewModel.mentions.toList()
                            )
                        )
                        // After sending, mentions are cleared in both the view model and the input
                        // field, and the input text is reset. This keeps the next message from
                        // carrying stale mentions.
                        viewModel.mentions.clear()
                        binding.inputET.setText("")
                        binding.inputET.mentions.clear()
                        // Setting this flag asks the chat list to scroll to the end.
                        binding.chatRV.needScrollEnd = true
                    }
                }
            }
            24 -> {
                val dialog = arg1 as FamilyRoleDescDialog
                val operationDialog = target as FamilyProfileOperationDialog
                val viewModel = payload as FamilyProfileOperationViewModel
                // Nothing runs right away. This installs a callback on the role dialog that, when
                // called later, builds a kind 5 CylaRaAction from the operation dialog and view
                // model and invokes it.
                dialog.callback = { CylaRaAction(5, operationDialog, viewModel)() }
            }
            25 -> {
                arg1 as View
                (target as ProfileThumbAdapter).onThumbClick?.invoke((payload as Photo).url)
            }
            26 -> {
                val binding = arg1 as DialogDeepChatRewardItemBinding
                val reward = target as DeepChatRewardItemView.RewardItem
                // The reward's icon, title, value and title color are copied into the binding, and
                // only then is the item view shown.
                binding.ivDiamond.setImageResource(reward.iconResId)
                binding.tvTitle.text = ResourceUtils.getString2(reward.titleResId)
                binding.tvTitleDesc.text = reward.value
                binding.tvTitleDesc.setTextColor(reward.titleColor)
                (payload as DeepChatRewardItemView).showView()
            }
            else -> {
                arg1 as View
                val popView = target as CalledInAppPopView
                // The result callback gets 1 before the popup is dismissed and the call screen
                // starts.
                popView.resultCallback?.invoke(1)
                popView.dismiss()
                val context = payload as Context
                // A callType of 1 opens the audio call screen, and any other value opens the video
                // call screen.
                if (popView.callType == 1) {
                    // The top activity is preferred over the passed context. Call info, when
                    // present, gets source 1 before it is passed on, and a null userInfo throws at
                    // the !! assertion.
                    AudioLineActivity.start(ActivityLifecycleBridge.topActivity ?: context, popView.userInfo!!, popView.callInfo?.also { it.source = 1 }, from = popView.tag)
                } else {
                    VideoLineActivity.start(ActivityLifecycleBridge.topActivity ?: context, popView.userInfo!!, popView.callInfo?.also { it.source = 1 }, from = popView.tag)
                }
            }
        }
        // The result is always Unit, as it is for every early return in the branches.
        return Unit
    }
}
