package ui.util2

import android.view.View
import kotlin.jvm.internal.Ref

class ThrottledClickListener(
    val lastClickTime: Ref.LongRef,
    val action: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        v ?: return
        val currentTime = System.currentTimeMillis()
        val delta = currentTime - lastClickTime.element
        // Clicks within 500 ms of the last accepted click are dropped; only accepted clicks reset
        // the timer.
        if (delta < 500) return
        lastClickTime.element = currentTime
        action(v)
    }
}
