/*
 * Gives subclasses a view binding whose lifetime follows window attachment: the binding is created
 * on attach when none exists and dropped on detach. All access goes through getSafeBinding, which
 * returns a failed Result and logs the reason when called off the main thread, while detached, or
 * while no binding exists. The wrapper methods then either skip the action, return a default, or
 * post the work to the main looper first. Subclasses supply createBinding and may hook
 * onBindingReady and subCleanViewResources.
 */
package os.social.android.task.treasure_box

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.annotation.MainThread
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import app.log.AppLog
import os.social.android.message.fragment.ContentLifecycleException

abstract class BaseVBConstraintLayout<VB : ViewBinding>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ConstraintLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    var binding: VB? = null
    var bindingInitialized = false
    var isAttached = false

    abstract fun createBinding(): VB

    /**
     * On failure the error is logged a second time here and the action is skipped.
     */
    fun withSafeBinding(action: VB.() -> Unit) {
        getSafeBinding()
            .onSuccess { binding -> action(binding) }
            .onFailure { error ->
                AppLog.errorWithThrowable(
                    TAG,
                    "Failed to execute withSafeBinding ${this.javaClass.simpleName}",
                    error,
                )
            }
    }

    /** The member form of [executeOnMainThread] for actions that answer whether they started. */
    fun executeOnMainThread(defaultValue: Boolean, action: (VB) -> Any): Boolean =
        executeOnMainThread(this, defaultValue) { action(it) as Boolean }

    /**
     * The action's return value is discarded.
     */
    fun postAction(action: (VB) -> Any) = postWithSafeBinding { action(this) }

    fun postWithSafeBinding(action: VB.() -> Unit) {
        // Off the main thread the action is queued and runs later, where the thread check in
        // getSafeBinding passes. On the main thread it runs immediately.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post {
                withSafeBinding(action)
            }
        } else {
            withSafeBinding(action)
        }
    }

    /**
     * Result.map does not catch, so an exception thrown by action propagates. defaultValue is
     * returned only when the binding itself is unavailable.
     */
    fun <T> withSafeBindingReturn(defaultValue: T, action: (VB) -> T): T {
        return getSafeBinding()
            .map { binding -> action(binding) }
            .getOrElse { error ->
                AppLog.errorWithThrowable(
                    TAG,
                    "Failed to execute withSafeBindingReturn ${this.javaClass.simpleName}",
                    error,
                )
                defaultValue
            }
    }

    open fun onBindingReady(binding: VB) {}

    /**
     * 获取安全的 Binding 引用。
     * 如果视图未 Attach 或线程不匹配，将返回 Failure。
     */
    @MainThread
    fun getSafeBinding(): Result<VB> = runCatching {
        // The lazy-message lambda throws ThreadException itself, so that exception, not
        // IllegalStateException, reaches onFailure.
        check(Looper.myLooper() == Looper.getMainLooper()) {
            throw ContentLifecycleException.ThreadException(
                this,
                "Binding accessed on wrong thread: ${Thread.currentThread().name} ${this.javaClass.simpleName}",
            )
        }

        if (!isAttachedToWindow) {
            throw ContentLifecycleException.StateException(
                this,
                "View is not attached to window ${this.javaClass.simpleName}",
            )
        }

        if (!bindingInitialized) {
            throw ContentLifecycleException.StateException(
                this,
                "Binding is not initialized ${this.javaClass.simpleName}",
            )
        }

        binding ?: throw ContentLifecycleException.BindingException(
            this,
            "View binding is null ${this.javaClass.simpleName}",
        )
    }.onFailure { error ->
        if (error is ContentLifecycleException.ThreadException) {
            AppLog.warn(TAG, "Thread error: ${error.message}")
        } else if (error is ContentLifecycleException.StateException) {
            AppLog.warn(TAG, "State error: ${error.message}")
        } else if (error is ContentLifecycleException.BindingException) {
            AppLog.error(TAG, "Binding error: ${error.message}")
        } else {
            // 针对未预期的异常
            AppLog.errorWithThrowable(TAG, "Unexpected error", error)
        }
    }

    open fun subCleanViewResources() {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Because detach clears the flag, every reattach builds a new binding: attach, detach,
        // attach calls createBinding twice.
        if (!bindingInitialized) {
            val newBinding = createBinding()
            binding = newBinding
            bindingInitialized = true
            // Runs after the field and the flag are set, so getSafeBinding can succeed inside the
            // hook.
            onBindingReady(newBinding)
        }
        isAttached = true
    }

    final override fun onDetachedFromWindow() {
        runCatching {
            // Runs before the binding is cleared, and a failure here is only logged so the rest of
            // the teardown still runs.
            subCleanViewResources()
        }.onFailure {
            AppLog.errorWithThrowable(TAG, "subCleanViewResources ${this.javaClass.simpleName} error", it)
        }
        binding = null
        bindingInitialized = false
        super.onDetachedFromWindow()
    }

    final override fun onDestroy(owner: LifecycleOwner) {
        // Unregisters itself so the owner's lifecycle stops holding this view once destroyed.
        owner.lifecycle.removeObserver(this)
        super.onDestroy(owner)
    }

    companion object {
        const val INITIAL_STATE = 0
        private const val TAG = "tag_base_constraint"

        /**
         * 在主线程上安全执行 action 的工具方法；非主线程时投递执行并直接返回 defaultValue。
         */
        @JvmStatic
        fun <VB : ViewBinding, T> executeOnMainThread(
            view: BaseVBConstraintLayout<VB>,
            defaultValue: T,
            action: (VB) -> T,
        ): T {
            // From a worker thread this always returns defaultValue: executeOnMainThread(this,
            // false) returns false at once even if the posted action later yields true.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler(Looper.getMainLooper()).post {
                    view.withSafeBindingReturn(defaultValue, action)
                }
                return defaultValue
            }
            return view.withSafeBindingReturn(defaultValue, action)
        }
    }
}
