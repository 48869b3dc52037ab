/*
 * Centered dialog that asks the user to confirm handing the clan leader role to targetName. The
 * name is formatted into the text in onCreate, so it must be set before the popup is created.
 * Confirm calls the callback and then closes the dialog, while close and cancel only close it.
 */
package os.social.android.family.view

import android.content.Context
import callback.TransferCallback
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.databinding.FamilyDialogTransferBinding
import os.social.android.utils.ResourceUtils

class FamilyTransferDialog(context: Context) : CenterPopupView(context) {
    var callback: TransferCallback? = null
    var targetName = ""

    override fun getImplLayoutId(): Int {
        return R.layout.family_dialog_transfer
    }

    override fun onCreate() {
        val binding = FamilyDialogTransferBinding.bind(popupImplView)

        binding.ivClose.setOnClickListener { dismiss() }
        binding.cancelTv.setOnClickListener { dismiss() }
        binding.tvContent.text = ResourceUtils.getFormattedString(R.string.transfer_the_clan_leader_to, targetName)
        binding.confirmTv.setOnClickListener {
            callback?.onConfirm()
            dismiss()
        }
    }


}
