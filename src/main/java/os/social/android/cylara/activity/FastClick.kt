package os.social.android.cylara.activity

import android.os.SystemClock

private var lastClickTime = 0L

/** True when called again within 500 ms after the previous call, so the owner screens ignore a double tap. */
fun isFastClick(): Boolean {
    val now = SystemClock.elapsedRealtime()
    val fast = now - lastClickTime in 0L..499L
    lastClickTime = now
    return fast
}
