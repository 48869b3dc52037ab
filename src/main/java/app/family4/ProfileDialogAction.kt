/*
 * Handles clicks in a family profile dialog by type: 0 opens the operation dialog for the shown
 * user, and any other type copies the user's nid to the clipboard and shows a success toast. Both
 * paths require the argument to be a View, and type 0 also needs the dialog's context to be an
 * AppCompatActivity.
 */
package app.family4

import app.nordara.ActionDispatcher
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import os.social.android.R
import os.social.android.family.view.FamilyProfileDialog
import os.social.android.family.view.FamilyProfileOperationDialog
import os.social.android.family.viewmodel.FamilyProfileViewModel
import os.social.android.utils.ToastUtils

class ProfileDialogAction(
    val dialog: FamilyProfileDialog,
    val viewModel: FamilyProfileViewModel,
    val type: Int,
) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        val view = t as View
        when (type) {
            0 -> {
                // The user info passed is the latest card cached on cardFlow, or null when nothing
                // has been emitted yet.
                FamilyProfileOperationDialog.DialogLauncher.show(
                    dialog.context as AppCompatActivity,
                    dialog.sourceTag,
                    dialog.userId,
                    viewModel.cardFlow.replayCache.firstOrNull()?.userInfo,
                    "from_profile_dialog",
                    // A finished operation reloads the card so the new role or state shows.
                    { ActionDispatcher(viewModel, 27)(this) }
                )
            }

            else -> {
                val context = dialog.context
                val uid = viewModel.getFamilyUserInfo()?.nid
                val clipboardManager =
                    context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // A clipboard failure is only printed, and the success toast still shows
                // afterward.
                try {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("", uid))
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
                ToastUtils.show(dialog.context.getString(R.string.replicating_success))
            }
        }

        return Unit
    }
}
