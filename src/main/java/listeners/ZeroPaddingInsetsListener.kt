/*
 * Clears all four paddings of the view whenever insets are applied, so its content is not inset
 * from the status and navigation bars.
 */
package listeners

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

class ZeroPaddingInsetsListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsets
    ): WindowInsets {
        // 处理 WindowInsetsCompat 兼容性
        val compatInsets = WindowInsetsCompat.toWindowInsetsCompat(insets)

        // 获取系统栏尺寸（状态栏和导航栏）
        val systemBarInsetsCompat = compatInsets.getInsets(WindowInsetsCompat.Type.systemBars())

        // 四边 padding 均为0，不避让系统栏
        v.setPadding(
            0, // 左
            0, // 上
            0, // 右
            0 // 下
        )
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
