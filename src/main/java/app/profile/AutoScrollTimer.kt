/*
 * Repeating timer that moves a profile album pager forward one page per tick. The shared flag
 * skips exactly one tick: a tick that finds it true clears it instead of scrolling. kind 0 expects
 * a ProfileActivity and any other value a ProfileMineActivity; a mismatch fails the cast on the
 * first tick that scrolls.
 */
package app.profile

import android.os.CountDownTimer
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import os.social.android.common.activity.BaseActivity
import os.social.android.profile.activity.ProfileActivity
import os.social.android.profile.activity.ProfileMineActivity

/**
 * Total time is Int.MAX_VALUE ms, about 24.8 days, so at 3000 ms per tick it fires about 715,827
 * times before onFinish.
 */
class AutoScrollTimer(private val flag: Ref.BooleanRef, private val activity: BaseActivity<*, *>, private val kind: Int) : CountDownTimer(Int.MAX_VALUE.toLong(), TimeUnit.SECONDS.toMillis(3)) {
    private fun reset() {}

    private fun dispose() {}

    override fun onFinish() {
        when (kind) {
            0 -> {
                reset()
            }
            1 -> {
                dispose()
            }
        }
    }
    override fun onTick(millisUntilFinished: Long) {
        when (kind) {
            0 -> {
                // 标记为真时跳过本次翻页
                if (flag.element) {
                    flag.element = false
                } else {
                    (activity as ProfileActivity).bindingOrNull?.rvAlbum?.apply {
                        setCurrentItem(currentItem + 1)
                    }
                }
            }
            else -> {
                if (flag.element) {
                    flag.element = false
                } else {
                    (activity as ProfileMineActivity).binding.rvAlbum.run {
                        setCurrentItem(currentItem + 1)
                    }
                }
            }
        }
    }
}
