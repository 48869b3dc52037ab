/*
 * Dispatches one of many small UI actions, chosen by the type fixed at construction, each casting
 * the stored target and the call argument to the classes that type expects. Most branches dismiss,
 * hide or release a view, forward a click to a listener, or start a screen; all return Unit except
 * type 13, which builds a regex match group. A target or argument of the wrong class for its type
 * throws ClassCastException.
 */
package app.family4

import android.content.Intent
import actions.FamilyDialogAction
import java.io.File
import java.util.regex.Matcher
import os.social.android.account.AccountCenter
import os.social.android.account.activity.dialog.TripartiteLoginDialog
import os.social.android.browser.BrowserActivity
import os.social.android.chat.activity.ChatActivity
import os.social.android.chat.deep_chat.DeepChatRewardDialog
import os.social.android.chat.fragment.ChatSweetRuleDialog
import os.social.android.databinding.ActivityAudioLineBinding
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults
import os.social.android.family.activity.FamilyCreateCoinsListener
import os.social.android.family.view.FamilyDetailManageCenterEntryView
import os.social.android.family.view.FamilyMemberManageItemView
import os.social.android.family.view.FamilyProfileDialog
import os.social.android.family.view.FamilyProfileOperationDialog
import os.social.android.family.view.FamilySettingDialog
import os.social.android.family.view.FamilyTopToastView
import os.social.android.family.viewmodel.FamilyChatViewModel
import os.social.android.line.view.AudioLineFloatView
import os.social.android.line.view.VideoLineFloatView
import os.social.android.profile.dialog.HeadPopDialogView
import os.social.android.profile.fragment.RelationsFragment
import os.social.android.profile.weight.VoiceSignatureRecordView
import os.social.android.request.data.user.AccountBalances
import os.social.android.utils.StringUtils
import app.login2.UiActionHandler
import ui.util2.hideSafely
import ui.util2.setVisibleIf
import ui.util2.showView
import app.webbridge.H5Urls

class ViewClickAction(
    val target: Any?,
    val type: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                (target as FamilyDetailManageCenterEntryView).hideSafely()
            }

            1 -> {
                val t = target as FamilyMemberManageItemView
                val data = t.data
                // The click is forwarded only when the item has bound data; with no data it is
                // ignored.
                if (null != data) {
                    t.onOperateClickListener?.invoke(data)
                }
            }

            2 -> {
                val t = target as FamilyProfileDialog
                val context = t.context
                // Chat opens only when the dialog has a context, starting ChatActivity with the
                // user id and the host context's simple class name as its source.
                if (null != context) {
                    val intent = Intent(t.context, ChatActivity::class.java)
                    intent.putExtra("userid", t.userId)
                    intent.putExtra("from", t.context.javaClass.simpleName)
                    context.startActivity(intent)
                }
            }

            3 -> {
                val t = target as FamilyProfileOperationDialog
                val context = t.context
                // Opens the clan report page with the family id and target user id as query
                // parameters, then dismisses the operation dialog.
                BrowserActivity.openDefault(
                    context,
                    with(StringUtils) {
                        H5Urls.reportClanUrl.addQueryParams(mapOf(
                            "family_id" to t.familyId,
                            "to-uid" to t.userId
                        ))
                    }
                )
                t.dismiss()
            }

            4 -> {
                val t = target as FamilySettingDialog
                t.callback?.invoke()
            }

            5 -> {
                val t = target as FamilyTopToastView
                // Reuses the right-button listener as if the applicants icon had been clicked.
                t.onRightBtClickListener?.onClick(t.binding.goApplicantsIv)
            }

            6 -> {
                val dialog = target as TripartiteLoginDialog
                // Starts Google sign-in with the dialog's context as the activity, so this cast
                // fails if that context is not an Activity.
                AccountCenter.loginWithGoogle(
                    social.SessionDetailRepositoryServer(dialog.context as android.app.Activity),
                    UiActionHandler(dialog, 10),
                    DialogActionHandler(dialog, 2)::invoke
                )
            }

            7 -> {
                val t = target as FamilyChatViewModel
                t.welcomeShown = false
            }

            8 -> {
                val balances = value as AccountBalances
                // A balance that is not a number counts as 0.0 gold, e.g. "abc" gives 0.0 while
                // "12.5" gives 12.5.
                val gold = balances.gold.balance.toDoubleOrNull()
                (target as FamilyCreateCoinsListener).invoke(gold ?: 0.0)
            }

            9 -> {
                val t = target as FamilyDialogAction
                t.invoke()
            }

            10 -> {
                val t = target as HeadPopDialogView
                // The callback runs before the dialog is dismissed.
                t.callback?.invoke()
                t.dismiss()
            }

            11 -> {
                (target as DeepChatRewardDialog).dismiss()
            }

            12 -> {
                val it = value as ApiState<*>
                val t = target as RelationsFragment
                // State is dispatched first, then both the refresh and load-more indicators are
                // stopped, whichever one was running.
                it.dispatchStateWithDefaults(UiActionHandler(t, 14))
                t.dataBinding.refreshLayout.finishRefresh()
                t.dataBinding.refreshLayout.finishLoadMore()
            }

            13 -> {
                val idx = value as Int
                val matcher = target as Matcher
                // Matcher.start returns -1 for a group that took no part in the match, so the
                // range starts below 0 and null is returned; e.g. start and end of -1 give null,
                // while 3 and 7 give a group spanning 3 until 7.
                val range = matcher.start(idx) until matcher.end(idx)
                return if (range.first < 0) null else MatchGroup(matcher.group(idx), range)
            }

            14 -> {
                (target as ChatSweetRuleDialog).dismiss()
            }

            15 -> {
                val state = value as ApiState<*>
                val t = target as AudioLineFloatView
                t.release2()
            }

            16 -> {
                val hasImage = value as Boolean
                val t = target as ActivityAudioLineBinding
                // The float window switch shows only when there is no image.
                t.switchFloatWindowIV.setVisibleIf(!hasImage)
                if (!hasImage) {
                    t.switchFloatWindowIV.showView()
                }
            }

            17 -> {
                val state = value as ApiState<*>
                val t = target as VideoLineFloatView
                t.release2()
            }

            else -> {
                // Any type not listed above stores the recorded file on the voice signature view.
                val file = value as File
                val t = target as VoiceSignatureRecordView
                t.mFile = file
            }
        }

        return Unit
    }
}
