/*
 * The dialog is rebuilt by onCreateDialog whenever the fragment creates it, so it survives
 * recreation. Only the positive button acts; the negative button just closes.
 */
package os.social.android.setting.activity

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.ui.listeners.LambdaDispatcher
import os.social.android.R

/** Warns before account deletion; continuing opens the deletion page (LambdaDispatcher 8, on the account security screen that shows it). */
class CancelTipDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?) = AlertDialog.Builder(requireContext())
        .setTitle(R.string.my_accounts_cancel_title)
        .setMessage(R.string.my_accounts_cancel_tip)
        .setPositiveButton(R.string.my_accounts_cancel_continue) { _, _ -> LambdaDispatcher(requireActivity(), 8)(null) }
        .setNegativeButton(R.string.my_setting_exit4, null)
        .create()

    companion object {
        // Shows under the tag cancel_tip.
        fun showDialog(activity: FragmentActivity) =
            CancelTipDialogFragment().show(activity.supportFragmentManager, "cancel_tip")
    }
}
