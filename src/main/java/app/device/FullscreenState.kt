package app.device

import androidx.fragment.app.FragmentActivity

/** 保存并恢复窗口的 UI visibility 与屏幕方向 */
class FullscreenState() {

    /** 是否已保存状态 */
    var fullscreen = false

    /** 进入前的 UI visibility，用于 exitFullscreen 中恢复。 */
    var savedUiVisibility: Int = 0

    /** 进入前的方向，用于 exitFullscreen 中恢复。 */
    var savedOrientation: Int = 0

    /** 恢复保存的 UI visibility 与方向（如果已保存）。 */
    @Suppress("DEPRECATION")
    fun exitFullscreen(activity: FragmentActivity) {
        // Restores only after enterFullscreen. A second call does nothing, so the default zeros
        // are never written.
        if (fullscreen) {
            fullscreen = false
            val w = activity.window
            w.decorView.systemUiVisibility = savedUiVisibility
            activity.requestedOrientation = savedOrientation
        }
    }

    /** 保存当前的 UI visibility 与方向。 */
    @Suppress("DEPRECATION")
    fun enterFullscreen(activity: FragmentActivity) {
        // Calling this twice overwrites the saved values with the current ones, and the earlier
        // state is lost.
        fullscreen = true

        savedUiVisibility = activity.window.decorView.systemUiVisibility

        savedOrientation = activity.requestedOrientation
    }
}
