package app.observers

import os.social.android.databinding.FamilyDialogGiftBinding
import os.social.android.family.gift.ui.FamilyGiftDialog

/**
 * Observes a gift dialog's data by [kind]; 14: the family's receiver list arrived, so the dialog's
 * receiver strip is refilled from it, unselected (CallbackDispatcher's case of the same kind).
 */
class BindingUpdateCallback(private val kind: Int, private val binding: FamilyDialogGiftBinding, private val dialog: FamilyGiftDialog) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        family.chat.item.CallbackDispatcher(kind, binding, dialog)(value)
    }
}
