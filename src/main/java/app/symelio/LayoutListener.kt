/*
 * Waits for the view's next global layout, then reports its measured width and height to the view
 * model together with the state handle.
 */
package app.symelio

import android.view.View
import android.view.ViewTreeObserver
import os.social.android.cylara.viewmodel.CylaRaGameViewModel
import tech.sud.mgp.core.ISudFSMStateHandle

class LayoutListener(
    private val view: View,
    private val viewModel: CylaRaGameViewModel,
    private val stateHandle: ISudFSMStateHandle
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Unregistering first makes the report run only once.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val viewWidth: Int = view.measuredWidth
        val viewHeight: Int = view.measuredHeight
        viewModel.sendGameViewInfo(stateHandle, viewWidth, viewHeight)
    }
}
