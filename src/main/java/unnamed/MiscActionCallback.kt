/*
 * Bundles many unrelated zero-argument actions into one function object. The constructor stores a
 * target of any type and a case index, and invoke casts the target to the type that case expects,
 * then acts on it. Some cases only have side effects and return Unit, such as dismissing dialogs,
 * refreshing view models or queuing work on thread pools. Others return something read from or
 * built on the target, such as an iterator, a field, a ViewModel or a listener. The index is fixed
 * at construction, as HalfMailLoginSetup does for its resend link with case 0, so a target of the
 * wrong type throws at the cast.
 */
package unnamed

import os.social.android.utils.hideImeForEditText
import androidx.appcompat.app.FamilySettingDismiss
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.log.AppLog
import io.agora.beautyapi.bytedance.ByteDanceBeautyAPIImpl
import io.agora.beautyapi.bytedance.common.ByteDanceBeautySDK
import app.logging.Logger
import os.android.connection.OSConnectionClient
import os.android.statistics.OSStatistics
import os.sdk.pay.thirdpay.google.GoogleBillingManager
import os.sdk.pay.thirdpay.google.PurchaseUpdateListener
import os.social.android.R
import os.social.android.account.viewmodel.AccountViewModel
import os.social.android.cylara.data.CylaRaCommonParam
import os.social.android.cylara.fragment.CylaRaCustomEventDialog
import os.social.android.cylara.pk.ui.CylaRaPkFeature
import os.social.android.cylara.redpacket.data.CylaRaRedPacketOpenResponse
import os.social.android.cylara.redpacket.ui.CylaRaRedPacketSendAnimationView
import os.social.android.browser.BrowserDialog
import os.social.android.chat.activity.ChatActivity
import os.social.android.chat.fragment.ChatBottomDialogFragment
import os.social.android.chat.view.ChatView
import os.social.android.databinding.LayoutVideoLineFloatBinding
import os.social.android.family.data.FamilyConfigResponse
import os.social.android.family.data.FamilyInfoResponse
import os.social.android.family.viewmodel.FamilyChatViewModel
import os.social.android.family.viewmodel.FamilyProfileViewModel
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.line.view.VideoLineFloatView
import os.social.android.moments.notify.MomentsNotifyViewModel
import os.social.android.moments.on_main.MomentsFragment
import os.social.android.request.data.user.UserInfo
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import os.social.android.vip.VisitorListActivity
import app.threads.ThreadPools
import ui.util2.setInvisibleIf
import ui.util2.showView

class MiscActionCallback(
    val target: Any?,
    val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val fragment = target as HalfMailLoginFragment
                // When isFirstStep is true, HalfMailLoginSetup case 2 requests another code for
                // the typed address; otherwise only a toast is shown.
                if (fragment.isFirstStep) {
                    fragment.withSafeBinding(HalfMailLoginSetup(fragment, 2))
                } else
                    ToastUtils.show(ResourceUtils.getString2(R.string.signin_gmail_toast_hourly))
                return Unit
            }
            1 -> {
                val view = target as ChatView
                // Focus is cleared before the keyboard is hidden, and hiding needs the host's
                // window, so it is skipped when there is no host.
                view.binding.inputEditText.clearFocus()
                view.host?.let { host ->
                    view.binding.inputEditText.hideImeForEditText(host.window)
                }
                view.showFirstRechargePendant()
                // The popup check needs both a lifecycle scope and an activity from the host; if
                // either is missing, no check runs, although the pendant is already shown.
                view.host?.lifecycleOwner?.lifecycleScope?.let { scope ->
                    view.host?.hostActivity?.let { activity ->
                        RechargePopupView.checkShow(
                            activity,
                            scope,
                            ChargeSceneEnum.SCENE_1V1_CHAT_PASSIVE,
                        )
                    }
                }
                return Unit
            }
            2 -> {
                // Cases 2 and 3 return an iterator over an array or any Iterable through the same
                // function type.
                return (target as Array<*>).iterator()
            }
            3 -> {
                return (target as Iterable<*>).iterator()
            }
            4 -> {
                return ByteDanceBeautyAPIImpl.g(target as ByteDanceBeautyAPIImpl)
            }
            5 -> {
                // The dialog is created here and passed to the stored lambda, then returned, so
                // the caller gets it already set up by that lambda.
                val dialog = CylaRaCustomEventDialog()
                @Suppress("UNCHECKED_CAST") (target as (CylaRaCustomEventDialog) -> Unit).invoke(dialog)
                return dialog
            }
            6 -> {
                // The PK config request uses the activity's room and session ids as they are when
                // this runs.
                val cylaRaActivity = (target as CylaRaPkFeature).activity
                cylaRaActivity.pkViewModel.tryGetPkConfig(
                    CylaRaCommonParam(
                        cylaRaActivity.roomId,
                        cylaRaActivity.sessionId
                    )
                )
                return Unit
            }
            7 -> {
                // A null target is allowed: the safe call skips the invoke, and the lambda's own
                // result is dropped in favor of Unit.
                @Suppress("UNCHECKED_CAST") (target as (() -> Any?)?)?.invoke()
                return Unit
            }
            8 -> {
                return (target as FamilyConfigResponse).deputyPermission
            }
            9 -> {
                return (target as FamilyInfoResponse).countryName
            }
            10 -> {
                // The client and 16 go into a FamilySettingDismiss, which is handed to the connect
                // pool with a delay argument of 0L.
                ThreadPools.executeOnConnectPool(FamilySettingDismiss(target as OSConnectionClient, 16), 0L)
                return Unit
            }
            11 -> {
                // dispatch gets the target list with the LAZY strategy.
                OSStatistics.dispatch(target as List<Nothing>, OSStatistics.Strategy.LAZY)
                return Unit
            }
            12 -> {
                // The statistics client (OSStatistics) runs the tasks kept for it, as init does.
                val client = target as OSStatistics
                // The loop polls pendingTasks until it returns null and runs each task on the
                // report pool, so tasks added during the loop also run, and an empty queue ends it
                // at once.
                ThreadPools.executeOnReportPool({ while (true) client.pendingTasks.poll()?.run() ?: break }, 0L)
                return Unit
            }
            // Cases 13 and 14 only change state: one marks the red packet response as rebated, and
            // the other passes true to setInvisibleIf on the send animation view.
            13 -> {
                (target as CylaRaRedPacketOpenResponse).isGiftRebated = true
                return Unit
            }
            14 -> {
                (target as CylaRaRedPacketSendAnimationView).setInvisibleIf(true)
                return Unit
            }
            15 -> {
                // ViewModelProvider returns the same instance for the same owner and class on
                // later calls, so cases 15 and 16 reuse one model per fragment or activity.
                return ViewModelProvider(target as MomentsFragment)[MomentsNotifyViewModel::class.java]
            }
            16 -> {
                return ViewModelProvider(target as VisitorListActivity)[AccountViewModel::class.java]
            }
            17 -> {
                // Each call builds a new PurchaseUpdateListener on the given billing manager.
                return PurchaseUpdateListener(target as GoogleBillingManager)
            }
            18 -> {
                (target as BrowserDialog).dismiss()
                // Case 18 returns true after dismissing, unlike the Unit returned by the other
                // side-effect cases.
                return true
            }
            19 -> {
                (target as ChatActivity).finish()
                return Unit
            }
            20 -> {
                (target as FamilyProfileViewModel).getRemoteFamilyUserCardInfo()
                return Unit
            }
            21 -> {
                return (target as UserInfo).countryUnicode
            }
            22 -> {
                // After logging the end of the countdown, this calls getMyUserInfoRemote on the
                // family chat view model.
                Logger.info("mute countdown end")
                (target as FamilyChatViewModel).getMyUserInfoRemote()
                return Unit
            }
            23 -> {
                (target as ChatBottomDialogFragment).dismiss()
                return Unit
            }
            24 -> {
                (target as LayoutVideoLineFloatBinding).run {
                    // The mask text is shown only while the mask layout is visible; otherwise
                    // nothing changes.
                    if (maskLayout.isVisible) {
                        maskText.showView()
                    }
                }

                return Unit
            }
            else -> {
                // The effect is initialized with the application context rather than the view's
                // own context, and then the debug log is written.
                ByteDanceBeautySDK.initEffect((target as VideoLineFloatView).context.applicationContext)
                AppLog.debug("VideoLineFloatView", "onEffectInitialized")
                return Unit
            }
        }

    }
}
