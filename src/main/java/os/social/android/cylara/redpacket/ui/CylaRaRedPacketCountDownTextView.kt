/*
 * Counts remainingTime down by one each second in a main-thread coroutine. It reports onTick for
 * each value and then onTick(0) and onFinish when the count reaches zero. This class never sets
 * its own text, so all visible output goes through the callback. Callers set the time and start
 * through startCountDownWithTime; cancel and detaching from the window stop the loop.
 */
package os.social.android.cylara.redpacket.ui

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.MainThread
import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 音频房间红包倒计时TextView
 */
class CylaRaRedPacketCountDownTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Stops a second startCountDown call from launching a parallel loop while one is still
     * counting.
     */
    private var isRunning = false
    private var callback: CountDownCallback? = null
    /**
     * Counted in seconds. It is written only by this class and by its companion helper.
     */
    var remainingTime: Long = 0
        private set
    private var scope: CoroutineScope? = null
    private var job: Job? = null

    /**
     * Reuses the scope while it is active. After a detach cancels it, the next start creates a
     * fresh MainScope.
     */
    private fun getOrCreateScope(): CoroutineScope {
        val current = scope
        if (current != null && current.isActive) {
            return current
        }
        return MainScope().also { scope = it }
    }

    /**
     * 启动倒计时
     */
    @MainThread
    fun startCountDown() {
        if (isRunning) {
            return // 如果已经在运行，不重复启动
        }
        isRunning = true
        runCatching {
            // Any leftover job is cancelled before a new one is launched, so at most one loop
            // holds this view's job reference.
            job?.cancel()
            job = null

            val startTime = System.currentTimeMillis()
            job = getOrCreateScope().launch {
                runCatching {
                    // With remainingTime 3, the loop ticks 3, 2 and 1 one second apart. After the
                    // third delay the value is 0, the loop exits, and onTick(0) and onFinish
                    // follow.
                    while (isActive && remainingTime > 0) {
                        dispatchTick(remainingTime)
                        delay(1000)
                        remainingTime = remainingTime - 1
                    }
                    // Cancelling during delay throws inside runCatching, so control goes to
                    // onFailure instead. That path clears isRunning without calling onFinish.
                    if (remainingTime <= 0) {
                        dispatchTick(0)
                        isRunning = false
                        runCatching {
                            callback?.onFinish()
                        }
                    }
                }.onFailure {
                    isRunning = false
                }
            }
        }.onFailure {
            isRunning = false
        }
    }

    /**
     * 分发计时事件
     */
    private fun dispatchTick(remaining: Long) {
        // Exceptions thrown by the callback are swallowed, so a failing onTick does not end the
        // countdown.
        runCatching {
            callback?.onTick(remaining)
        }
    }

    override fun onDetachedFromWindow() {
        runCatching {
            // Cancelling the scope stops the running loop. Clearing the callback means setCallback
            // must be called again after the view is re-attached.
            super.onDetachedFromWindow()
            // View脱离时自动取消协程
            scope?.cancel()
            job?.cancel()
            job = null

            callback = null
        }
    }

    /** Stops a running countdown and resets it to zero. */
    fun cancel() {
        // No onTick or onFinish is sent, and the scope stays alive for the next start.
        job?.cancel()
        job = null
        remainingTime = 0
        isRunning = false
    }

    /**
     * 设置倒计时回调
     */
    fun setCallback(callback: CountDownCallback) {
        // Replaces any earlier callback; only one listener is kept.
        this.callback = callback
    }


    /**
     * 倒计时回调接口
     */
    interface CountDownCallback {
        /**
         * 倒计时进度更新
         * @param remaining 剩余秒数
         */
        fun onTick(remaining: Long)

        /**
         * 倒计时完成
         */
        fun onFinish()
    }

    companion object {
        /**
         * 设置倒计时
         */
        @JvmStatic
        fun startCountDownWithTime(
            view: CylaRaRedPacketCountDownTextView,
            remainingSeconds: Long,
        ) {
            // Zero or negative values are ignored, leaving remainingTime and any running countdown
            // as they were.
            if (remainingSeconds > 0) {
                runCatching {
                    // If a countdown is already running, startCountDown returns early, but the
                    // running loop still continues from this new value.
                    view.remainingTime = remainingSeconds
                    view.startCountDown()
                }
            }
        }

    }
}
