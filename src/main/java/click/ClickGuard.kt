package click

import ui.util2.lastClickTime as sharedLastClickTime

/** The app-wide last-click time that throttles repeated taps. */
object ClickGuard {
    var lastClickTime: Long
        get() = sharedLastClickTime
        set(value) { sharedLastClickTime = value }
}
