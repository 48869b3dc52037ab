/*
 * Sets up a BottomSheetDialog's sheet view when the dialog is shown, using the hosting fragment's
 * config. Unless the fragment reports the view as blocking, it applies the background. It then
 * sizes the view in one of two ways: full screen with zero padding from insets, or a ratio of the
 * screen height minus the status bar, with system-bar padding. In either case the behavior then
 * skips the collapsed state and opens expanded. Any exception is logged instead of thrown.
 */
package listeners

import android.content.DialogInterface
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.log.AppLog
import os.social.android.message.fragment.BaseContainerSheetFragment
import os.social.android.utils.StatusBarUtils

/**
 * 处理 BottomSheetDialog 显示时的布局和行为。
 */
class BottomSheetShowListener(
    val fragment: BaseContainerSheetFragment<*>
) : DialogInterface.OnShowListener {

    override fun onShow(dialog: DialogInterface) {
        // A fragment that is no longer attached gets no setup, so its config and context are never
        // touched.
        if (!fragment.isAdded) return
        try {
            val bottomSheetDialog = dialog as? BottomSheetDialog ?: return
            val bottomSheetView =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                    ?: return

            // 仅处理非"拦截视图"
            if (!fragment.isBlockingView(bottomSheetView)) {
                // 背景
                fragment.getConfig().defaultBgResId?.let { bgRes ->
                    bottomSheetView.setBackgroundResource(bgRes)
                }
                // 高度
                val lp = bottomSheetView.layoutParams
                if (fragment.getConfig().isImmersive) {
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    if (bottomSheetView is ViewGroup) {
                        bottomSheetView.setOnApplyWindowInsetsListener(ZeroPaddingInsetsListener())
                    }
                } else {
                    // Example: ratio 0.5, screen height 2400 px and status bar 100 px give a
                    // height of (0.5 * 2300).toInt() = 1150 px.
                    val heights = StatusBarUtils.getActivityStatusBarHeight(fragment.context)
                    if (bottomSheetView is ViewGroup) {
                        bottomSheetView.setOnApplyWindowInsetsListener(SystemBarsPaddingListener())
                    }
                    // 屏幕高度减去状态栏高度后按比例计算
                    lp.height =
                        (fragment.getConfig().peekHeightRatio * (Resources.getSystem().displayMetrics.heightPixels - heights)).toInt()
                }
                // Reassigning the params is what makes the view request a new layout with the
                // changed size.
                bottomSheetView.layoutParams = lp
            }

            // 行为
            BottomSheetBehavior.from(bottomSheetView).apply {
                // 跳过收起状态，直接展开
                skipCollapsed = true
                isDraggable = fragment.getConfig().isDraggable
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        } catch (e: Throwable) {
            AppLog.errorWithThrowable(
                "tag_half_base",
                "${fragment.getDialogType()} setupBottomSheetDialog failed",
                e
            )
        }
    }
}
