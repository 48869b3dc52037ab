package listeners

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

/**
 * 系统栏 Padding 监听器
 *
 * 功能：
 * - 为视图顶部和底部设置与系统栏（状态栏和导航栏）相同的 padding，左右保持为0
 */
class SystemBarsPaddingListener : View.OnApplyWindowInsetsListener {
    /**
     * Reapplied on every insets pass. Example: status bar 80 px and navigation bar 120 px give
     * padding 0, 80, 0, 120.
     */
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsets
    ): WindowInsets {
        // 处理 WindowInsetsCompat 兼容性
        val compatInsets = WindowInsetsCompat.toWindowInsetsCompat(insets)

        // 获取系统栏尺寸（状态栏和导航栏）
        val systemBarInsetsCompat = compatInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // 只给顶部和底部设置 padding，左右保持为0
        v.setPadding(
            0, // 左
            systemBarInsetsCompat.top, // 上（状态栏高度）
            0, // 右
            systemBarInsetsCompat.bottom // 下（导航栏高度）
        )
        // Returned unconsumed, so children still receive the same insets.
        return insets
    }
}
