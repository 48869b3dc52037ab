/*
 * Routes untyped callbacks for FamilyGiftReceiverActivity by kind. Kind 0 refreshes the confirm
 * button after a selection change, and any other kind clears the search box.
 */
package family.gift.effect

import android.view.View
import os.social.android.databinding.FamilyActivityGiftReceiverBinding
import os.social.android.family.gift.ui.FamilyGiftReceiverActivity

class FamilyGiftReceiverCallback(
    private val activity: FamilyGiftReceiverActivity,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // An argument that is not a Boolean throws ClassCastException here.
                val selected = p1 as Boolean
                activity.updateConfirmButton()
            }

            else -> {
                val view = p1 as View
                (activity.binding as FamilyActivityGiftReceiverBinding).searchEdit.text.clear()
            }
        }
        return Unit
    }
}
