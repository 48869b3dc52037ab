/*
 * Routes one shared single-argument callback to many unrelated UI actions. The integer kind fixed
 * at construction picks a branch in invoke, and target is cast to whatever that branch needs. Most
 * branches expect a View click and dismiss or drive a dialog or popup. Kind 2 takes a Throwable,
 * kind 3 an ApiException and kind 8 an IntRange. Each branch casts both values when it runs, so
 * pairing a kind with the wrong target or argument type throws ClassCastException at call time,
 * not at construction.
 */
package app.family4

import android.content.Intent
import android.net.Uri
import android.view.View
import app.stats.StatsReporter
import app.webbridge.H5Urls
import os.sdk.common.APException
import os.social.android.account.MineInfoRegisterActivity
import os.social.android.account.activity.dialog.TripartiteLoginDialog
import os.social.android.account.dialog.WealthLevelUpgradeDialog
import os.social.android.browser.BrowserActivity
import os.social.android.chat.deep_chat.DeepChatRewardDialog
import os.social.android.chat.deep_chat.DeepChatRewardSecondDialog
import os.social.android.databinding.LayoutVideoEnhancementDialogBinding
import os.social.android.family.view.FamilyRoleDescDialog
import os.social.android.family.view.FamilySettingDialog
import os.social.android.line.view.AudioLineFloatView
import os.social.android.line.view.CallEndedPopView
import os.social.android.line.view.LineCallPricePopupView
import os.social.android.line.view.VideoEnhanceConfigDialog
import os.social.android.profile.dialog.GuideSetAvatarPopupView
import os.social.android.profile.weight.SproBottomPopupView
import os.social.android.request.error.ApiException
import os.social.android.rtc.LineCenter
import os.social.android.utils.ToastUtils

/**
 * Shared callback whose behaviour is selected by [kind]; [target] is the object the
 * selected action works on.
 */
class DialogActionHandler(
    val target: Any,
    val kind: Int
) : Function1<Any, Any> {
    /**
     * Returns Unit for every kind except 8, which returns the substring. Any kind not listed,
     * including negatives, falls to the else branch.
     */
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                // Each bare "p1 as View" line only checks the argument type and throws
                // ClassCastException on a mismatch.
                p1 as View
                val dialog = target as FamilyRoleDescDialog
                // The dialog is dismissed before the optional callback runs, so the callback sees
                // it already closed. A null callback is skipped.
                dialog.dismiss()
                dialog.callback?.invoke()
            }
            1 -> {
                p1 as View
                (target as FamilySettingDialog).dismiss()
            }
            2 -> {
                p1 as Throwable
                // An ApiException with code 202 sends the user to MineInfoRegisterActivity instead
                // of showing a toast.
                if (p1 is ApiException && p1.code == 202) {
                    val view = target as TripartiteLoginDialog
                    val loginIntent = Intent(view.context, MineInfoRegisterActivity::class.java)
                    // NEW_TASK together with CLEAR_TASK clears the existing task, so the
                    // registration screen becomes its only activity. NEW_TASK also lets the start
                    // succeed from a context that is not an activity.
                    loginIntent.setFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    view.context.startActivity(loginIntent)
                } else if (p1 !is APException || p1.errorItem.errorCode != -200002) {
                    // errors with code -200002 are not shown to the user
                    ToastUtils.show(p1.message)
                }
            }
            3 -> {
                p1 as ApiException
                (target as (String?) -> Any?).invoke(p1.message)
            }
            4 -> {
                p1 as View
                (target as GuideSetAvatarPopupView).dismiss()
            }
            5 -> {
                p1 as View
                (target as WealthLevelUpgradeDialog).dismiss()
            }
            6 -> {
                p1 as View
                (target as DeepChatRewardDialog).dismiss()
            }
            7 -> {
                p1 as View
                (target as DeepChatRewardSecondDialog).dismiss()
            }
            8 -> {
                // Maps a range to a substring, and the end of the IntRange is inclusive. For
                // example, target "family" with p1 0..2 returns "fam".
                return (target as CharSequence).substring(p1 as IntRange)
            }
            9 -> {
                p1 as View
                (target as AudioLineFloatView).openLineActivity(null)
            }
            10 -> {
                p1 as View
                val popView = target as CallEndedPopView
                // Call type 2 selects the video-call report page. Any other value, or a null
                // callEndInfo, selects the voice-call page.
                if (popView.callEndInfo?.callType == 2) {
                    // sourceTag is added as the to-uid query parameter, and Uri.Builder encodes
                    // it.
                    BrowserActivity.openDefault(
                        popView.context,
                        Uri.parse(H5Urls.reportVideoCallUrl).buildUpon()
                            .appendQueryParameter("to-uid", popView.sourceTag)
                            .build().toString()
                    )
                } else {
                    BrowserActivity.openDefault(
                        popView.context,
                        Uri.parse(H5Urls.reportVoiceCallUrl).buildUpon()
                            .appendQueryParameter("to-uid", popView.sourceTag)
                            .build().toString()
                    )
                }
                // Reached in both branches, so the popup closes only after the browser has been
                // opened.
                popView.dismiss()
            }
            11 -> {
                p1 as View
                val popupView = target as LineCallPricePopupView
                // The listener runs before dismiss, and a null listener is skipped.
                popupView.listener?.invoke()
                popupView.dismiss()
            }
            12 -> {
                // Forwards the click to secondImageView through performClick, so that view's own
                // click handling runs.
                p1 as View
                (target as LayoutVideoEnhancementDialogBinding).secondImageView.performClick()
            }
            13 -> {
                p1 as View
                val dialog = target as VideoEnhanceConfigDialog
                // Passes the dialog's popupImplView to callback and then reports the click event.
                // call_id falls back to an empty string when there is no current call.
                dialog.callback.invoke(dialog.popupImplView)
                StatsReporter.reportEvent(
                    "videochat_buttonclick",
                    mutableMapOf(
                        "call_type" to 2,
                        "call_id" to LineCenter.currentCall?.channel.orEmpty(),
                        "pagename" to 4,
                        "button_name" to "8"
                    )
                )
            }
            else -> {
                // The else branch covers kind 14 and every other value not listed above.
                p1 as View
                (target as SproBottomPopupView).dismiss()
            }
        }
        return Unit
    }
}
