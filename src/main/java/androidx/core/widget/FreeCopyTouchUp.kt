package androidx.core.widget

import android.os.SystemClock
import android.view.InputDevice
import android.view.MotionEvent
import app.browser.bridge.BrowserEngine
import os.android.web.core.OSBrowserView

/**
 * A runnable merged by R8: [kind] picks what runs on [target]. 12 ends the web menu's "free copy"
 * press: the engine view got a touchscreen ACTION_DOWN at the last touch, and this lifts it there.
 */
class FreeCopyTouchUp(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            12 -> {
                val browserView = target as OSBrowserView
                val last = browserView.lastMotionEvent ?: return
                val now = SystemClock.uptimeMillis()
                val up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, last.x, last.y, 0)
                up.source = InputDevice.SOURCE_TOUCHSCREEN
                (browserView.webView as BrowserEngine).getView().dispatchTouchEvent(up)
                up.recycle()
            }
        }
    }
}
