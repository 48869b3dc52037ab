/*
 * Runs the setup and click actions of the family settings screen, chosen by actionType. The
 * argument to invoke must match the chosen type: a FamilyDisbandDialog for 0 and a View otherwise,
 * or the cast throws ClassCastException. Opening the disband dialog hands it a fresh action of
 * type 0, whose invoke wires the dialog's confirm listener to the view model and its callback to
 * the activity.
 */
package app.family.callbacks

import android.content.Intent
import android.view.View
import app.ui.listeners.ClickDispatcher
import app.ui.listeners.MultiTargetClickListener
import os.social.android.family.activity.FamilyAnnouncementEditActivity
import os.social.android.family.activity.FamilySettingActivity
import os.social.android.family.view.FamilyDisbandDialog
import os.social.android.family.viewmodel.FamilySettingViewModel

class FamilySettingAction(
    val activity: FamilySettingActivity,
    val viewModel: FamilySettingViewModel,
    val actionType: Int
) : (Any?) -> Unit {

    /**
     * Fixes actionType at 0, the dialog-setup branch.
     */
    constructor(viewModel: FamilySettingViewModel, activity: FamilySettingActivity) :
            this(activity, viewModel, 0)

    // 0: set up the disband dialog, 1: edit the announcement, otherwise: open the disband dialog
    override fun invoke(p1: Any?): Unit = when (actionType) {
        0 -> {
            val dialog = p1 as FamilyDisbandDialog
            dialog.confirmListener = ClickDispatcher(viewModel, 13)
            dialog.callback = MultiTargetClickListener(activity, 10)
            Unit
        }

        1 -> {
            val view = p1 as View
            val intent = Intent(activity, FamilyAnnouncementEditActivity::class.java)
            // When the setting info is null, the extra is put as null.
            intent.putExtra("announcement", viewModel.getSettingInfo()?.notice)
            activity.startActivity(intent)
            Unit
        }
        else -> {
            val view = p1 as View

            FamilyDisbandDialog.Launcher.show(
                activity,
                0,
                FamilySettingAction(viewModel, activity)
            )
            Unit
        }
    }
}
