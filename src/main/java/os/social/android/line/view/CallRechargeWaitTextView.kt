/*
 * Shows a countdown in a text view, one number per second, with the number highlighted inside a
 * sentence. setData cancels any running countdown and launches a flow on the view's main-thread
 * scope. Each tick rewrites a shared SpannableStringBuilder, and when the flow ends the view hides
 * and the callback runs. Detaching stops the job and ends the scope.
 */
package os.social.android.line.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.log.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import os.social.android.R
import os.social.android.line.data.CallRechargeWaitMessage
import os.social.android.utils.ColorHelper
import os.social.android.utils.ResourceUtils

class CallRechargeWaitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var job: Job? = null
    /**
     * The main dispatcher keeps setText on the UI thread, and SupervisorJob stops one failed child
     * from cancelling the whole scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    private val text = SpannableStringBuilder()
    /**
     * The setter is renamed because a Kotlin setter for textColor would clash with
     * TextView.setTextColor(int).
     */
    @set:JvmName("setWaitTextColor")
    var textColor = ColorHelper.parseColorOrDefault(0, "#F13F7F")

    init {
        setTextSize(18f)
        setTextColor(ColorHelper.getColor(R.color.White_100))
    }

    fun cancelAndHide() {
        runCatching {
            visibility = GONE
            job?.cancel()
        }.exceptionOrNull()?.let { AppLog.errorWithThrowable("tag_call", "error: ", it) }
    }

    fun setData(message: CallRechargeWaitMessage, onFinished: (() -> Unit)?) {
        job?.cancel()

        val countdown = message.countdown
        // A zero or negative countdown hides the view without calling onFinished.
        if (countdown <= 0) {
            visibility = GONE
            return
        }

        visibility = VISIBLE
        job = scope.launch {
            (countdown downTo 0).asFlow().onEach {
                runCatching {
                    text.clear()
                    val countdown = it.toString()
                    text.append(ResourceUtils.getFormattedString(R.string.waiting_the_other_recharge, countdown))
                    // The span covers the first match of the digits. If there is no match, setSpan
                    // throws and runCatching logs it, so that tick's text stays unchanged.
                    val startIndex = text.indexOf(countdown)
                    val endIndex = startIndex + countdown.length
                    text.setSpan(ForegroundColorSpan(textColor), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    setText(text)
                }.exceptionOrNull()?.let { e -> AppLog.errorWithThrowable("tag_call", "call recharge wait error: ", e) }
                // With countdown 3, the numbers 3, 2, 1 and 0 each show for one second, about four
                // seconds in all.
                delay(1000)
            }.onCompletion {
                // onCompletion also runs on cancellation. This check skips a run that a newer
                // setData replaced, but cancelAndHide and detach still reach onFinished.
                if (job !== this@launch.coroutineContext[Job]) return@onCompletion
                cancelAndHide()
                onFinished?.invoke()
            }.collect()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runCatching {
            job?.cancel()
            scope.cancel()
        }.exceptionOrNull()?.let { AppLog.errorWithThrowable("tag_call", "error: ", it) }
    }
}
