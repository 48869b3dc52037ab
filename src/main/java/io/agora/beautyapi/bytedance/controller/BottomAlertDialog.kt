/*
 * Bottom sheet dialog with a default theme of R.style.bottom_dark_dialog that hides the status bar
 * once attached to its window and forces the sheet fully open each time it starts.
 */
package io.agora.beautyapi.bytedance.controller

import android.content.Context

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.agora.beautyapi.bytedance.R
import io.agora.beautyapi.bytedance.common.StatusBarUtil

/**
 * 底部的弹窗
 */
class BottomAlertDialog @JvmOverloads constructor(
    context: Context, theme: Int = R.style.bottom_dark_dialog
) : BottomSheetDialog(context, theme) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 隐藏弹窗的状态栏
        StatusBarUtil.hideStatusBar(window, false)
    }

    /**
     * The expanded state is set after super.onStart(), so each showing opens fully expanded
     * instead of at the sheet's default height.
     */
    override fun onStart() {
        super.onStart()
        // 强制展开弹窗
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
