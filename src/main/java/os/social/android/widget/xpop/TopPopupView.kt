/*
 * Shows a popup that slides in from the top and takes one of two paths chosen by
 * popupInfo.enableDrag. With drag on, the SmartDragLayout topPopupContainer handles opening,
 * closing and the shadow fade, and its onClose callback leads to doDismiss. With drag off, the
 * base class handles dismissal and the TranslateAnimator from getPopupAnimator moves
 * popupContentView. initPopupContent and getMaxWidth dereference popupInfo with !!, so popupInfo
 * must be set before they run.
 */
package os.social.android.widget.xpop

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import os.android.lib.pop.animator.PopupAnimator
import os.android.lib.pop.animator.TranslateAnimator
import os.android.lib.pop.core.BasePopupView
import os.android.lib.pop.enums.PopupAnimation
import os.android.lib.pop.enums.PopupStatus
import os.android.lib.pop.util.PopupUtils
import os.android.lib.pop.widget.SmartDragLayout
import os.social.android.R

/**
 * Description: 从顶部弹出的Popup
 */
open class TopPopupView(context: Context) : BasePopupView(context) {
    /**
     * getPopupAnimator creates this once and then reuses it. onDetachedFromWindow copies its last
     * translation back onto popupContentView.
     */
    private var popupAnimator: TranslateAnimator? = null

    lateinit var topPopupContainer: SmartDragLayout

    init {
        // The !! throws if no view with R.id.topPopupContainer exists when the constructor runs.
        topPopupContainer = findViewById<SmartDragLayout>(R.id.topPopupContainer)!!
    }

    final override fun dismiss() {
        if (null == popupInfo) return
        if (!popupInfo!!.enableDrag) {
            super.dismiss()
        } else {
            // Repeat calls while the popup is already dismissing are ignored, so this method posts
            // close at most once per dismissal.
            if (popupStatus == PopupStatus.Dismissing) return

            popupStatus = PopupStatus.Dismissing
            clearFocus()
            topPopupContainer.closeRequested = true
            // Closing is posted to the container's queue. The onClose listener set in
            // initPopupContent then calls doDismiss.
            topPopupContainer.post { topPopupContainer.close() }
        }
    }

    /**
     * Subclasses override this to supply the content that initPopupContent inflates into an empty
     * container.
     */
    override fun getImplLayoutId(): Int {
        // 返回0：不从这里加载内容布局
        return 0
    }

    override fun getInnerLayoutId(): Int {
        return R.layout.widget_dialog_top
    }

    override fun getMaxWidth(): Int {
        // A maxWidth of 0 counts as unset, so the width falls back to
        // PopupUtils.popupWidth(context).
        return if (0 != popupInfo!!.maxWidth) popupInfo!!.maxWidth else PopupUtils.popupWidth(context)
    }

    override fun getPopupAnimator(): PopupAnimator? {
        if (null != popupInfo) {
            // 如果有Drag相关，即可拖拽，那么就不用默认的动画器了
            if (null == popupAnimator) {
                popupAnimator = TranslateAnimator(popupContentView, animationDuration, PopupAnimation.TranslateFromTop)
            }

            // The animator is built once, even in drag mode, but it is only returned when drag is
            // off. Drag mode or a missing popupInfo yields null.
            if (!popupInfo!!.enableDrag) return popupAnimator
        }
        return null
    }

    /**
     * 开启了拖拽就不用默认的退出动画
     */
    final override fun doDismiss() {
        if (null == popupInfo) return
        if (popupInfo!!.enableDrag) {
            // Removing the callback before posting it leaves at most one pending dismissRunnable.
            // A delay of 0 runs it on a later pass of the handler's queue.
            handler.removeCallbacks(dismissRunnable)
            handler.postDelayed(dismissRunnable, 0)
        } else {
            super.doDismiss()
        }
    }

    final override fun dismissWithDrag() {
        if (null == popupInfo) return
        if (popupInfo!!.enableDrag) {
            // Unlike dismiss, this neither checks nor sets the Dismissing status before closing
            // the container.
            topPopupContainer.closeRequested = true
            topPopupContainer.post { topPopupContainer.close() }
        } else {
            super.dismissWithDrag()
        }
    }

    @CallSuper
    final override fun dismissFromOutside() {
        if (null == popupInfo) return
        if (popupInfo!!.enableDrag) {
            // In drag mode this posts open() on the container instead of delegating to the base
            // class.
            topPopupContainer.post { topPopupContainer.open() }
        } else {
            super.dismissFromOutside()
        }
    }

    @CallSuper
    final override fun initPopupContent() {
        // A view-mode popup that has no shadow background and no outside-touch dismissal shrinks
        // the container to the height of its content.
        if (popupInfo!!.isViewMode && !popupInfo!!.hasShadowBg && !popupInfo!!.dismissOnTouchOutside) {
            topPopupContainer.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // 没有定义布局内容，则往Container中加入一个View
        if (topPopupContainer.childCount == 0) {
            // The content is inflated with attachToRoot false so its layout params come from the
            // container, then added explicitly.
            val contentView = LayoutInflater.from(context).inflate(getImplLayoutId(), topPopupContainer, false)
            topPopupContainer.addView(contentView)
        }

        topPopupContainer.setDuration(animationDuration)
        topPopupContainer.dragEnabled = popupInfo!!.enableDrag

        // Offsets go to popupImplView in drag mode and to popupContentView otherwise, which is the
        // view the TranslateAnimator moves.
        if (topPopupContainer.dragEnabled) {
            popupImplView.translationX = popupInfo!!.offsetX.toFloat()
            popupImplView.translationY = popupInfo!!.offsetY.toFloat()
        } else {
            popupContentView.translationX = popupInfo!!.offsetX.toFloat()
            popupContentView.translationY = popupInfo!!.offsetY.toFloat()
        }
        topPopupContainer.dismissOnTouchOutside = popupInfo!!.dismissOnTouchOutside
        topPopupContainer.overlayEnabled = false
        // Applies the max and preferred sizes to popupContentView. Of these, only getMaxWidth is
        // defined in this class.
        PopupUtils.layout(popupContentView as ViewGroup, getMaxWidth(), getMaxHeight(), getPopupWidth(), getPopupHeight(), null)

        // 拖拽关闭监听
        topPopupContainer.setOnCloseListener(object : SmartDragLayout.OnCloseListener {
            override fun onClose() {
                @ColorInt var currentColor: Int = DEFAULT_ZERO
                // A drag-close ends through doDismiss, which in drag mode posts dismissRunnable.
                doDismiss()
            }

            override fun onDrag(y: Int, percent: Float, isScrollUp: Boolean) {
                // Without a shadow background, dragging leaves the background color untouched.
                if (popupInfo == null || !popupInfo!!.hasShadowBg) return

                @ColorInt val targetColor: Int = DEFAULT_ZERO
                // The background color follows the drag progress percent through colorEvaluator.
                setBackgroundColor(colorEvaluator.evaluate(percent))
            }
        })
        // A tap on the container calls dismiss, which takes the drag path or the base path
        // according to enableDrag.
        topPopupContainer.setOnClickListener { dismiss() }
    }

    override fun onDetachedFromWindow() {
        // This runs only in non-drag mode once the animator exists. The content keeps the
        // animator's current translation, and the animator is marked detached before the base
        // detach runs.
        if (popupInfo != null && !popupInfo!!.enableDrag && null != popupAnimator) {
            popupContentView.translationX = popupAnimator!!.translationX
            popupContentView.translationY = popupAnimator!!.translationY
            popupAnimator!!.detached = true
        }

        super.onDetachedFromWindow()
    }

    companion object {
        @ColorInt
        const val DEFAULT_ZERO: Int = 0
    }
}
