/*
 * Runs one of two actions on the family detail screen, chosen by the actionType fixed at
 * construction. It can be passed wherever a one-argument function is expected. The argument given
 * to invoke is ignored in both branches.
 */
package app.family.callbacks

import android.content.Intent
import android.text.TextUtils
import os.social.android.family.activity.FamilyDetailActivity
import os.social.android.family.activity.InviteRelationsActivity
import os.social.android.family.view.FamilyAnnouncementDialog
import os.social.android.family.viewmodel.FamilyDetailViewModel

class FamilyDetailAction(
    val activity: FamilyDetailActivity,
    val viewModel: FamilyDetailViewModel,
    val actionType: Int
) : (Any?) -> Unit {
    // 0: invite members to the family, otherwise: show the family announcement
    override fun invoke(p1: Any?): Unit = when (actionType) {
        0 -> {
            val familyId = viewModel.familyId
            val intent = Intent(activity, InviteRelationsActivity::class.java)
            // The invite screen gets the view model's family id under the key "familyOrRoomId".
            intent.putExtra("familyOrRoomId", familyId)
            intent.putExtra("from", "")

            if (TextUtils.equals("", "1")) {
                activity.startActivityForResult(intent, 1000)
            } else {
                activity.startActivity(intent)
            }
            Unit
        }
        else -> {

            // If the family info or its notice is null, the dialog opens with an empty
            // announcement.
            val familyInfo = viewModel.getFamilyInfo()
            val notice = familyInfo?.notice ?: ""
            FamilyAnnouncementDialog.Launcher.show(activity, notice)
            Unit
        }
    }
}
