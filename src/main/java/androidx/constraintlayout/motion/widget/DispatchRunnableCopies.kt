/*
 * Runs one deferred library call chosen by kind: target and argument are cast to the types that
 * kind expects and handed on, mostly to a static helper of the target's class. The casts happen
 * only inside run(), so a mismatched pair is built without complaint and throws ClassCastException
 * when the runnable executes. A kind absent from the when, such as 9, 10 or 26, does nothing
 * because there is no else branch. Kind 27 alone does its work inline, logging a speech segment
 * and forwarding it to the recognizer's listener.
 */
package androidx.constraintlayout.motion.widget

// The library halves of the merged Runnable DispatchRunnable: obfuscated or internal members of ConstraintLayout,
// AndroidX core/lifecycle/fragment/window, Media3, AWS Mobile Client, Firebase Crashlytics, Messaging, Performance
// and Remote Config, the Agora capture framework and the SUD speech recogniser, which the real libraries do not
// expose or which are not served. Nothing in the app constructs them, so they stay in the exclusion file.

import android.graphics.Typeface
import android.media.metrics.PlaybackErrorEvent
import android.opengl.EGLContext
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.window.embedding.ExtensionEmbeddingBackend
import asr.TxRealSudASR
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.internal.InternalCallback
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.common.util.concurrent.d_2
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.settings.SettingsProvider
import com.google.firebase.messaging.ImageDownload
import com.google.firebase.perf.session.gauges.CpuGaugeCollector
import com.google.firebase.perf.session.gauges.MemoryGaugeCollector
import com.google.firebase.perf.util.Timer
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import io.agora.capture.framework.modules.consumers.BaseWindowConsumer
import io.agora.capture.video.camera.CameraVideoChannel
import io.agora.capture.video.camera.VideoCapture
import tech.sud.logger.LogUtils
import tech.sud.mgp.logger.SudLogger
import android.view.View

/** Kinds 0..8, 11..16, 24, 25, 27 and 28 of DispatchRunnable. */
public class DispatchRunnableCopy(
    public val kind: Int,
    public val target: Any?,
    public val argument: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            // Array casts are checked against the element type at run time, so the argument must
            // really be a View array; an Object array that holds views would fail here.
            0 -> ViewTransition.a(target as ViewTransition, argument as Array<View>)
            1 -> ResourcesCompat.FontCallback.a(target as ResourcesCompat.FontCallback, argument as Typeface)
            2 -> DispatchQueue.a(target as DispatchQueue, argument as Runnable)
            3 -> MediaMetricsListener.a(target as MediaMetricsListener, argument as PlaybackErrorEvent)
            // Kinds 4 and 5 share one dispatcher type and differ only in the argument: an audio
            // track configuration here, a plain String in kind 5.
            4 -> AudioRendererEventListener.EventDispatcher.f(
                target as AudioRendererEventListener.EventDispatcher,
                argument as AudioSink.AudioTrackConfig
            )
            5 -> AudioRendererEventListener.EventDispatcher.l(
                target as AudioRendererEventListener.EventDispatcher,
                argument as String
            )
            6 -> OfflineLicenseHelper.b(target as OfflineLicenseHelper, argument as d_2)
            7 -> VideoRendererEventListener.EventDispatcher.f(
                target as VideoRendererEventListener.EventDispatcher,
                argument as VideoSize
            )
            // ArrayList<Any> is erased, so only the list class is checked; the elements are not
            // examined until the callee reads them.
            8 -> ExtensionEmbeddingBackend.SplitListenerWrapper.a(
                target as ExtensionEmbeddingBackend.SplitListenerWrapper,
                argument as ArrayList<Any>
            )
            // Unlike its neighbours, this kind calls an instance method on the AWS client rather
            // than a static helper.
            11 -> (target as AWSMobileClient).b(argument as InternalCallback)
            12 -> CrashlyticsCore.j(target as CrashlyticsCore, argument as SettingsProvider)
            13 -> ImageDownload.a(target as ImageDownload, argument as TaskCompletionSource<*>)
            14 -> CpuGaugeCollector.b(target as CpuGaugeCollector, argument as Timer)
            15 -> MemoryGaugeCollector.a(target as MemoryGaugeCollector, argument as Timer)
            // The helper lives on the subscriptions handler class, but the target cast here is the
            // subscriber, not the handler.
            16 -> RolloutsStateSubscriptionsHandler.c(target as RolloutsStateSubscriber, argument as RolloutsState)
            24 -> BaseWindowConsumer.b(target as BaseWindowConsumer, argument as EGLContext)
            25 -> CameraVideoChannel.j(
                target as CameraVideoChannel,
                argument as VideoCapture.VideoCaptureStateListener
            )
            // The function is handed to withSafeBinding, not called here.
            27 -> (target as TxRealSudASR).apply {
                // The argument must be the segment's text; a null or non-String argument fails
                // this cast before anything is logged.
                val text = argument as String
                // The file log comes first, under a fixed tag, so it is written even if the
                // listener calls below throw.
                LogUtils.file(
                    "TxRealSudASRImpl",
                    "onSegmentSuccess:${text}"
                )
                // Read once so the log tag and the result callback use the same listener instance.
                val listener = recognizerListener
                SudLogger.d(listener.tag, "onSegmentSuccess: $text")
                // The same text that was logged is delivered as the recognizing result.
                listener.onRecognizingResult(text)
            }

            // Strict mode takes its policy as the target and the violation as the argument.
            28 -> FragmentStrictMode.b(target as FragmentStrictMode.Policy, argument as Violation)
        }
    }
}
