/*
 * Handles disband dialog events by type: 0 dismisses this popup on a view click, and any other
 * type sets the passed dialog's confirm listener to a ClickDispatcher with code 24, bound to this
 * popup.
 */
package app.family4

import android.view.View
import app.ui.listeners.ClickDispatcher
import os.android.lib.pop.core.BasePopupView
import os.social.android.family.view.FamilyDisbandDialog

class DisbandDialogSetup(
    val dialog: FamilyDisbandDialog,
    val type: Int,
) : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        val popup: BasePopupView = dialog
        when (type) {
            0 -> {
                val t = t as View
                popup.dismiss()
            }

            else -> {
                val t = t as FamilyDisbandDialog
                t.confirmListener = ClickDispatcher(popup, 24)
            }
        }

        return Unit
    }
}
