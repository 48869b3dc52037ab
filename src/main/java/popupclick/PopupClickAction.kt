package popupclick

import android.app.Activity
import android.view.View
import os.android.lib.pop.core.BasePopupView

/**
 * A popup's cancel click, by [id]: 13 closes the popup.
 */
class PopupClickAction(private val id: Int, private val popup: BasePopupView, private val activity: Activity) : (View) -> Unit {
    override fun invoke(view: View) {
        if (id == 13) popup.dismiss()
    }
}
