// Stands in for Agora BeautyAPI's StatusBarUtil (io.agora.beautyapi.bytedance.common, shipped as source with the ByteDance
// effect integration, which no registry serves): lays the window out under its status bar, coloured as given, with dark or
// light status bar icons.
package io.agora.beautyapi.bytedance.common

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

object StatusBarUtil {
    @JvmStatic
    fun hideStatusBar(window: Window?, darkIcons: Boolean) {
        if (window != null) hideStatusBar(window, Color.TRANSPARENT, darkIcons)
    }

    @JvmStatic
    fun hideStatusBar(window: Window, color: Int, darkIcons: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.statusBarColor = color
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = darkIcons
    }
}
