package os.social.android.cylara.activity

import android.os.SystemClock

private var lastClickTime = 0L

/** True when called again within 500 ms of the previous call, so the owner screens ignore a double tap. */
fun isFastClick(): Boolean {
    val now = SystemClock.elapsedRealtime()
    val fast = now - lastClickTime < 500L
    lastClickTime = now
    return fast
}
