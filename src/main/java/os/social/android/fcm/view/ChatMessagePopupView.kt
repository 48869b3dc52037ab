/*
 * Shows a top-of-screen popup for an incoming push message. It fills the avatar, title and body
 * from the message's notification block and closes itself after three seconds, on a background
 * report from the lifecycle bridge, or on pause. The caller must assign message before onCreate
 * runs. One CountDownTimer is shared by onCreate, onDismiss, detach, destroy and the lifecycle
 * callbacks, and each of them cancels and clears it so a stale timer cannot call dismiss again.
 * forwardTouchEvent lets touches reach what lies under the popup when its config allows
 * pass-through.
 */
package os.social.android.fcm.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import app.lifecycle.ActivityLifecycleBridge
import app.login2.UiActionHandler
import com.google.firebase.messaging.RemoteMessage
import os.android.lib.pop.core.BasePopupView
import os.android.lib.pop.util.PopupUtils
import os.social.android.R
import os.social.android.utils.GlideImageUtils
import os.social.android.widget.xpop.TopPopupView
import ui.util2.setThrottledClickListener

@SuppressLint("ViewConstructor")
internal class ChatMessagePopupView(context: Context) :
    TopPopupView(context), ActivityLifecycleBridge.ActivityLifecycleListener {

    companion object {
        @JvmField
        internal var currentPopup: CalledInAppPopView? = null
    }

    /**
     * onCreate reads this, so it must be set before the popup is created or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var message: RemoteMessage

    /**
     * Null means no auto-dismiss is pending.
     */
    private var dismissTimer: CountDownTimer? = null

    init {
        // Registration lasts for the whole life of the view and is undone in both onDestroy and
        // onDetachedFromWindow.
        ActivityLifecycleBridge.addListener(this)
    }

    override fun onStarted(preShowFqn: String) {}
    override fun onFocused(resumeFqn: String) {}
    /**
     * The timer is cleared first so its onFinish cannot call dismiss a second time.
     */
    override fun onBackground() {
        dismissTimer?.cancel()
        dismissTimer = null
        dismiss()
    }

    override fun onFront() {}
    override fun onDestroyed(remaining: Int, finishingFqn: String, nextResumedName: Any) {}
    override fun onDestroy() {
        super.onDestroy()
        dismissTimer?.cancel()
        dismissTimer = null
        ActivityLifecycleBridge.removeListener(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_chat_message
    }

    /**
     * A maxWidth of 0 counts as unset and falls back to the screen width, so 0 on a 1080 px wide
     * screen gives 1080.
     */
    override fun getMaxWidth(): Int {
        val configMaxWidth = popupInfo.maxWidth
        return if (configMaxWidth != 0) configMaxWidth else PopupUtils.getScreenWidth(context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 反注册，存量清理
        ActivityLifecycleBridge.removeListener(this)
        dismissTimer?.cancel()
        dismissTimer = null
    }

    /**
     * 监听Activity生命周期，在onPause时立即关闭Popup
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        dismissTimer?.cancel()
        dismissTimer = null
        dismiss()
    }

    override fun onCreate() {
        // With no notification block nothing is filled in, but the click handler and timer below
        // are still set. A missing icon only skips the avatar load.
        message.notification?.also { notification ->
            notification.icon?.also {
                GlideImageUtils.loadCircleImage(requireViewById<ImageView>(R.id.avatarIV), it)
            }
            requireViewById<TextView>(R.id.nicknameTV).text = notification.title
            requireViewById<TextView>(R.id.contentTV).text = notification.body
        }
        val root = requireViewById<View>(R.id.rootCL)
        root.setThrottledClickListener(UiActionHandler(this, 15))

        // Cancelling any earlier timer keeps a single pending dismiss if onCreate runs again. The
        // timer fires onFinish after 3000 ms, and its 1000 ms tick does nothing.
        dismissTimer?.cancel()
        dismissTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                dismissTimer = null
                dismiss()
            }
        }
        dismissTimer?.start()
    }

    override fun onDismiss() {
        dismissTimer?.cancel()
        dismissTimer = null
    }

    fun forwardTouchEvent(event: MotionEvent) {
        val popupView = popupInfo
        // The event is forwarded only when the config lets touches or clicks pass through.
        // Otherwise it is dropped here.
        if (popupView != null && (popupView.isTouchThrough || popupView.isClickThrough)) {

            // Children are walked from the last index, the topmost drawn, downwards. With
            // [content, other popup, this popup], this popup is skipped, the other popup gets the
            // event and the loop stops, so content gets nothing.
            if (popupView.isViewMode) {
                // 从上到下把事件分发给窗口中的其他子View
                val targetActivity = PopupUtils.findActivity(context) ?: return
                val rootWin = targetActivity.window.decorView as ViewGroup
                if (rootWin.childCount > 0) {
                    for (i in rootWin.childCount - 1 downTo 0) {
                        val child = rootWin.getChildAt(i)

                        if (child is ChatMessagePopupView || child is FamilyChatMessagePopupView) {
                            continue
                        }
                        child.dispatchTouchEvent(event)
                        // 遇到其他弹窗后停止分发
                        if (child is BasePopupView) {
                            break
                        }
                    }
                }
            } else {
                // 交给宿主Activity分发
                val targetActivity = PopupUtils.findActivity(context) ?: return
                // Outside view mode the host Activity dispatches the event through its own window.
                // If context has no Activity the event is dropped.
                targetActivity.dispatchTouchEvent(event)
            }
        }
    }
}
