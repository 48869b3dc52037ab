/*
 * Base for a pop-up view laid over the top activity. On construction it slides down from 128dp
 * above its place and fades in over 800 ms, then registers with ActivityLifecycleBridge. When a
 * different activity gains focus while isShow is true and the view has a parent, it detaches
 * itself and reattaches to the new top activity's decor view. This lets the pop-up follow the user
 * across screens.
 */
package os.social.android.fcm.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.lifecycle.ActivityLifecycleBridge
import app.log.AppLog
import os.social.android.R
import os.social.android.utils.ResourceUtils

open class BaseCalledInAppPopView : FrameLayout, ActivityLifecycleBridge.ActivityLifecycleListener {
    /**
     * Stays false unless a caller sets it; while false, onFocused never moves the view.
     */
    var isShow = false
    /**
     * Starts empty, so the first focused activity with a non-empty name counts as a change.
     */
    private var focusedActivity: String? = ""

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        val dp128 = ResourceUtils.getDimensionPixelSize2(R.dimen.dp_128)
        val translationAnimator = ObjectAnimator.ofFloat(this, "translationY", -1f * dp128, 0f)
        val alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
        AnimatorSet().apply {
            duration = 800
            interpolator = DecelerateInterpolator()
            playTogether(translationAnimator, alphaAnimator)
        }.start()

        ActivityLifecycleBridge.addListener(this)
    }

    override fun onFront() {
    }

    override fun onBackground() {
    }

    override fun onFocused(activity: String) {
        AppLog.debug("BaseCalledInView", "isShow:$isShow   onActivityFocused:${activity} isViewGroup:${parent is ViewGroup}")
        // The name is recorded before the move, so a repeated focus event for the same activity
        // does nothing.
        if (isShow && focusedActivity != activity && parent is ViewGroup) {
            focusedActivity = activity
            (parent as ViewGroup).removeView(this)
            // If no top activity is known, the view stays detached after removal.
            ActivityLifecycleBridge.topActivity?.let {
                AppLog.debug("BaseCalledInView", "reset attach")
                (it.window.decorView as ViewGroup).addView(this)
            }
        }
    }

    override fun onStarted(activity: String) {
        AppLog.debug("BaseCalledInView", "onActivityStarted:$activity")
    }


    override fun onDestroyed(reason: Int, activity: String, activityObject: Any) {

    }
}
