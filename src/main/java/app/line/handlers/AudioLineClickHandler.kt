/*
 * Routes audio-call screen events through one callable: the integer given at construction picks a
 * branch, and the argument is cast to whatever that branch expects, an ApiState, an ApiException
 * or a clicked View. The branches close the activity, react to call-API errors, toggle the
 * microphone, dismiss loading and forward a result, or move the call into an app-wide floating
 * window. Every branch reads from the AudioLineActivity and the shared LineCenter and RtcCenter
 * singletons, and the callable returns Unit whenever the cast succeeds.
 */
package app.line.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.call.RtcCenter
import app.call.line.AudioLineFloatCallback
import app.call.line.CallInfoCountdownTimer
import app.family4.DialogActionHandler
import app.family4.ViewClickAction
import app.floatview.FxBase
import app.floatview.FxConfigBuilder
import app.task2.RequestManager
import os.android.floatview.assist.FxGravity
import os.android.floatview.assist.FxScopeType
import os.android.im.IMClient
import os.social.android.R
import os.social.android.line.activity.AudioLineActivity
import os.social.android.line.view.AudioLineFloatView
import os.social.android.rtc.LineCenter
import os.social.android.utils.DisplayUtils
import os.social.android.utils.MediaManager
import os.social.android.widget.DefaultAnimationParams
import ui.util2.setThrottledClickListener

/**
 * actionType is fixed per instance, and p1 must match the type its branch casts to; a mismatch
 * throws ClassCastException before any work is done.
 */
class AudioLineClickHandler(
    private val activity: AudioLineActivity,
    private val actionType: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (actionType) {
            // Cases 0 and 3 ignore what the state holds and just close the screen.
            0 -> {
                val state: os.social.android.ext.ApiState<*> = p1 as os.social.android.ext.ApiState<*>
                activity.finish()
            }
            1 -> {
                val error = p1 as os.social.android.request.error.ApiException
                val b = activity
                val code = error.code
                // A null errorMsg becomes an empty string, so the dialog below gets an empty body
                // instead of a null.
                val msg = error.errorMsg ?: ""
                // Only codes 1001 and 1007 get a reaction, and any other code returns without
                // showing anything. Code 1001 opens the recharge popup tied to the activity's
                // lifecycle scope and shows an insufficient-balance toast.
                if (code == 1001) {
                    os.social.android.finance.view.RechargePopupView.checkShow(b, b.lifecycleScope, os.social.android.finance.enum_.ChargeSceneEnum.SCENE_VOICE_CALL_ANSWER, b.userInfo.avatar)
                    os.social.android.utils.ToastUtils.show(b.getString(os.social.android.R.string.insufficient_balance))
                } else if (code == 1007) {
                    // Code 1007 shows the server message in a dialog whose confirm action is
                    // IdentityCheckCallback case 0, which leads to the identity screens.
                    os.social.android.utils.showCommonDialog(b, "", msg, app.line.handlers.IdentityCheckCallback(b, 0), b.getString(os.social.android.R.string.im_video_authentication_layer_call_button_a), null, b.getString(os.social.android.R.string.im_video_authentication_layer_call_button_b), null, androidx.core.content.ContextCompat.getDrawable(b, os.social.android.R.drawable.btn_primary_bg_12), null)
                }
            }
            2 -> {
                val p0 = p1 as android.view.View
                // A null channel is reported as an empty call_id.
                val callId = activity.callInfo.channel ?: ""
                val map = java.util.LinkedHashMap<String, Any?>().also {
                    it["call_type"] = 1
                    it["call_id"] = callId
                    it["pagename"] = 3
                    it["button_name"] = "4"
                }
                app.stats.StatsReporter.reportEvent("videochat_buttonclick", map)
                // Toggle the local microphone mute state
                os.social.android.rtc.LineCenter.micMuted = !os.social.android.rtc.LineCenter.micMuted
                // engine is nullable: with no RTC engine only the LineCenter flag flips, and
                // refreshMicView still runs.
                app.call.RtcCenter.engine?.muteLocalAudioStream(os.social.android.rtc.LineCenter.micMuted)
                activity.refreshMicView()
            }
            3 -> {
                val state: os.social.android.ext.ApiState<*> = p1 as os.social.android.ext.ApiState<*>
                activity.finish()
            }
            4 -> {
                val state: os.social.android.ext.ApiState<Any> = p1 as os.social.android.ext.ApiState<Any>
                val b = activity
                b.loadingDialog?.dismiss()
                // The loading dialog is closed first, and the state is then handed to
                // dispatchStateWithDefaults with AudioLineCallAction case 2 and CallbackDispatcher
                // 4 as the handlers.
                os.social.android.ext.dispatchStateWithDefaults(state, app.line.handlers.AudioLineCallAction(b, 2), app.ui.callback.CallbackDispatcher(4))
            }
            else -> {
                val p0 = p1 as android.view.View
                val b = activity
                val floatView = AudioLineFloatView(b.applicationContext)
                // The elapsed call time is saved on the call card; later a positive millisDuration
                // starts CallInfoCountdownTimer on the float view.
                b.callInfo.callCard.millisDuration = LineCenter.getElapsedTime()
                val userInfo = b.userInfo
                val callInfo = b.callInfo
                val cardId = b.cardId
                val sessionId = b.sessionId
                val fromSource = b.intent.getStringExtra("from")
                // The created flag guards the one-time setup so listeners and observers are not
                // attached twice to the same view.
                if (!floatView.created) {
                    floatView.created = true
                    floatView.userInfo = userInfo
                    floatView.callInfo = callInfo
                    floatView.extraInfo = cardId
                    floatView.sessionKey = sessionId
                    floatView.callTag = fromSource
                    // A blank userId on the call info is filled in from the user profile.
                    if (callInfo.userId.isBlank()) {
                        floatView.callInfo.userId = floatView.userInfo.userId
                    }
                    LineCenter.currentCall = callInfo
                    // If the channel is already joined, floatView.hangUp() runs. Otherwise the
                    // view shows the waiting text and starts the calling tone, unless some media
                    // is already playing.
                    if (LineCenter.isJoinChannel) {
                        floatView.hangUp()
                    } else {
                        floatView.binding.text.setText(R.string.speech_waiting_pop)
                        if (!MediaManager.isPlaying()) {
                            MediaManager.playResource(R.raw.line_audio_calling)
                        }
                        floatView.wasMediaSuspended = true
                    }
                    // The view subscribes to RtcCenter, LineCenter and IMClient events so it keeps
                    // getting them after the activity finishes below.
                    RtcCenter.listeners.add(floatView.rtcEventHandler)
                    LineCenter.callListeners.add(floatView.centerObserver)
                    IMClient.addObserver(floatView.imListener)
                    floatView.binding.shadowLayout.setThrottledClickListener { DialogActionHandler(floatView, 9)(it) }
                    if (floatView.callInfo.callCard.millisDuration > 0L) {
                        val millisDuration = floatView.callInfo.callCard.millisDuration
                        CallInfoCountdownTimer(floatView, millisDuration).start()
                    }
                    val viewModel = floatView.viewModel
                    val statusAction = ViewClickAction(floatView, 15)
                    // The float view is its own LifecycleOwner, and ON_CREATE is sent only after
                    // both observers and all listeners above are attached.
                    viewModel.cancelCallResult.observe(floatView) { statusAction(it) }
                    val resultCallback = AudioLineFloatCallback(floatView, 0)
                    viewModel.rejectCallResult.observe(floatView) { resultCallback(it) }
                    floatView.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
                }
                // Show the call as an app-wide floating window
                val builder = FxConfigBuilder()
                builder.setTag("AudioLineFloatView")
                builder.setContext(b.applicationContext)
                builder.scope = FxScopeType.APP
                FxBase.Builder.applyDefaults(builder)
                builder.gravity = FxGravity.RIGHT_OR_TOP
                builder.floatView = floatView
                FxBase.Builder.applyDefaults(builder)
                // The window sits at gravity RIGHT_OR_TOP, 82 dp down, and with adsorption on it
                // snaps to an edge with a 12 dp offset; abs keeps that offset non-negative.
                builder.y = DisplayUtils.dpToPx(82f).toFloat()
                builder.edgeOffset = Math.abs(DisplayUtils.dpToPx(12f).toFloat())
                builder.listener = DefaultAnimationParams()
                builder.adsorbEnabled = true
                builder.enableAnimation = true
                // The window is built from the config and shown with app scope, so it stays
                // visible after this activity finishes.
                RequestManager.startTask(builder.build()).show()
                // LineCenter keeps a reference to the float view, and floatWindowMode is set on
                // the activity before finish() runs.
                os.social.android.rtc.LineCenter.floatView = floatView
                b.floatWindowMode = true
                b.finish()
            }
        }
        return kotlin.Unit
    }
}
