/*
 * Binding callback for a continue-send view that either lays out its subviews or shows it and
 * starts its progress countdown, depending on the mode. Mode 0 acts as one-time setup: it copies
 * sizes held on the view into the layout params of the left, right, combo, and progress children.
 * It also creates the view's ComboAnimator and wires the left-side click. Any other mode makes the
 * view visible and runs the progress indicator, which resets the view when it completes.
 */
package gift.combo

import android.view.View
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import app.ui.listeners.ClickDispatcher
import os.social.android.databinding.LayoutGiftContinueViewBinding
import os.social.android.task.combo_gift.ComboNumberView
import os.social.android.task.combo_gift.GiftContinueSendView

class LayoutBinder(val view: GiftContinueSendView, val mode: Int) :
    (LayoutGiftContinueViewBinding) -> Unit {

    override fun invoke(arg1: LayoutGiftContinueViewBinding) {
        when (mode) {
            0 -> {
                run {

                    // leftView
                    val leftView = arg1.leftView
                    leftView.updateLayoutParams {
                        width = view.bgSize.width
                        height = view.bgSize.height
                    }

                    // rightView
                    val rightView = arg1.rightView
                    rightView.updateLayoutParams {
                        width = view.comboSize.width
                        height = view.comboSize.height
                    }

                    // comboView
                    val comboView: ComboNumberView = arg1.comboView
                    // The combo number keeps wrap-content width, so it can widen as the digit
                    // count grows, while its height is fixed from numberSize.
                    comboView.updateLayoutParams {
                        width = LinearLayout.LayoutParams.WRAP_CONTENT
                        height = view.numberSize.height
                    }

                    // progressView
                    val progressIndicator = arg1.progressBar
                    progressIndicator.updateLayoutParams {
                        width = view.progressSize.width
                        height = view.progressSize.height
                    }
                    // The progress indicator's outer radius is converted from the view's integer
                    // value to the Float that setOutsideRadius takes.
                    progressIndicator.setOutsideRadius(view.progressOutsideRadius.toFloat())

                    // This replaces any earlier animator holder, so each mode-0 pass gives the
                    // view a new ComboAnimator targeting itself.
                    view.animHolder = ComboAnimator(target = view)
                    // Clicks on the left view go through a ClickDispatcher bound to this view and
                    // the code 11.
                    leftView.setOnClickListener(ClickDispatcher(view, 11))

                }


            }
            else -> {

                run {
                    // Visibility is set only when it differs, which avoids a redundant change on
                    // views that are already shown.
                    if (view.visibility != View.VISIBLE) {
                        view.visibility = View.VISIBLE
                    }
                    val progressIndicator = arg1.progressBar
                    // The lambda passed here calls view.reset() from the progress animation, so
                    // the view returns to its reset state without a separate timer.
                    progressIndicator.startAnimation { view.reset() }
                }
            }
        }
    }
}
