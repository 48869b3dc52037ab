/*
 * Callable bound to a FamilySettingActivity that opens one of two screens from it: kind 0 opens
 * member management, any other kind opens transfer.
 */
package app.family.callbacks

import android.content.Intent
import os.social.android.family.activity.FamilyMemberManageActivity
import os.social.android.family.activity.FamilySettingActivity
import os.social.android.family.activity.FamilyTransferActivity

class FamilySettingNavigator(
    val activity: FamilySettingActivity,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * input is ignored, and each call starts a new activity.
     */
    override fun invoke(input: Any?) = when (kind) {
        0 -> { // member management
            activity.startActivity(
                Intent(activity, FamilyMemberManageActivity::class.java)
            )
        }

        else -> { // family transfer
            activity.startActivity(
                Intent(activity, FamilyTransferActivity::class.java)
            )
        }
    }
}
