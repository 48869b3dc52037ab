/*
 * Binds the treasure-box entry layout for kind 23. The box icon is shown and the timer hidden. Two
 * binding actions are registered on the entry view. The open button and its light are then
 * switched on or off by the bean's can_open flag. Any other kind does nothing and returns Unit.
 * The caller must pass the binding as the invoke argument, the TreasureBoxEntryView as target and
 * the TreasureBoxEntryBean as payload. Each is cast where it is first used.
 */
package app.queue

// Kind 23 of ClickActionHandler (treasure box entry binding): LayoutEntryTreasureBoxBinding has no
// ivBox/tvTime/ivLight/tvOpen and addBindingAction/unnamed.EntryViewAction exist nowhere, so this stays in
// the exclusion file.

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
import os.social.android.setting.viewmodel.SettingViewModel
import os.social.android.task.treasure_box.TreasureBoxEntryBean
import os.social.android.task.treasure_box.TreasureBoxEntryView
import os.social.android.utils.DisplayUtils
import os.social.android.utils.getFileUri
import os.social.android.utils.ToastUtils
import com.youth.banner.Banner
import os.social.android.widget.xpop.ImageSelectorPopupView
import unnamed.EntryViewAction

/**
 * target and payload are held untyped and cast only inside the chosen branch. A value of the wrong
 * type for the kind therefore fails at invoke time, not at construction.
 */
class ClickActionHandlerCopy(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : (Any?) -> Any? {
    /**
     * The when is an expression: each branch's last value is the result, and every branch yields
     * Unit.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        23 -> {
            // A null arg or any other type makes this cast throw before any view is touched.
            val binding = arg as LayoutEntryTreasureBoxBinding
            // These two settings are applied on every bind, whatever can_open is, so the box shows
            // and the countdown stays hidden in both cases.
            binding.ivBox.visibility = View.VISIBLE
            binding.tvTime.visibility = View.GONE
            val entryView = target as TreasureBoxEntryView
            // Both binding actions are added on every call.
            entryView.addBindingAction(TreasureBoxBindingAction(entryView, 1))
            // The payload is cast only after the first binding action is registered. A wrong
            // payload therefore throws with TreasureBoxBindingAction already added.
            val bean = payload as TreasureBoxEntryBean
            entryView.addBindingAction(EntryViewAction(19, bean, entryView))
            val ivLight = binding.ivLight
            val tvOpen = binding.tvOpen
            // The open button and its light show only when the box can be opened.
            if (bean.can_open) {
                // The background is rebuilt on every openable bind. The first argument is 23 dp
                // converted to pixels by DisplayUtils, then to Float.
                tvOpen.background = DrawableFactory.createSolid(DisplayUtils.dpToPx(23f).toFloat(), -1)
                ivLight.visibility = View.VISIBLE
                tvOpen.visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so the hidden views take no space. This branch also
                // undoes a visible state left by an earlier bind of the same binding.
                ivLight.visibility = View.GONE
                tvOpen.visibility = View.GONE
            }
            // An explicit Unit keeps the branch's value Unit instead of the last assignment.
            Unit
        }
        else -> Unit
    }
}
