/*
 * Routes click and asynchronous result callbacks from many screens through one function object,
 * built with a kind, a target and a payload and then invoked with a per-event argument. Each kind
 * casts target, payload and arg to fixed types, so whoever builds the handler must pair the kind
 * with matching objects or the cast throws ClassCastException. Most branches forward to an adapter
 * callback, open a screen or picker, or start a view-model request whose result goes to another
 * handler object. Kind 6 chains into kind 7 by building a new handler as its update callback.
 * Every branch returns Unit.
 */
package app.queue

import os.social.android.utils.showBottomList
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.media3.exoplayer.analytics.RemovePermissionSelectListener
import androidx.media3.extractor.b_2
import actions.DispatchingCallback
import app.cylara.callback.CylaRaDetailHandler
import app.cylara.callback.FamilyChatHandler
import app.imagecrop.CropImageUtils
import os.social.android.utils.JsonUtils
import app.log.AppLog
import app.logging.Logger
import app.cylara.ui.CylaRaMemberItem
import app.misc.OrderedComparator
import app.sessionui.CylaRaProfileItem
import app.stats.StatsReporter
import app.treasurebox.TreasureBoxBindingAction
import app.util5.DrawableFactory
import app.util5.ImageLoader
import kotlin.jvm.internal.Ref
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.account.SettingManager
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.activity.PlaylistManagerActivity
import os.social.android.cylara.activity.PlaylistMusicManagerActivity
import os.social.android.cylara.adapter.CylaRaChatAdapter
import os.social.android.cylara.adapter.CylaRaMicModeAdapter
import os.social.android.cylara.adapter.MusicManagerAdapter
import os.social.android.cylara.adapter.PlayListManagerAdapter
import os.social.android.cylara.data.CylaRaCustomEventRoom
import os.social.android.cylara.data.CylaRaGiftBoardMicUserItem
import os.social.android.cylara.db.MusicEntity
import os.social.android.cylara.db.PlaylistEntity
import os.social.android.cylara.fragment.CylaRaChatFragment
import os.social.android.cylara.fragment.CylaRaGiftBoardMicUserAdapter
import os.social.android.cylara.fragment.CylaRaGiftFragment
import os.social.android.cylara.pk.data.CylaRaPkTeam
import os.social.android.cylara.pk.ui.CylaRaPkFeature
import os.social.android.cylara.view.CylaRaCustomEventPageView
import os.social.android.cylara.viewmodel.CylaRaChatViewModel
import os.social.android.cylara.viewmodel.CylaRaCustomEventViewModel
import os.social.android.cylara.viewmodel.CylaRaPlayListViewModel
import os.social.android.cylara.viewmodel.CylaRaViewModel
import os.social.android.databinding.ActivitySettingNoticeBinding
import os.social.android.databinding.FamilyActivityNameEditBinding
import os.social.android.databinding.FragmentCylaRaGiftBinding
import os.social.android.databinding.LayoutEntryTreasureBoxBinding
import os.social.android.dispatch.DispatchCenter
import os.social.android.family.activity.FamilyApplySettingActivity
import os.social.android.family.activity.FamilyCreateActivity
import os.social.android.family.data.FamilyApplyMode
import os.social.android.family.viewmodel.FamilySettingViewModel
import os.social.android.finance.adapter.RechargeAdapter
import os.social.android.main.adapter.CylaRaAdapter
import os.social.android.main.adapter.BannerAdapter
import os.social.android.main.adapter.RoomRankAdapter
import os.social.android.main.fragment.MineFragment
import os.social.android.profile.activity.ProfileEditActivity
import os.social.android.queue.event.ReminderSetAvatarDialog
import os.social.android.request.data.cylara.CylaRaBroadcast
import os.social.android.request.data.cylara.CylaRaEmojiMessageContent
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.data.cylara.CylaRaPraiseAction
import os.social.android.request.data.cylara.RoomMicModeInfo
import os.social.android.request.data.cylara.RoomRankInfo
import os.social.android.request.data.config.AppConfig
import os.social.android.request.data.config.ConfigCenter
import os.social.android.request.data.finance.RechargeInfo
import os.social.android.request.data.giftknapsack.GiftInfo
import os.social.android.request.data.home.BannerInfo
import os.social.android.request.data.user.Settings
import os.social.android.request.data.user.UserInfo
import os.social.android.rtc.CylaRaCenter
import os.social.android.setting.activity.SettingIdentityResultActivity
import os.social.android.setting.activity.SettingNoticeActivity
import os.social.android.setting.adapter.BlackListAdapter
import os.social.android.task.treasure_box.TreasureBoxEntryBean
import os.social.android.task.treasure_box.TreasureBoxEntryView
import os.social.android.utils.DisplayUtils
import os.social.android.utils.getFileUri
import os.social.android.utils.ToastUtils
import com.youth.banner.Banner
import os.social.android.widget.xpop.ImageSelectorPopupView

// Click and callback actions shared by several screens; [kind] selects the action.
class ClickActionHandler(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : (Any?) -> Any? {
    /**
     * Dispatches on kind. Kinds 0 to 22 and 24 to 28 have their own branches, and kind 23 or any
     * other unlisted value falls into the else branch, which treats target and payload as the
     * family-name editing pair. Casts are unchecked, so a mismatched kind fails at the first cast
     * rather than doing nothing.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            // When the dialog has no activity, the whole branch is skipped: no navigation, no
            // dismissal and no stats event.
            val dialog = target as ReminderSetAvatarDialog
            val activity = dialog.activity
            if (activity != null) {
                val intent = Intent()
                intent.setClass(activity, ProfileEditActivity::class.java)
                // Starts the activity through the dialog and dismisses the dialog only afterwards,
                // and the click is reported only once both have run.
                dialog.startActivity(intent)
                dialog.dismiss()
                // The page name is read from the Ref holder's current element when the click
                // happens, not when the handler was built.
                val pageName = (payload as Ref.ObjectRef<*>).element
                StatsReporter.reportEvent(
                    "app_popups_buttonclick",
                    mapOf(
                        "page_name" to pageName,
                        "popup_name" to "upload_profile_popup",
                        "button_name" to "upload_profile_popup_button",
                    ),
                )
            }
            Unit
        }
        1 -> {
            (target as RechargeAdapter).onProductClick?.invoke(payload as RechargeInfo.Product)
            Unit
        }
        2 -> {
            (target as CylaRaAdapter).profileClickListener?.invoke((payload as CylaRaProfileItem).profile)
            Unit
        }
        3 -> {
            (target as BannerAdapter).onItemClick.invoke(payload as BannerInfo)
            Unit
        }
        4 -> {
            (target as RoomRankAdapter).onItemClick.invoke(payload as RoomRankInfo)
            Unit
        }
        5 -> {
            val activity = target as SettingIdentityResultActivity
            // Clicks are ignored while the activity reports that it is loading.
            if (!activity.isLoading()) {
                // A new image file is created and its URI stored on the activity before the
                // selector popup opens with the given launcher.
                val uri = getFileUri(activity, CropImageUtils.createImageFile(activity))
                activity.photoUri = uri
                ImageSelectorPopupView.show(
                    activity,
                    payload as ActivityResultLauncher<Intent?>,
                    uri,
                    "SettingIdentityResultActivity",
                )
            }
            Unit
        }
        6 -> {
            val binding = target as ActivitySettingNoticeBinding
            val activity = payload as SettingNoticeActivity
            val ivNoticeVoice = binding.ivNoticeVoice
            // With no cached settings the click does nothing. Otherwise the voice flag is flipped
            // in place on the shared SettingManager object before the update request is sent, so
            // the cached value changes even before any result arrives.
            val settings = SettingManager.settings
            if (settings != null) {
                settings.message.notifyVoice = !settings.message.notifyVoice
                activity.viewModel.updateSettings(
                    settings,
                    { ClickActionHandler(7, ivNoticeVoice, activity)(it) },
                )
            }
            Unit
        }
        7 -> {
            val settings = arg as Settings
            val ivNoticeVoice = target as AppCompatImageView
            // The icon state comes from the Settings passed back, not from the local toggle. If
            // the server returns the old value, the icon keeps it and the "closed" or "open" toast
            // matches that value.
            ivNoticeVoice.isSelected = settings.message.notifyVoice
            val activity = payload as SettingNoticeActivity
            if (ivNoticeVoice.isSelected) {
                ToastUtils.show(activity.getString(R.string.my_setting_notice_toast_open))
            } else {
                ToastUtils.show(activity.getString(R.string.my_setting_notice_toast_close))
            }
            Unit
        }
        8 -> {
            val activity = target as CylaRaActivity
            // Loads the member list for the activity's current session and room; the result goes
            // to a CylaRaDetailHandler that holds the activity and the launcher.
            activity.viewModel.getProfileMemberList(
                activity.sessionId,
                activity.roomId,
                CylaRaDetailHandler(activity, payload as ActivityResultLauncher<Intent>, 0),
            )
            Unit
        }
        9 -> {
            // arg is the new playlist name entered by the user.
            val name = arg as String
            val activity = target as PlaylistManagerActivity
            val playlist = payload as PlaylistEntity
            // The adapter position is taken before the update call, so the result handler gets the
            // row the playlist had at click time.
            val position = activity.adapter.getItemPosition(playlist)
            activity.viewModel.updatePlayList(
                playlist,
                name,
                FamilyChatHandler(activity, position, playlist, 0),
            )
            Unit
        }
        10 -> {
            val stopMusic = arg as Boolean
            val activity = target as PlaylistMusicManagerActivity
            // Removes the track from the adapter first, so the emptiness check below sees the list
            // after removal.
            activity.musicAdapter.remove(payload as MusicEntity)
            val adapter = activity.musicAdapter
            // When the last track has been removed, edit mode is flipped and the screen refreshed,
            // so an empty list does not stay in edit mode.
            if (adapter.data.isEmpty()) {
                adapter.isEditMode = !adapter.isEditMode
                activity.refreshEditMode()
            }
            if (stopMusic) {
                // Only the mixing state equal to 710 is reset to 0; any other state is left
                // unchanged even when stopMusic is true.
                if (CylaRaCenter.mixingState == 710) {
                    CylaRaCenter.mixingState = 0
                }
            }
            Unit
        }
        11 -> {
            (target as BlackListAdapter).listener?.invoke(payload as UserInfo)
            Unit
        }
        12 -> {
            val sender = (target as GiftInfo).sender
            // Branches 12, 14 and 15 open the user behind a chat message through the adapter's
            // user-click callback. A message with no sender or member is ignored.
            if (sender != null) {
                (payload as CylaRaChatAdapter).onUserClick?.invoke(sender)
            }
            Unit
        }
        13 -> {
            val jumpUrl = (target as CylaRaBroadcast.CylaRaCommonBroadcast).jumpUrl
            // A broadcast without a jump URL is not clickable; otherwise the adapter's context is
            // used for navigation.
            if (jumpUrl != null) {
                DispatchCenter.jumpToUri((payload as CylaRaChatAdapter).context, jumpUrl)
            }
            Unit
        }
        14 -> {
            val member = (target as CylaRaEmojiMessageContent).member
            if (member != null) {
                (payload as CylaRaChatAdapter).onUserClick?.invoke(member)
            }
            Unit
        }
        15 -> {
            val sender = (target as CylaRaPraiseAction).sender
            if (sender != null) {
                (payload as CylaRaChatAdapter).onUserClick?.invoke(sender)
            }
            Unit
        }
        16 -> {
            val adapter = target as CylaRaMicModeAdapter
            // The selected mode is replaced and the whole list redrawn, so the old and the new
            // selection both rebind.
            adapter.selectedMode = payload as RoomMicModeInfo
            adapter.notifyDataSetChanged()
            Unit
        }
        17 -> {
            val view = arg as View
            val context = view.context
            // The bottom sheet has a single entry, the remove-permissions text, drawn in the
            // Red600 color resolved against the view's theme.
            val items = arrayOf(view.context.getString(R.string.room_remove_permissions))
            // The listener receives the clicked view, the shared callback, the fixed value 7 and
            // the member item, and handles the chosen entry.
            val listener = RemovePermissionSelectListener(view, target as DispatchingCallback, 7, payload as CylaRaMemberItem)
            val resources = view.context.resources
            val color = ResourcesCompat.getColor(resources, R.color.Red600, view.context?.theme)
            showBottomList(context, items, listener, null, color)
            Unit
        }
        18 -> {
            (target as MusicManagerAdapter).onDeleteClick.invoke(payload as MusicEntity)
            Unit
        }
        19 -> {
            (target as PlayListManagerAdapter).onItemClick.invoke(payload as PlaylistEntity, 1)
            Unit
        }
        20 -> {
            val room = arg as CylaRaCustomEventRoom
            // The page view supplies the context; the view model handles the room click itself.
            val context = (payload as CylaRaCustomEventPageView).context
            (target as CylaRaCustomEventViewModel).onCustomEventRoomClick(context, room)
            Unit
        }
        21 -> {
            val info = arg as BannerInfo
            val context = (target as Banner<*, *>).context
            // Navigates first, then reports. For example, a banner with id 5 reports ad_id 5,
            // ad_location my_info_adbanner and the same skipUrl used for the jump.
            DispatchCenter.jumpToUri(context, info.skipUrl)
            val id = info.id
            val skipUrl = info.skipUrl
            StatsReporter.reportEvent(
                "ad_click",
                mapOf(
                    "ad_type" to "image",
                    "ad_id" to id,
                    "ad_location" to "my_info_adbanner",
                    "ad_url" to skipUrl,
                ),
            )
            Unit
        }
        22 -> {
            val success = arg as Boolean
            val fragment = target as MineFragment
            // The loading dialog is dismissed whether or not the upload succeeded.
            fragment.loadingDialog?.dismiss()
            if (success) {
                val binding = fragment.dataBindingOrNull
                if (binding != null) {
                    // The avatar bitmap is applied only while the fragment still has a binding.
                    // updateUserInfo runs on success even when the binding is gone.
                    ImageLoader.loadImageWithFallback(binding.ivAvatar, payload as Bitmap, null)
                }
                fragment.updateUserInfo()
            }
            Unit
        }
        24 -> {
            val viewModel = target as CylaRaChatViewModel
            val fragment = payload as CylaRaChatFragment
            val user = arg as UserInfo
            // Room and session ids come from CylaRaCenter at click time, not from the fragment.
            val roomInfo = CylaRaCenter.roomInfo
            // The user id comes from the clicked user; the result goes to a DispatchingCallback
            // that holds the fragment.
            viewModel.getCylaRaUserInfo(
                roomInfo.profile.sessionId,
                roomInfo.profile.roomId,
                user.userId,
                DispatchingCallback(fragment, 0),
            )
            Unit
        }
        25 -> {
            (target as CylaRaGiftBoardMicUserAdapter).onItemClick?.invoke(payload as CylaRaGiftBoardMicUserItem)
            Unit
        }
        26 -> {
            val fragment = target as CylaRaGiftFragment
            val binding = payload as FragmentCylaRaGiftBinding
            // arg is the mic the sheet was opened for, or null when no particular mic was chosen.
            val micInfo = arg as CylaRaInfo.MicInfo?
            val config = ConfigCenter.getConfig().list["cylara_self_gift"]
            // Gifting oneself is allowed only when the cylara_self_gift config entry exists and
            // its name is exactly "true"; a missing entry counts as disabled.
            val selfGiftEnabled = config?.name == "true"
            binding.toCL.visibility = View.GONE
            // Mic users other than the creator, sorted; the creator is put first below
            val list = fragment.cylaRaInfo?.mics?.values
                ?.filter { it.userInfo != null && it.userId != fragment.cylaRaInfo?.creatorUserId }
                ?.sortedWith(OrderedComparator(1))
                ?.toMutableList() ?: ArrayList()
            // The creator is put at index 0 as host even if they hold no mic, with userInfo copied
            // from the room info, which may be null.
            val roomInfo = fragment.cylaRaInfo
            if (roomInfo != null) {
                val creatorUserId = roomInfo.creatorUserId
                if (creatorUserId != null) {
                    list.add(
                        0,
                        CylaRaInfo.MicInfo(
                            userId = creatorUserId,
                            userInfo = fragment.cylaRaInfo?.creatorUserInfo,
                            isHost = true,
                        ),
                    )
                }
            }
            // With self-gifting enabled every entry stays. Otherwise entries for which b_2.k
            // returns true are dropped. For example, creator C and mics A and C give [C, A] before
            // this filter.
            val receivers = list.filter { selfGiftEnabled || !b_2.k(AccountCenter, it.userId) }
            // Selection is rebuilt from scratch on every call.
            binding.micUserAdapter?.selectedUserIds?.clear()
            if (receivers.isNotEmpty()) {
                // The passed mic's user is preselected. The creator is the fallback only when no
                // mic was passed, or when the adapter or its selection set is null. The creator is
                // never preselected if they are the current user and self-gifting is off.
                if (micInfo == null || binding.micUserAdapter?.selectedUserIds?.add(micInfo.userId) == null) {
                    val creatorUserId = fragment.cylaRaInfo?.creatorUserId
                    if (creatorUserId != null) {
                        if (selfGiftEnabled || creatorUserId != AccountCenter.userId) {
                            binding.micUserAdapter?.selectedUserIds?.add(creatorUserId)
                        }
                    }
                }
                binding.micUserAdapter?.setList(
                    receivers.map { info ->
                        val item = CylaRaGiftBoardMicUserItem(info)
                        // pkTeam is set only inside an CylaRaActivity whose seat layout
                        // supports PK; otherwise the item keeps its default team.
                        val feature = (fragment.activity as? CylaRaActivity)?.pkFeature
                        // Teams are assigned only when the feature is present and the seat layout
                        // is a PK layout. With no active PK, every item gets NONE_TEAM.
                        if (feature != null && CylaRaPkFeature.isPkMicLayout()) {
                            val userId = item.data.userId
                            val team = if (!feature.hasActivePk) {
                                CylaRaPkTeam.NONE_TEAM
                            } else {
                                // Looks up the first seat whose user matches in CylaRaCenter's
                                // room info, not in the fragment's copy. Any exception during the
                                // lookup yields null, and a missing seat also falls back to
                                // NONE_TEAM.
                                val seat = runCatching {
                                    CylaRaCenter.roomInfo.mics.entries
                                        .firstOrNull { it.value.userId == userId }?.key
                                }.getOrNull()
                                if (seat != null) feature.getTeamForPosition(seat) else CylaRaPkTeam.NONE_TEAM
                            }
                            item.pkTeam = team
                        }
                        item
                    },
                )
                binding.toEmptyTV.visibility = View.GONE
                binding.toRV.visibility = View.VISIBLE
                binding.allMicIV.visibility = View.VISIBLE
                // The all-mic toggle shows as selected when every listed receiver is selected. For
                // example, one selected id out of two rows leaves it unselected.
                binding.allMicIV.isSelected =
                    binding.micUserAdapter?.selectedUserIds?.size == binding.micUserAdapter?.data?.size
            } else {
                // With no receivers, the empty text replaces the list and the all-mic toggle is
                // hidden.
                binding.toEmptyTV.visibility = View.VISIBLE
                binding.toRV.visibility = View.GONE
                binding.allMicIV.visibility = View.GONE
            }
            Unit
        }
        27 -> {
            val viewModel = target as FamilySettingViewModel
            val info = viewModel.getSettingInfo()
            // A setting already in AUTO mode is left alone; a null setting info still goes on to
            // the update.
            if (info != null && info.applyMode == FamilyApplyMode.AUTO.value) {
                Logger.log("auto apply mode not change!")
                Unit
            } else {
                val mode = FamilyApplyMode.AUTO
                val value = mode.value
                val activity = payload as FamilyApplySettingActivity
                // The activity UI is switched to AUTO before the request is sent, so it shows the
                // new mode before any result arrives.
                activity.updateApplyMode(value)
                viewModel.updateFamilyApplyMode(mode, { DispatchingCallback(activity, 8)(it) })
                Unit
            }
        }
        28 -> {
            val activity = target as FamilyCreateActivity
            val launcher = payload as ActivityResultLauncher<Intent?>
            // Only ActivityNotFoundException is caught and logged as JSON under the activity's
            // class name. Other failures from file creation or the popup are not caught here.
            try {
                val uri = getFileUri(activity, CropImageUtils.createImageFile(activity))
                // The cover URI is stored before the popup opens, matching the identity-photo flow
                // in kind 5.
                activity.coverUri = uri
                ImageSelectorPopupView.show(activity, launcher, uri, "FamilyCreateActivity")
            } catch (e: ActivityNotFoundException) {
                AppLog.info(activity.javaClass.simpleName, JsonUtils.toJson3(e))
            }
            Unit
        }
        else -> {
            val text = (payload as FamilyActivityNameEditBinding).nameEdt.text
            // Surrounding whitespace is trimmed and the result is sent even when it is empty.
            val name = text.trim().toString()
            (target as FamilySettingViewModel).updateFamilyName(name)
            Unit
        }
    }
}
