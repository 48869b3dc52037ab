/*
 * Binding callback that shows the combo number view and sets it to the value supplied at
 * construction. The value is written into the view's shared numberInfo object.
 */
package gift.combo

import android.view.View
import os.social.android.databinding.LayoutGiftContinueViewBinding
import os.social.android.task.combo_gift.ComboNumberView
import os.social.android.task.combo_gift.GiftContinueSendView

class NumberUpdater(val view: GiftContinueSendView, val time: Long) :
    (LayoutGiftContinueViewBinding) -> Unit {

    override fun invoke(arg1: LayoutGiftContinueViewBinding) {
        val comboView: ComboNumberView = arg1.comboView
        comboView.visibility = View.VISIBLE
        val numberInfo = view.numberInfo
        numberInfo.data = time
        // The same numberInfo instance is reassigned after being mutated, which makes the combo
        // view take the new data value.
        comboView.number = numberInfo
    }
}
