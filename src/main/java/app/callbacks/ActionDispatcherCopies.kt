/*
 * Runs one step chosen by kind, and only kind 23 does work: it hides the treasure box entry's two
 * views at zero scale, makes them visible, and then plays the box's open sequence. The sequence is
 * built from the entry view's animationHolder as one AnimatorSet: appear, spin, open, then
 * disappear. The set is stored on the holder and gets a listener that shares an EntryViewPair with
 * the open step. If building throws, a message is posted to the entry view, and whatever set
 * exists is still started.
 */
package app.callbacks

// Case 23 of ActionDispatcher (treasure box open sequence): TreasureBoxAnimator has no
// createAppearAnimator/createOpenAnimator/createDisappearAnimator and its builders don't map one to one, so
// this stays in the exclusion file.

import kotlinx.coroutines.flow.SharedFlow
import os.social.android.utils.showCommonDialog
import android.content.Intent
import os.social.android.cylara.viewmodel.CylaRaPunishListViewModel
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatImageView
import androidx.media3.exoplayer.analytics.b_2
import androidx.media3.exoplayer.analytics.c_2
import androidx.recyclerview.widget.RecyclerView
import app.cylara.callback.ActionCallback
import app.cylara.callback.CancelPunishAction
import app.nordara.BindingLambda
import app.chat.ui.ClickActionLambda
import app.imagecrop.CropImageUtils
import app.log.AppLog
import app.net.error.GlobalApiExceptionHandler
import app.queue.EventHandler
import app.recharge.ui.ClickHandler
import app.sessionui.CylaRaDataItem
import app.sessionui.ItemWrapper
import app.sessionui.SessionItem
import os.android.im.bean.OSIMSession
import app.stats.StatsReporter
import app.treasurebox.AnimCallbackListener
import app.treasurebox.AnimConfig
import app.treasurebox.BoxRotationUpdater
import app.treasurebox.LottieSetupAction
import com.os.third_lib.adapter.viewholder.BaseDataBindingHolder
import os.social.android.R
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.activity.CylaRaCreateActivity
import os.social.android.cylara.activity.CylaRaPunishListActivity
import os.social.android.cylara.activity.CylaRaSettingActivity
import os.social.android.cylara.activity.PlaylistManagerActivity
import os.social.android.cylara.adapter.CylaRaBackgroundAdapter
import os.social.android.cylara.adapter.CylaRaHistoryAdapter
import os.social.android.cylara.adapter.CylaRaMusicAdapter
import os.social.android.cylara.adapter.CylaRaPunishAdapter
import os.social.android.cylara.adapter.PlayListManagerAdapter
import os.social.android.cylara.data.CylaRaCustomEventRoom
import os.social.android.cylara.data.CylaRaGiftBoardMicUserItem
import os.social.android.cylara.data.CylaRaStartParam
import os.social.android.cylara.db.PlaylistEntity
import os.social.android.cylara.domain.CylaRaLauncher
import os.social.android.cylara.fragment.CylaRaApplyMembersFragment
import os.social.android.cylara.fragment.CylaRaGiftFragment
import os.social.android.cylara.view.CylaRaCustomEventPageView
import os.social.android.cylara.view.CylaRaDetailDialog
import os.social.android.cylara.viewmodel.CylaRaCustomEventViewModel
import os.social.android.browser.BrowserActivity
import os.social.android.databinding.ActivityCylaRaBinding
import os.social.android.databinding.FamilyActivityAnnouncementEditBinding
import os.social.android.databinding.FragmentCylaRaGiftBinding
import os.social.android.databinding.LayoutEntryTreasureBoxBinding
import os.social.android.family.activity.FamilyCreateActivity
import os.social.android.family.activity.FamilyCreateCoinsListener
import os.social.android.family.data.MyFamilyInfoResponse
import os.social.android.family.viewmodel.FamilyCreateViewModel
import os.social.android.family.viewmodel.FamilySettingViewModel
import os.social.android.finance.PayCenter
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.fragment.RechargeFirstChargeFragment
import os.social.android.finance.fragment.RechargeListFragment
import os.social.android.main.adapter.CylaRaAdapter
import os.social.android.main.adapter.HomeBottomBannerAdapter
import os.social.android.main.adapter.SessionAdapter
import os.social.android.oss.UploadModel
import os.social.android.profile.activity.ProfileActivity
import os.social.android.quick_reply.bean.ContentData
import os.social.android.quick_reply.tool.QuickReplyListAdapter
import os.social.android.quick_reply.tool.QuickReplyView
import os.social.android.request.data.cylara.CylaRaHistory
import os.social.android.request.data.cylara.CylaRaInfo
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.CylaRaProfile
import os.social.android.request.data.cylara.CylaRaPunish
import os.social.android.request.data.cylara.PunishType
import os.social.android.request.data.cylara.RoomBaseConfig
import os.social.android.request.data.cylara.RoomMicModeInfo
import os.social.android.request.data.finance.RechargeInfo
import os.social.android.request.data.home.BannerInfo
import os.social.android.request.data.user.Photo
import os.social.android.request.data.user.Settings
import os.social.android.request.data.user.UserInfo
import os.social.android.request.error.ApiException
import os.social.android.rtc.CylaRaCenter
import os.social.android.setting.activity.LanguageAdapter
import os.social.android.setting.activity.SettingNoticeActivity
import os.social.android.setting.viewmodel.SettingViewModel
import os.social.android.task.treasure_box.EntryViewPair
import os.social.android.task.treasure_box.TreasureBoxEntryView
import os.social.android.task.treasure_box.TreasureBoxViewModel
import os.social.android.task.treasure_box.TreasureTopUserBean
import os.social.android.utils.getFileUri
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import os.social.android.widget.xpop.ImageSelectorPopupView
import os.social.android.widget.xpop.LoadingDialog
import java.util.Locale

/**
 * kind is fixed at construction and picks the branch. For kind 23, target must be the
 * TreasureBoxEntryView, argument its AnimConfig, and the invoke argument the entry's
 * LayoutEntryTreasureBoxBinding.
 */
class ActionDispatcherCopy(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : (Any?) -> Any? {
    /**
     * Every branch returns Unit. Any kind other than 23 ignores p1, target and argument.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Both views become VISIBLE at zero scale and zero alpha, so the appear animator grows
        // them from nothing. Without an animationHolder, they stay at zero scale.
        23 -> { val binding = p1 as LayoutEntryTreasureBoxBinding
                binding.thirdImage.scaleX = 0.0f
                binding.thirdImage.scaleY = 0.0f
                binding.thirdImage.alpha = 0.0f
                binding.thirdImage.visibility = View.VISIBLE
                binding.rootLayout.scaleX = 0.0f
                binding.rootLayout.scaleY = 0.0f
                binding.rootLayout.alpha = 0.0f
                binding.rootLayout.visibility = View.VISIBLE
                // This cast runs after the views were reset. A target of the wrong type, or a null
                // target, throws here and leaves both views visible at zero scale.
                val entryView = target as TreasureBoxEntryView
                // When the holder is null, no set is built or started.
                val animator = entryView.animationHolder
                if (animator != null) {
                    // The argument cast is outside the try, so a wrong argument type throws out of
                    // invoke instead of reaching the catch. The one pair is shared by the open
                    // step, the end listener and the failure path.
                    val callback = EntryViewPair(entryView, argument as AnimConfig)
                    // The set is created before the try so that start() below always has a set,
                    // even if building fails.
                    val sequence = AnimatorSet()
                    try {
                        // Every builder call from here to addListener is covered by the catch.
                        val appear = animator.createAppearAnimator()
                        val rotation = AnimatorSet()
                        // This config is read from the holder itself, apart from the AnimConfig
                        // passed in as argument.
                        val animConfig = animator.config
                        // rotate the box rotationCount times, each turn lasting rotationDuration
                        val rotate = ValueAnimator.ofFloat(0.0f, animConfig.rotationCount.toFloat())
                        // The value runs from 0 to rotationCount over rotationCount ×
                        // rotationDuration. For example, 3 turns of 400 give 0→3 over 1200 ms.
                        rotate.duration = (animConfig.rotationDuration * animConfig.rotationCount).toLong()
                        // The updater gets the holder and is called on each frame as the value
                        // runs from 0 to rotationCount. If rotationCount is 0, the duration is 0
                        // and the spin step ends at once.
                        rotate.addUpdateListener(BoxRotationUpdater(animator))
                        // Wrapping the single animator in its own set makes the spin one step of
                        // the sequence.
                        rotation.play(rotate)
                        // The order is fixed: appear, spin, open (which gets the callback), then
                        // disappear.
                        sequence.playSequentially(appear, rotation, animator.createOpenAnimator(callback), animator.createDisappearAnimator())
                        // The holder keeps the set before it starts. If a builder threw earlier,
                        // this line never ran, and currentAnimator keeps whatever it held before.
                        animator.currentAnimator = sequence
                        // The listener is added only when every step was built. After a failure,
                        // the set starts without it. Because the arguments are built left to
                        // right, a failing open step also means no disappear step.
                        sequence.addListener(AnimCallbackListener(animator, callback))
                    } catch (e: Exception) {
                        // If building fails, the message is posted to the entry view. The set may
                        // then be partly built or empty.
                        val message = "Animation sequence creation failed: " + e.message
                        // This is the same view as target, reached through the pair.
                        val view = callback.entryView
                        // The action runs later, on the view's own queue, with the failure text.
                        // The sequence still starts below.
                        view.postAction(LottieSetupAction(view, message))
                    }
                    // start() runs whether or not building the sequence succeeded.
                    sequence.start()
                } ; Unit }
        else -> Unit
    }
}
