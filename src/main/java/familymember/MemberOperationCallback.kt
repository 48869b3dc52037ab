package familymember

import app.callbacks2.ActionCallback
import os.social.android.family.viewmodel.FamilyMemberManageViewModel

/**
 * Runs after a member operation succeeded; [kind] is ActionCallback's (6: the member list is
 * fetched again), given a Unit result for the dialog's onSuccess.
 */
class MemberOperationCallback(private val viewModel: FamilyMemberManageViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        ActionCallback(viewModel, kind)()
    }
}
