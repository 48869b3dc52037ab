/*
 * Routes a family-role result by action: 1 and unknown values resume a pending callback held in
 * data on an InviteRelationsViewModel, while 0 emits success on a FamilyProfileOperationViewModel
 * and shows a toast.
 */
package os.social.android.family.viewmodel

import androidx.lifecycle.ViewModel
import app.cylara.callback.ActionCallback
import app.recharge.ui.ClickHandler
import os.social.android.R
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.family.data.FamilyRole
import os.social.android.utils.ToastUtils
import os.social.android.utils.ResourceUtils

class FamilyRoleResultCallback(val viewModel: ViewModel, val data: Any?, val action: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The casts of viewModel and data depend on action, so a caller passing a mismatched pair
        // gets a ClassCastException.
        when (action) {
            1 -> {
                (viewModel as InviteRelationsViewModel).launchUIWithLifecycle {
                    (data as ClickHandler).invoke(true)
                }
            }
            0 -> {
                (viewModel as FamilyProfileOperationViewModel).launchUIWithLifecycle {
                    viewModel.resultFlow.emit(Result.success(Unit))
                }
                // Runs on the caller's thread outside the coroutine; data equal to
                // FamilyRole.MEMBER shows the cancel message, and any other value shows the
                // setting message.
                if (data == FamilyRole.MEMBER) {
                    ToastUtils.show(ResourceUtils.getString2(R.string.cancel_successful))
                } else {
                    ToastUtils.show(ResourceUtils.getString2(R.string.setting_successful_new))
                }
            }
            else -> {
                (viewModel as InviteRelationsViewModel).launchUIWithLifecycle {
                    (data as ActionCallback).invoke(false)
                }
            }
        }
    }

}
