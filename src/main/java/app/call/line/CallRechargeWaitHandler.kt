/*
 * Holds the shared state of a call's recharge wait: whether a wait is active, whether the local
 * user is the payer, and the recharge popup. It also routes recharge-wait messages from a worker
 * thread to the UI thread. The audio and video entry points first drop messages whose batch id was
 * already seen, then post a CallRechargeWaitRunnable that reads and writes this state.
 * showWaitingRemind uses isWaiting and isPayer to decide whether to warn a non-paying user.
 * isRechargeDialogShowing reports whether the popup is open and dismisses it if so.
 */
package app.call.line

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import app.line.handlers.AudioLineCallingTask
import app.line.handlers.VideoLineTaskRunnable
import app.line.handlers.VideoLineViewBinder
import app.log.AppLog
import app.cylara.callback.CylaRaAction
import app.family4.ViewClickAction
import app.login2.UiActionHandler
import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.finance.view.RechargePopupView
import os.social.android.line.activity.AudioLineActivity
import os.social.android.line.activity.VideoLineActivity
import os.social.android.line.data.CallRechargeWaitMessage
import os.social.android.line.view.CallRechargeWaitTextView
import os.social.android.utils.showCommonDialog
import os.social.android.utils.ResourceUtils
import java.util.concurrent.CopyOnWriteArraySet

class CallRechargeWaitHandler {
    /**
     * Batch ids recorded by checkAndRecordBatch. It is a copy-on-write set touched from
     * worker-thread calls, and it only grows, since nothing here removes ids.
     */
    val seenBatchIds = CopyOnWriteArraySet<Long>()
    /**
     * Set by CallRechargeWaitRunnable: true after a type 0 message and false after a type 1. It is
     * volatile, so reads on other threads see the latest write.
     */
    @Volatile
    var isWaiting = false

    /**
     * True when the last accepted message's payUserId equals the signed-in user's id.
     * CallRechargeWaitRunnable recomputes it on each message that passes the channel check.
     */
    @Volatile
    var isPayer = false

    var rechargePopup: RechargePopupView? = null

    /**
     * Set to true on every isRechargeDialogShowing call and never cleared in this class.
     */
    @Volatile
    var isDismissing = false
    var waitTextView: CallRechargeWaitTextView? = null

    @MainThread
    fun showWaitingRemind(context: Context, action: () -> Unit): Boolean {
        if (!isWaiting || isPayer) {
            return false
        }
        showCommonDialog(
            context,
            ResourceUtils.getString2(R.string.waiting_recharge_remind),
            ResourceUtils.getString2(R.string.video_waiting_other_recharge),
            confirmText = ResourceUtils.getString2(R.string.confirm),
            bg = ResourceUtils.getDrawable(R.drawable.btn_primary_bg_12),
            cancel = CancelCallback(1, action),
            cancelText = ResourceUtils.getString2(R.string.button_leave)
        )
        return true
    }

    @WorkerThread
    fun isRechargeDialogShowing(container: FrameLayout?): Boolean {
        isDismissing = true
        var showing = if (rechargePopup?.let { popup ->
                popup.isAdded && popup.dialog != null && popup.dialog!!.isShowing && !popup.isRemoving
            } ?: false) true
        else false
        if (showing && container != null) {
            container.post { rechargePopup?.dismissAllowingStateLoss() }
        }
        AppLog.debug("tag_call", "is recharge dialog show: $showing")
        return showing
    }

    /**
     * Returns whether this batch id was recorded before, then records it. A batchId of 0 never
     * counts as seen, so such messages always pass. For example, id 42 passes the first time and
     * is reported as seen the second time.
     */
    fun checkAndRecordBatch(message: CallRechargeWaitMessage): Boolean {
        val seen = message.batchId != 0L && seenBatchIds.contains(message.batchId)
        seenBatchIds.add(message.batchId)
        return seen
    }

    @WorkerThread
    fun showAudioRechargeWait(message: CallRechargeWaitMessage, activity: AudioLineActivity) {
        val binding = activity.binding
        val callInfo = activity.callInfo
        val userInfo = activity.userInfo
        val container = binding.fullscreenMaskContainer
        val onShown = ViewClickAction(binding, 16)
        val onPayerAction = CylaRaAction(7, this, binding)
        val onDismissAction = AudioLineCallingTask(activity, 1)
        // A duplicate batch returns here, so nothing is posted. The three callbacks above are
        // still created for dropped messages.
        if (checkAndRecordBatch(message)) {
            return
        }
        activity.runOnUiThread(
            CallRechargeWaitRunnable(
                this, activity, callInfo, message, onShown, container, 1, userInfo, onPayerAction, onDismissAction
            )
        )
    }

    @WorkerThread
    fun showVideoRechargeWait(message: CallRechargeWaitMessage, activity: VideoLineActivity) {
        val binding = activity.binding
        val callInfo = activity.callInfo
        val userInfo = activity.userInfo
        val container = binding.fullscreenMaskContainer
        val onShown: (Any?) -> Any? = { UiActionHandler(binding, 17)(it) }
        val onPayerAction = CylaRaAction(8, this, binding)
        val onDismissAction = VideoLineViewBinder(activity, 2)
        // Unlike the audio path, a duplicate batch only skips the runnable; the check below still
        // runs.
        if (!checkAndRecordBatch(message)) {
            activity.runOnUiThread(
                CallRechargeWaitRunnable(
                    this, activity, callInfo, message, onShown, container, 2, userInfo, onPayerAction, onDismissAction
                )
            )
        }
        val payUserId = message.payUserId
        // For a type 0 message, posts VideoLineTaskRunnable to the UI thread whenever b_2.k
        // returns false for the payer id, even if the batch was a duplicate.
        if (!androidx.media3.extractor.b_2.k(AccountCenter, payUserId) && message.type == 0) {
            activity.runOnUiThread(VideoLineTaskRunnable(activity, 2))
        }
    }
}
