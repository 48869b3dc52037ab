/*
 * Calls clickAction when at least 500 ms have passed since the previous click, otherwise
 * fastClickAction. Every click resets the timestamp, so clicks at 0 and 300 ms make the second one
 * fast.
 */
package ui.util2

import android.view.View
import kotlin.jvm.internal.Ref

class DoubleClickListener(
    val lastClickTime: Ref.LongRef,
    val fastClickAction: (View) -> Unit,
    val clickAction: (View) -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        v ?: return
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime.element >= 500) clickAction(v)
        else fastClickAction(v)
        lastClickTime.element = currentTime
    }
}
