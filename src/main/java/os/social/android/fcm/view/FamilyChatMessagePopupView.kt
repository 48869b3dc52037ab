/*
 * Shows a top-of-screen popup for a family chat push. It takes the avatar and name from the cached
 * family info and the text from the notification body, and it routes taps through
 * CallbackDispatcher with the jump URI parsed from the message's payload data. It closes after
 * three seconds, on a background report from the lifecycle bridge, or on pause. message must be
 * assigned before onCreate runs. The single dismissTimer is cancelled and cleared on every exit
 * path so it cannot dismiss twice, and forwardTouchEvent passes touches to views below or to the
 * host Activity when the config allows pass-through.
 */
package os.social.android.fcm.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import app.lifecycle.ActivityLifecycleBridge
import kotlinx.coroutines.Dispatchers
import com.google.firebase.messaging.RemoteMessage
import family.chat.item.CallbackDispatcher
import kotlinx.coroutines.launch
import os.android.lib.pop.core.BasePopupView
import os.android.lib.pop.util.PopupUtils
import os.social.android.R
import os.social.android.databinding.FamilyDialogChatMessageBinding
import os.social.android.ext.withMainContext
import os.social.android.family.domain.FamilyManager
import os.social.android.fcm.FCMPayload
import os.social.android.utils.GlideImageUtils
import os.social.android.utils.JsonUtils
import os.social.android.widget.xpop.TopPopupView
import ui.util2.setThrottledClickListener

@SuppressLint("ViewConstructor")
internal class FamilyChatMessagePopupView(context: Context) :
    TopPopupView(context), ActivityLifecycleBridge.ActivityLifecycleListener {

    companion object {
        /**
         * A configured maxWidth equal to this value counts as unset, and getMaxWidth then uses the
         * screen width.
         */
        private const val defaultWidth = 0
    }

    lateinit var message: RemoteMessage

    private var dismissTimer: CountDownTimer? = null

    init {
        ActivityLifecycleBridge.addListener(this)
    }

    override fun onStarted(preShowFqn: String) {}
    override fun onFocused(resumeFqn: String) {}
    override fun onBackground() {
        dismissTimer?.cancel()
        dismissTimer = null
        dismiss()
    }

    override fun onFront() {}
    override fun onDestroyed(remaining: Int, finishingFqn: String, nextResumedName: Any) {}
    /**
     * Both this and onDetachedFromWindow unregister from the bridge, so a popup removed either way
     * stops getting callbacks.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissTimer?.cancel()
        dismissTimer = null
        ActivityLifecycleBridge.removeListener(this)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.family_dialog_chat_message
    }

    override fun getMaxWidth(): Int {
        val configMaxWidth = popupInfo.maxWidth
        return if (configMaxWidth != defaultWidth) configMaxWidth else PopupUtils.getScreenWidth(context)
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
        val binding = FamilyDialogChatMessageBinding.bind(popupImplView)
        // If payload comes back null, jumpUri is null too and is handed as such to
        // CallbackDispatcher when the popup is tapped.
        val payload = JsonUtils.fromJson(
            message.data["payload"],
            FCMPayload::class.java
        )
        val jumpUri = payload?.jumpUri
        // The notification supplies only the body. The avatar and name come from FamilyManager's
        // cache, with an empty URL and no name when the cache is null.
        message.notification?.also { notification ->
            GlideImageUtils.loadCircleImage(
                view = binding.avatarIV,
                url = FamilyManager.myFamilyInfoCache?.cover.orEmpty()
            )
            binding.nicknameTV.text = FamilyManager.myFamilyInfoCache?.name

            // The body is assigned inside withMainContext after a launch on the IO dispatcher, so
            // it is set asynchronously rather than during onCreate itself.
            lifecycleScope.launch(Dispatchers.IO) {
                withMainContext {
                    binding.contentTV.text = notification.body
                }
            }
        }

        // 顶部装载弹窗点击事件处理
        binding.rootCL.setThrottledClickListener(
            { CallbackDispatcher(28, jumpUri, this).invoke(it) }
        )

        // Only one timer stays pending if onCreate runs again. onFinish fires after 3000 ms, and
        // the 1000 ms ticks do nothing.
        dismissTimer?.cancel()
        dismissTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Cleared before dismiss so onDismiss and the lifecycle callbacks find no
                // finished timer.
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
        // Forwarding happens only for touch-through or click-through configs. Otherwise the
        // event stops here.
        if (popupView != null && (popupView.isTouchThrough || popupView.isClickThrough)) {

            // In view mode the decor view's children are walked from topmost to bottom, skipping
            // both chat popup types. The first other popup that receives the event ends the walk,
            // so views beneath it get nothing.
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
                // Otherwise the host Activity receives the event. If context resolves to no
                // Activity, the event is dropped.
                targetActivity.dispatchTouchEvent(event)
            }
        }
    }
}
