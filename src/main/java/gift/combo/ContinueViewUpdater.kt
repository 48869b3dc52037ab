/*
 * Binding callback that winds down a continue-send view. Which steps run depends on the mode given
 * at construction. The caller creates it with the view and mode, then invokes it with the view's
 * layout binding.
 */
package gift.combo

import android.view.View
import os.social.android.databinding.LayoutGiftContinueViewBinding
import os.social.android.task.combo_gift.ComboNumberView
import os.social.android.task.combo_gift.GiftContinueSendView

class ContinueViewUpdater(val view: GiftContinueSendView, val mode: Int) : (LayoutGiftContinueViewBinding) -> Unit {

    override fun invoke(arg1: LayoutGiftContinueViewBinding) {


        when (mode) {
            // Mode 0 stops the progress animation, hides the whole view, and resets the displayed
            // combo number to 1. The view's shared numberInfo object is modified and then
            // reassigned to the combo view so that it redraws.
            0 -> {
                run {
                    val progressIndicator = arg1.progressBar
                    progressIndicator.stopAnimation()
                    view.visibility = View.GONE
                    val comboView: ComboNumberView = arg1.comboView
                    val numberInfo = view.numberInfo
                    numberInfo.data = 1L
                    comboView.number = numberInfo
                }

            } else -> {
                // Any nonzero mode delegates to the view's own reset and detaches its listener, so
                // no further callbacks reach it.
                run {
                    view.reset()
                    view.listener = null
                }

            }
        }
    }
}
