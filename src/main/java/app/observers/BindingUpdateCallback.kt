package app.observers

import os.social.android.databinding.FamilyDialogGiftBinding
import os.social.android.family.gift.data.FamilyGiftReceiversResponse
import os.social.android.family.gift.ui.FamilyGiftDialog

/**
 * Observes a gift dialog's data by [kind]; 14: the family's receiver list arrived, so the dialog's
 * receiver strip is refilled from it.
 */
class BindingUpdateCallback(private val kind: Int, private val binding: FamilyDialogGiftBinding, private val dialog: FamilyGiftDialog) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 14) dialog.updateReceivers(ArrayList((value as FamilyGiftReceiversResponse).list))
    }
}
