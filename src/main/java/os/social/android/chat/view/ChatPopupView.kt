/*
 * Shows ChatFragment inside a half-screen bottom popup and removes it again when the popup's
 * activity is destroyed or the view is detached. The caller sets userId, sessionId and roomId
 * before onCreate, which copies them into the fragment's arguments, adds the fragment to chatFl,
 * and sizes the root to 80% of screen height. The init block registers the popup with
 * ActivityLifecycleBridge. closeChat is the shared teardown: it destroys the popup, removes the
 * fragment by its tag, unregisters the listener and clears currentPopup.
 */
package os.social.android.chat.view

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.callback.LanguageDetector
import app.lifecycle.ActivityLifecycleBridge
import app.chat.ui.ChatLambdaDispatcher
import app.log.AppLog
import os.android.lib.pop.core.BottomPopupView
import os.social.android.R
import os.social.android.chat.fragment.ChatFragment
import os.social.android.databinding.DialogChatBinding
import os.social.android.utils.StatusBarUtils

/**
 * 语聊底部弹窗（半屏）。
 *
 * 角色：
 * - 绑定 dialog_chat，并为 ChatFragment 提供 userId/sessionId/roomId 参数。
 */
class ChatPopupView(context: Context) : BottomPopupView(context), ActivityLifecycleBridge.ActivityLifecycleListener {

    companion object {
        /**
         * A single static slot shared by all instances. closeChat sets it to null only when it
         * still refers to this popup, so a newer popup stored here survives an older one closing.
         */
        var currentPopup: ChatPopupView? = null
    }

    override fun onFront() {}
    override fun onBackground() {}

    override fun onStarted(activity: String) {}

    override fun onFocused(activity: String) {}

    /**
     * The destroyed activity's context is compared with the popup's own context, so only the popup
     * hosted by that activity closes.
     */
    override fun onDestroyed(baseContextId: Int, activityName: String, context: Any) {
        if (context == getContext()) {
            closeChat()
        }
    }

    /**
     * These three ids are read only once, in onCreate, when the fragment's arguments are built.
     * Changing them after that has no effect on the fragment that was already added, and if they
     * are never set the fragment receives empty strings.
     */
    var userId: String = ""

    var sessionId: String = ""

    var roomId: String = ""

    // 懒加载绑定对象
    private val bindingLazy = lazy { ChatLambdaDispatcher(this, 0)() as DialogChatBinding }
    /**
     * The binding is built on first access, which in this class happens in onCreate when the
     * root's height is set.
     */
    val binding by bindingLazy

    // 注册生命周期回调
    init {
        // Every instance registers here. closeChat is the matching removal and runs on every call,
        // even when the popup was never created.
        ActivityLifecycleBridge.addListener(this)
    }
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_chat
    }

    /**
     * Any throwable from the fragment setup or the sizing is logged and not rethrown. Steps after
     * the one that failed are skipped, so the popup can end up without a fragment or without its
     * height set.
     */
    override fun onCreate() {
        // 使用 try-catch 包裹整个 fragment 流程，防止崩溃
        try {
            // 1. 创建/添加 ChatFragment
            val activity = context as? AppCompatActivity
            // If the context is not an AppCompatActivity, no fragment is added, but the height and
            // padding below are still applied.
            activity?.let {
                val fragManager = activity.supportFragmentManager
                val chatFragment = ChatFragment().apply {
                    // A fresh Bundle is assigned first so that requireArguments returns it instead
                    // of throwing.
                    arguments = Bundle()
                    // 直接设置 Bundle 的键值
                    requireArguments().putString("userid", userId)
                    requireArguments().putString("session_id", sessionId)
                    requireArguments().putString("room_id", roomId)
                    requireArguments().putBoolean("showgift", false)
                    requireArguments().putBoolean("audio_room_invite", false)
                    requireArguments().putString("from", null)
                }
                val transaction = fragManager.beginTransaction()
                // The tag "ChatFragment" is the one closeChat uses to find the fragment. Change
                // both places together or the fragment will not be removed.
                transaction.add(R.id.chatFl, chatFragment, "ChatFragment")
                // This commits synchronously and does not throw if the activity has already saved
                // its state.
                transaction.commitNowAllowingStateLoss()
            }
            // 2. 设置弹窗高度
            val screenHeight = resources.displayMetrics.heightPixels
            // Example: a 2400 px screen gives a height of (2400 * 0.8).toInt() = 1920 px.
            val dialogHeight = (screenHeight * 0.8).toInt()

            binding.root.layoutParams.height = dialogHeight
            val navHeight = StatusBarUtils.getActivityNavigationBarHeight(getContext())
            // The bottom padding equals the navigation bar height, so the chat content sits above
            // the bar.
            binding.root.setPadding(0, 0, 0, navHeight)

            // 3. 【关键】确保在所有 UI 变更后记录日志
            AppLog.info("chat", "onCreate chat pop dialog succeed")
        } catch (e: Throwable) {
            AppLog.errorWithThrowable("chat", "onCreate chat pop dialog failed", e)
        }
    }



    /**
     * onHalfDialogDismiss is also called from onDetachedFromWindow, so one popup can reach it
     * twice.
     */
    override fun onDismiss() {
        onHalfDialogDismiss()
    }

    override fun onShow() {
        requestFocus()
    }


    override fun onDetachedFromWindow() {
        // The superclass teardown runs before closeChat.
        super.onDetachedFromWindow()

        // closeChat can run both here and from onDestroyed. Each run unregisters again and clears
        // currentPopup only if it still holds this popup.
        closeChat()

        onHalfDialogDismiss()
    }

    // 关闭当前窗口的方法
    fun closeChat() {
        // This may run more than once, from onDestroyed and from onDetachedFromWindow. Only a
        // created popup is destroyed and has its fragment removed. If destroy or the removal
        // throws, the catch skips the unregister and the currentPopup cleanup for that call.
        try {
            AppLog.debug("chat", "closed isCreate = $isCreated")
            if (isCreated) {
                destroy()
                // 只移除 ChatFragment
                val activity = context as? AppCompatActivity
                activity?.let {
                    // findFragmentByTag returns null when no fragment has this tag, so a repeated
                    // call removes nothing.
                    val chatFragment = activity.supportFragmentManager.findFragmentByTag("ChatFragment")
                    (chatFragment as? ChatFragment)?.let { fragment ->
                        val transaction = activity.supportFragmentManager.beginTransaction()
                        transaction.remove(fragment)
                        transaction.commitNowAllowingStateLoss() // 使用 commitNowAllowingStateLoss 确保立即执行
                    }
                }
            }
            
            // 清理静态引用
            ActivityLifecycleBridge.removeListener(this)
            if (currentPopup == this) {
                currentPopup = null
            }
            
            AppLog.info("chat", "closed succeed = $isCreated")
        } catch (throwable: Throwable) {
            LanguageDetector.logError("closed error = ", "chat", throwable)
        }
    }

    fun onHalfDialogDismiss() {
        try {

        } catch (e: Throwable) {
            AppLog.errorWithThrowable("chat", "halfDialogCallback onSessionDialogDismiss  exec error,", e)
        }
    }
}
