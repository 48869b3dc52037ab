/*
 * Routes one of two callbacks for the apply-members fragment by kind: kind 0 takes an ApiState and
 * dispatches it with defaults, running EventHandler(fragment, 27) on success, while any other kind
 * takes a click and submits micApply with the fragment's session id, room id and the confirm
 * button's selected state.
 */
package actions

import android.view.View
import app.callbacks2.ActionCallback
import app.queue.EventHandler
import os.social.android.cylara.viewmodel.CylaRaMicOperationViewModel.Companion.micApply
import os.social.android.cylara.fragment.CylaRaApplyMembersFragment
import os.social.android.ext.ApiState
import os.social.android.ext.dispatchStateWithDefaults

class ApplyListAction(val fragment: CylaRaApplyMembersFragment, val kind: Int) : Function1<Any, Unit> {

    override fun invoke(it: Any) {
        when (kind) {
            0 -> { (it as ApiState<*>).dispatchStateWithDefaults(onSuccess = EventHandler(fragment, 27)) }
            else -> {
                // A non-View argument throws ClassCastException here before any request is made.
                it as View
                fragment.viewModel.micApply(fragment.sessionId, fragment.roomId, fragment.dataBinding.btnConfirm.isSelected,
                    ActionCallback(fragment, 4))
            }
        }

    }

}
