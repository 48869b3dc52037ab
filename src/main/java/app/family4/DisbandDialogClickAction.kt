package app.family4

import android.view.View
import os.social.android.family.view.FamilyDisbandDialog

class DisbandDialogClickAction(
    val dialog: FamilyDisbandDialog,
    val type: Int,
) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        // The argument must be a View for every type. Type 0 calls dismiss(), and others forward the
        // click to the callback when it is set.
        val v = t as View
        when (type) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                dialog.callback?.onClick(v)
            }
        }

        return Unit
    }
}
