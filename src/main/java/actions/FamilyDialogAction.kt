/*
 * Runs one of several dialog and view actions chosen by kind, with owner and arg cast to different
 * types for each kind. Kinds 0, 1, 4 and the default run side effects and return Unit. Kind 2
 * returns the inflated binding. Kind 3 returns Unit only when a listener was stored, else null.
 * The caller must pass the owner and arg types that match the kind, or a ClassCastException is
 * thrown.
 */
package actions

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.appcompat.app.FamilySettingDismiss
import androidx.constraintlayout.widget.ConstraintLayout
import app.call.line.CallRechargeWaitHandler
import kotlin.jvm.internal.Ref
import app.log.AppLog
import os.social.android.cylara.fragment.CylaRaApplyMembersFragment
import os.social.android.cylara.view.CylaRaBroadcastPagView
import os.social.android.common.activity.BaseActivity
import os.social.android.databinding.FamilyDialogProfileBinding
import os.social.android.databinding.LayoutCylaRaBroadcastPagStyleBinding
import os.social.android.family.activity.FamilyDetailActivity
import os.social.android.family.activity.FamilySettingActivity
import os.social.android.family.data.FamilyUserCardInfo
import os.social.android.family.view.FamilyProfileDialog
import os.social.android.family.view.FamilySettingDialog
import os.social.android.request.data.cylara.CylaRaMember

class FamilyDialogAction(
    val kind: Int,
    val owner: Any,
    val arg: Any
) : () -> Any? {

    /**
     * Builds the kind-4 follow action, with the card info as owner and the profile binding as arg.
     */
    constructor(holder: FamilyUserCardInfo, cls: FamilyProfileDialog, viewBinding: FamilyDialogProfileBinding)
            : this(4, holder, viewBinding)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val self = owner as CylaRaApplyMembersFragment
                val member = arg as CylaRaMember
                self.adapter.remove(member)
                self.onCountChanged.invoke(-1)
            }
            1 -> {
                val activity = owner as FamilyDetailActivity
                activity.startActivity(Intent(activity, FamilySettingActivity::class.java))
                val dialog = arg as FamilySettingDialog
                // Starts the settings screen first, then posts FamilySettingDismiss with the
                // dialog and code 14 through the dialog's post.
                dialog.post(FamilySettingDismiss(dialog, 14))
            }
            2 -> {
                // Passing true attaches the inflated layout to the given view, and the binding is
                // returned to the caller.
                return LayoutCylaRaBroadcastPagStyleBinding.inflate(
                    LayoutInflater.from(owner as Context),
                    arg as CylaRaBroadcastPagView,
                    true
                )
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val ref = owner as Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener?>
                val listener = ref.element
                // With no stored listener this returns null; clearing ref.element after removal
                // makes a repeat call return null as well.
                return listener?.let {
                    val layout = arg as ConstraintLayout?
                    try {
                        // Removal is skipped on a dead observer, because ViewTreeObserver throws
                        // IllegalStateException when used after it is no longer alive.
                        layout?.viewTreeObserver?.takeIf { v -> v.isAlive }?.removeOnGlobalLayoutListener(it)
                        Log.d("KeyboardDebug", "removeOnGlobalLayoutListener")
                        ref.element = null
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    Unit
                }
            }
            4 -> handleUserProfile()
            else -> handlePhoneHangUp()
        }
        return Unit
    }

    private fun handlePhoneHangUp() {
        val dialog = owner as CallRechargeWaitHandler
        val activity = arg as BaseActivity<*, *>
        AppLog.debug("tag_call","recharge dialog dismiss -> isCallEnd: ${dialog.isDismissing}")
        // Finishes the activity only while the recharge dialog reports it is dismissing;
        // runCatching swallows any failure from finish.
        if (dialog.isDismissing) {
            runCatching {
                activity.finish()
            }
        }

    }

    private fun handleUserProfile() {
        val data = owner as FamilyUserCardInfo
        // The flag is set before updateFollowButton so the button is drawn in the followed state.
        data.isFollow = true
        val tvFollow = (arg as FamilyDialogProfileBinding).followTv
        FamilyProfileDialog.updateFollowButton(data, tvFollow)
    }

}
