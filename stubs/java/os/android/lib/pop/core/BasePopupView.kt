// Stands in for the maker's popup library (os.android.lib.pop, a repackaged XPopup 2.x): the base popup. show() puts it over the
// window of the view it is attached to (popupInfo.atView; else the activity's, or, over a sheet shown, a window of its own), with a shadow and the
// content's animation; dismiss() animates out, removes it and
// tells the listeners; the activity's destruction destroys it.
package os.android.lib.pop.core

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Rect
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import os.android.lib.pop.animator.PopupAnimator
import os.android.lib.pop.enums.PopupStatus
import os.android.lib.pop.util.KeyboardUtils
import os.android.lib.pop.util.PopupUtils

abstract class BasePopupView(context: Context) : FrameLayout(context), LifecycleOwner {
    // As in XPopup: created with its content, started and resumed once shown, stopped when dismissed and destroyed by
    // destroy() (or on dismiss when isDestroyOnDismiss), so work in lifecycleScope ends with the popup.
    private val lifecycleRegistry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = lifecycleRegistry
    @JvmField var popupInfo: PopupInfo = PopupInfo()
    @JvmField var popupStatus = PopupStatus.Dismiss
    private var created = false
    private var animator: PopupAnimator? = null
    private var afterDismiss: Runnable? = null
    private val activityDestroyed = LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY && !isDismiss) destroy() }

    init {
        addView(LayoutInflater.from(context).inflate(getInnerLayoutId(), this, false))
    }

    val popupContentView: View get() = getChildAt(0)
    val popupImplView: View get() = (popupContentView as ViewGroup).getChildAt(0)
    val isShow: Boolean get() = popupStatus != PopupStatus.Dismiss
    val isDismiss: Boolean get() = popupStatus == PopupStatus.Dismiss
    val isCreated: Boolean get() = created
    protected val animationDuration: Int get() = popupInfo.animationDuration.takeIf { it >= 0 } ?: 300
    private val shadowColor: Int get() = if (!popupInfo.hasShadowBg) 0 else if (popupInfo.shadowBgColor != 0) popupInfo.shadowBgColor else 0x7f000000

    protected abstract fun getInnerLayoutId(): Int
    open fun getImplLayoutId(): Int = 0
    protected open fun getMaxWidth(): Int = popupInfo.maxWidth
    protected open fun getMaxHeight(): Int = popupInfo.maxHeight
    protected open fun getPopupWidth(): Int = popupInfo.popupWidth
    protected open fun getPopupHeight(): Int = popupInfo.popupHeight
    protected open fun getPopupAnimator(): PopupAnimator? = null

    /** Puts the impl layout into the container of the inner layout. */
    protected open fun initPopupContent() {
        if (getImplLayoutId() != 0) LayoutInflater.from(context).inflate(getImplLayoutId(), popupContentView as ViewGroup, true)
    }

    /** Places the content once it is laid out (attached popups place it by their anchor). */
    protected open fun positionContent() {}

    protected open fun onCreate() {}
    protected open fun onShow() {}
    protected open fun onDismiss() {}
    open fun onDestroy() {}
    /** Removes the popup at once, without the dismiss animation, and destroys it. */
    open fun destroy() { popupStatus = PopupStatus.Dismiss; remove(); destroyLifecycle(); onDestroy() }

    /** Takes the popup from its parent, or closes its window of its own. */
    private fun remove() {
        if (parent is ViewGroup) (parent as ViewGroup).removeView(this) else if (parent != null) PopupUtils.findActivity(context)?.windowManager?.removeViewImmediate(this)
    }

    private fun destroyLifecycle() {
        if (lifecycleRegistry.currentState != Lifecycle.State.INITIALIZED) lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }

    @SuppressLint("ClickableViewAccessibility")
    open fun show(): BasePopupView {
        if (parent != null || popupStatus != PopupStatus.Dismiss) return this
        val activity = PopupUtils.findActivity(context) ?: return this
        // Like the library, a popup shown from another thread is attached on the main thread.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) { activity.window.decorView.post { show() }; return this }
        val info = popupInfo
        popupStatus = PopupStatus.Showing
        (activity as? LifecycleOwner)?.lifecycle?.addObserver(activityDestroyed)
        // An attached popup goes in its anchor's window (a dialog's, e.g. a bottom sheet over the activity), on top of it; another in
        // the activity's window, or, while a window stands over it (a sheet's), in a window of its own, as the library's popups: it
        // stands above those before it and stays when they close, until dismissed.
        val anchor = info.atView?.takeIf { it.isAttachedToWindow }?.rootView
        val top = android.view.WindowManagerGlobal.getInstance().windowViews.lastOrNull {
            it.isShown && (it.layoutParams as? WindowManager.LayoutParams)?.type in 1..99 && PopupUtils.findActivity(it.context) === activity
        } ?: activity.window.decorView
        if (anchor == null && top !== activity.window.decorView)
            activity.windowManager.addView(this, WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION, 0, PixelFormat.TRANSLUCENT))
        else ((anchor ?: top) as ViewGroup).addView(this, LayoutParams(-1, -1))
        if (!created) {
            created = true
            initPopupContent()
            lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            onCreate()
            info.popupCallback?.onCreated(this)
        }
        PopupUtils.layout(popupImplView, getMaxWidth(), getMaxHeight(), getPopupWidth(), getPopupHeight(), null)
        val shadow = shadowColor
        post {
            positionContent()
            animator = getPopupAnimator()?.also { it.animationDuration = animationDuration; it.initAnimator(); it.animateShow() }
            if (shadow != 0) ObjectAnimator.ofArgb(this, "backgroundColor", 0, shadow).setDuration(animationDuration.toLong()).start()
            postDelayed({
                if (popupStatus != PopupStatus.Showing) return@postDelayed
                popupStatus = PopupStatus.Show
                if (info.requestFocus) {
                    isFocusableInTouchMode = true
                    requestFocus()
                    setOnKeyListener { _, keyCode, event ->
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && info.dismissOnBackPressed) dismiss()
                        keyCode == KeyEvent.KEYCODE_BACK
                    }
                }
                if (info.autoFocusEditText) firstEditText(this)?.let { if (info.autoOpenSoftInput) KeyboardUtils.showSoftInput(it) else it.requestFocus() }
                lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
                onShow()
                info.popupCallback?.onShow(this)
            }, animationDuration.toLong())
        }
        return this
    }

    private fun firstEditText(v: View): EditText? =
        v as? EditText ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { firstEditText(g.getChildAt(it)) } }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val r = Rect()
        popupImplView.getGlobalVisibleRect(r)
        if (r.contains(event.rawX.toInt(), event.rawY.toInt())) return true
        val through = popupInfo.isTouchThrough || popupInfo.isClickThrough
        // Passed through, the gesture goes to the views beneath from its first event, so it dismisses on that one.
        if (event.action == (if (through) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_UP)) dismissFromOutside()
        return if (through && parent !is ViewGroup) passToWindowBeneath(event) else !through
    }

    /** In a window of its own, a touch passed through goes to the window shown beneath it, where it stands on screen. */
    private fun passToWindowBeneath(event: MotionEvent): Boolean {
        val windows = android.view.WindowManagerGlobal.getInstance().windowViews
        val activity = PopupUtils.findActivity(context) ?: return false
        val beneath = windows.take(windows.indexOf(this).coerceAtLeast(0))
            .lastOrNull { it.isShown && PopupUtils.findActivity(it.context) === activity } ?: activity.window.decorView
        val at = IntArray(2).also { beneath.getLocationOnScreen(it) }
        val passed = MotionEvent.obtain(event).apply { setLocation(event.rawX - at[0], event.rawY - at[1]) }
        return beneath.dispatchTouchEvent(passed).also { passed.recycle() }
    }

    /** An outside touch: dismisses when the options say so. */
    open fun dismissFromOutside() {
        if (popupInfo.dismissOnTouchOutside) dismiss()
    }

    /** Dismissed by a drag; popups that drag their content close it themselves. */
    open fun dismissWithDrag() = dismiss()

    /** Animates out, then (doDismiss) removes the popup. */
    open fun dismiss() {
        // Like show(), a popup dismissed from another thread (an upload's callback) is dismissed on the main thread.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper()) { android.os.Handler(android.os.Looper.getMainLooper()).post { dismiss() }; return }
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) return
        popupStatus = PopupStatus.Dismissing
        clearFocus()
        KeyboardUtils.hideSoftInput(this)
        animator?.animateDismiss()
        if (background != null) ObjectAnimator.ofArgb(this, "backgroundColor", (background as? android.graphics.drawable.ColorDrawable)?.color ?: 0, 0)
            .setDuration(animationDuration.toLong()).start()
        doDismiss()
    }

    /** Removes the popup once the dismiss animation has run. */
    open fun doDismiss() {
        removeCallbacks(dismissRunnable)
        postDelayed(dismissRunnable, animationDuration.toLong())
    }

    /** Removes the popup and tells onDismiss, the callback and the runnable given to dismissWith. */
    protected val dismissRunnable = Runnable {
        popupStatus = PopupStatus.Dismiss
        remove()
        onDismiss()
        popupInfo.popupCallback?.onDismiss(this)
        afterDismiss?.run()
        afterDismiss = null
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.STARTED)) lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        if (popupInfo.isDestroyOnDismiss) { destroyLifecycle(); onDestroy() }
    }

    /** The shadow's colour at a fraction (0 none, 1 full) of its fade. */
    inner class ShadowEvaluator {
        fun evaluate(fraction: Float) = ArgbEvaluator().evaluate(fraction, 0, shadowColor) as Int
    }

    val colorEvaluator = ShadowEvaluator()

    fun dismissWith(runnable: Runnable?) {
        afterDismiss = runnable
        dismiss()
    }
}
