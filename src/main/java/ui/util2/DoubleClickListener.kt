package ui.util2

import android.view.View
import app.main.tabs.MainFriendMicroomTab
import app.main.tabs.MainHomeTab
import kotlin.jvm.internal.Ref

class DoubleClickListener(
    val lastClickTime: Ref.LongRef,
    val fastClickAction: MainHomeTab,
    val clickAction: MainFriendMicroomTab,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        v ?: return
        val currentTime = System.currentTimeMillis()
        // Clicks at least 500 ms apart run clickAction, quicker repeats run fastClickAction; every
        // click resets the timestamp.
        if (currentTime - lastClickTime.element >= 500) clickAction(v)
        else fastClickAction(v)
        lastClickTime.element = currentTime
    }
}
