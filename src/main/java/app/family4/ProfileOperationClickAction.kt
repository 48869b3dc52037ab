/*
 * Handles taps on the two toggle buttons of a family profile operation dialog, with the kind fixed
 * by which constructor was used. Each button keeps its current state as a Boolean tag on its
 * TextView. A true tag makes the tap show loading and ask the view model to undo the action.
 * Otherwise a confirmation dialog opens, and its callback carries the dialog and the view model.
 * On the kind-0 path, the code first checks the cached user info and closes the dialog if the user
 * has left the family.
 */
package app.family4

import os.social.android.utils.showCommonDialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.exoplayer.analytics.c_2
import family.chat.item.CallbackDispatcher
import os.social.android.R
import os.social.android.databinding.FamilyDialogProfileOperationBinding
import os.social.android.family.data.FamilyRole
import os.social.android.family.view.FamilyProfileOperationDialog
import os.social.android.family.view.FamilyRoleDescDialog
import os.social.android.family.viewmodel.FamilyProfileOperationViewModel
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

/**
 * Click handler for the profile operation dialog: kind 0 toggles the elder role,
 * any other kind handles kicking the user out of the family.
 */
class ProfileOperationClickAction private constructor(
    val kind: Int,
    val binding: FamilyDialogProfileOperationBinding,
    val dialog: FamilyProfileOperationDialog,
    val viewModel: FamilyProfileOperationViewModel
) : Function1<Any, Any> {
    /**
     * The two secondary constructors differ only in parameter order. That order is the only way to
     * pick kind 0 (viewModel first) or kind 1 (binding first).
     */
    constructor(
        viewModel: FamilyProfileOperationViewModel,
        dialog: FamilyProfileOperationDialog,
        binding: FamilyDialogProfileOperationBinding
    ) : this(0, binding, dialog, viewModel)
    constructor(
        binding: FamilyDialogProfileOperationBinding,
        dialog: FamilyProfileOperationDialog,
        viewModel: FamilyProfileOperationViewModel
    ) : this(1, binding, dialog, viewModel)
    override fun invoke(p1: Any): Any {
        p1 as View
        if (kind == 0) {
            // Only an explicit false stops here. Null cached info or a null flag goes on to the
            // role toggle.
            if (viewModel.getCachedUserInfo()?.isInCurrentFamily == false) {
                ToastUtils.show(ResourceUtils.getString2(R.string.the_user_has_left_the_family))
                dialog.dismiss()
                return Unit
            }
            // A missing or non-Boolean tag counts as false, which opens the role description
            // dialog.
            val check = binding.elderTv.tag as? Boolean == true
            if (check) {
                dialog.showLoading()
                viewModel.setUserRole(FamilyRole.MEMBER)
            } else {
                val activity = dialog.context as AppCompatActivity
                FamilyRoleDescDialog.show(
                    activity, FamilyRole.ELDER, CallbackDispatcher(26, dialog, viewModel)::invoke
                )
            }
        } else {
            // The tag works the same way as on the elder button: a missing or non-Boolean tag
            // counts as false, so the confirmation dialog is shown.
            val isRemove = binding.kickOutTv.tag as? Boolean == true
            if (isRemove) {
                dialog.showLoading()
                viewModel.cancelKickOutUser()
            } else {
                // The nickname in the title falls back to an empty string when there is no cached
                // user info.
                showCommonDialog(
                    dialog.context,
                    ResourceUtils.getFormattedString(
                        R.string.be_sure_to_kick_him_her_out_of_the_family,
                        viewModel.getCachedUserInfo()?.nickname ?: ""
                    ),
                    ResourceUtils.getString2(R.string.once_kicked_out_he_will_leave_the_family),
                    c_2(29, dialog, viewModel),
                    "",
                    null,
                    "",
                    null,
                    ResourceUtils.getDrawable(R.drawable.family_btn_common_12),
                    null,
                )
            }
        }
        return Unit
    }
}
