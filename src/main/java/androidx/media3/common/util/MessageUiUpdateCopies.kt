/*
 * MessageUiUpdateCopy is a Runnable that keeps a code in a, an owner in b and an argument in c,
 * and on each run hands b and c to one library helper chosen by the code. The three fields are
 * fixed at construction and never change, so the same instance can be posted and run more than
 * once with the same effect. Only code 28 does more than forward a call: it logs a speech
 * recognition slice and passes it to the recogniser's listener.
 */
package androidx.media3.common.util

// The library halves of the merged Runnable MessageUiUpdate: obfuscated or internal members of Media3 (Util, media metrics,
// the audio renderer's event dispatcher, preload, spherical view), Room's invalidation client and query
// interceptor, Firebase Crashlytics, Performance and Remote Config, and the SUD speech recogniser, which the real
// libraries do not expose or which are not served. Nothing in the app constructs them, so they stay in the
// exclusion file.

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.metrics.NetworkEvent
import android.media.metrics.PlaybackStateEvent
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.analytics.MediaMetricsListener
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.preload.BasePreloadManager
import androidx.media3.exoplayer.source.preload.PreloadMediaSource
import androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$callback$1`
import androidx.room.QueryInterceptorDatabase
import asr.TxRealSudASR
import com.google.common.util.concurrent.d_2
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.settings.SettingsProvider
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.session.gauges.CpuGaugeCollector
import com.google.firebase.perf.util.Timer
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.`RemoteConfigKt$configUpdates$1$registration$1`
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import config.ConfigUpdateListener2
import task.TaskCallback
import tech.sud.logger.LogUtils
import tech.sud.mgp.logger.SudLogger

/** Codes 0..11, 15..20 and 28 of MessageUiUpdate. */
public class MessageUiUpdateCopy(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {
    /**
     * The casts are checked only here, not in the constructor. A code paired with the wrong kind
     * of b or c fails with ClassCastException on the thread that runs it.
     */
    override fun run() {
        // The when has no else branch. Codes 12 to 14, 21 to 27 and anything above 28 fall
        // through, and the runnable does nothing.
        when (a) {
            // Code 0 is the only branch that passes c through without casting it, so c may be null
            // or of any type here.
            0 -> BackgroundThreadStateHandler.b(b as BackgroundThreadStateHandler<Any?>, c)
            1 -> Util.b(b as d_2, c as TaskCallback)
            2 -> MediaMetricsListener.c(b as MediaMetricsListener, c as NetworkEvent)
            3 -> MediaMetricsListener.e(b as MediaMetricsListener, c as PlaybackStateEvent)
            4 -> AudioRendererEventListener.EventDispatcher.d(b as AudioRendererEventListener.EventDispatcher, c as DecoderCounters)
            5 -> AudioRendererEventListener.EventDispatcher.i(b as AudioRendererEventListener.EventDispatcher, c as AudioSink.AudioTrackConfig)
            6 -> AudioRendererEventListener.EventDispatcher.j(b as AudioRendererEventListener.EventDispatcher, c as Exception)
            7 -> BasePreloadManager.a(b as BasePreloadManager<*>, c as MediaSource)
            8 -> PreloadMediaSource.f(b as PreloadMediaSource, c as Timeline)
            9 -> SphericalGLSurfaceView.b(b as SphericalGLSurfaceView, c as SurfaceTexture)
            // Code 10 needs c to be an Array<String>; an Array<Any?> built elsewhere would fail
            // this cast even if every element is a String.
            10 -> `MultiInstanceInvalidationClient$callback$1`.a(b as MultiInstanceInvalidationClient, c as Array<String>)
            11 -> QueryInterceptorDatabase.u(b as QueryInterceptorDatabase, c as String)
            15 -> CrashlyticsCore.f(b as CrashlyticsCore, c as SettingsProvider)
            16 -> CrashlyticsCore.d(b as CrashlyticsCore, c as String)
            17 -> DeviceCacheManager.a(b as DeviceCacheManager, c as Context)
            18 -> CpuGaugeCollector.a(b as CpuGaugeCollector, c as Timer)
            19 -> `RemoteConfigKt$configUpdates$1$registration$1`.a(b as ConfigUpdateListener2, c as ConfigUpdate)
            20 -> RolloutsStateSubscriptionsHandler.b(b as RolloutsStateSubscriber, c as RolloutsState)
            // Code 28 takes b as the recogniser and c as the slice text.
            28 -> {
                val sudAsr = b as TxRealSudASR
                val str2 = c as String
                // The slice is logged twice: first to the file log under the fixed tag, then
                // through SudLogger under the listener's own tag. Both happen before the listener
                // is called, so the text is recorded even if the listener throws.
                LogUtils.file("TxRealSudASRImpl", "onSliceSuccess:$str2")
                // The listener is read from the recogniser when the runnable runs, not when it was
                // created. If the recogniser's listener is replaced in between, the new listener
                // receives the text.
                val recognitionListener = sudAsr.recognitionListener
                SudLogger.d(recognitionListener.tag, "onSliceSuccess: $str2")
                // str2 is forwarded unchanged; an empty slice reaches the listener as an empty
                // string.
                recognitionListener.onRecognizingResult(str2)
            }
        }
    }
}
