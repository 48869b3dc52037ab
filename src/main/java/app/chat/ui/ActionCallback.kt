package app.chat.ui

import app.cylara.callback.CylaRaCreateClickHandler
import os.social.android.cylara.domain.CylaRaLauncher
import os.social.android.cylara.fragment.CylaRaMicInviteFragment
import os.social.android.cylara.fragment.CylaRaMemberFragment
import app.cylara.ui.CylaRaMemberItem
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.widget.xpop.LoadingDialog
import os.social.android.family.data.FamilyRole
import os.social.android.family.view.FamilyProfileOperationDialog
import os.social.android.family.viewmodel.FamilyProfileOperationViewModel

/**
 * A no-argument callback of the room screens, chosen by kind: 2 the room password dialog was closed
 * (first: the launcher's handler, second: its loading dialog; the launch did not happen), 5 a manager was
 * revoked in the online list (first: the member fragment, second: its row), 6 a member
 * was invited to a seat (first: the invite list, second: the member), 13 a family member's promotion to elder
 * was confirmed (first: the member's operation sheet, second: its view model).
 */
class ActionCallback(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> CylaRaLauncher.dismissPopupAndNotify(first as CylaRaCreateClickHandler?, false, second as LoadingDialog?)
            5 -> {
                val fragment = first as CylaRaMemberFragment
                val item = second as CylaRaMemberItem
                item.data.member.role = 0
                fragment.getAdapter().notifyItemChanged(fragment.getAdapter().data.indexOf(item))
            }
            6 -> {
                val fragment = first as CylaRaMicInviteFragment
                val member = second as CylaRaMember
                member.invited = true
                fragment.adapter.notifyItemChanged(fragment.adapter.data.indexOf(member))
            }
            // The elder role's description confirmed: the member becomes an elder.
            13 -> {
                (first as FamilyProfileOperationDialog).showLoading()
                (second as FamilyProfileOperationViewModel).setUserRole(FamilyRole.ELDER)
            }
        }
    }
}
