package popupconfirm

import android.app.Activity
import android.view.View
import os.android.lib.pop.core.BasePopupView

/**
 * A popup's confirm click, by [id]: 17 acknowledges the notice and closes the popup.
 */
class PopupConfirmAction(private val id: Int, private val popup: BasePopupView, private val activity: Activity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (id == 17) popup.dismiss()
    }
}
