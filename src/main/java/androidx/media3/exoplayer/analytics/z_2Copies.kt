package androidx.media3.exoplayer.analytics

// The library halves of the merged callback z_2: Media3's analytics collector, the transport runtime's batch
// uploader, the coroutine/future adapter and Firebase Remote Config's fetch handler, written against obfuscated or
// internal members the real libraries do not expose. Nothing in the app constructs them, so they stay in the
// exclusion file.

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.VideoSize
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt
import async.DeferredResult
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import guard.SyncGuard
import transport.EventTarget
import upload.BatchUploader

class z_2Copy(
    @JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?
) : ListenerSet.Event<Any?>, CallbackToFutureAdapter.Resolver<Any?>, Continuation<Any?, Any?>, SyncGuard.Block {

    /**
     * Kinds 0, 1 and 2 expect decoder counters, a video size or media load data as payload. Every
     * other kind treats payload as an Exception, and a mismatched payload fails the cast with
     * ClassCastException.
     */
    override fun invoke(listener: Any?) {
        listener as AnalyticsListener
        when (kind) {
            0 -> DefaultAnalyticsCollector.T(
                target as AnalyticsListener.EventTime,
                payload as DecoderCounters,
                listener
            )

            1 -> DefaultAnalyticsCollector.o(
                target as AnalyticsListener.EventTime,
                payload as VideoSize,
                listener
            )

            2 -> DefaultAnalyticsCollector.r0(
                target as AnalyticsListener.EventTime,
                payload as MediaLoadData,
                listener
            )

            else -> DefaultAnalyticsCollector.m0(
                target as AnalyticsListener.EventTime,
                payload as Exception,
                listener
            )
        }
    }

    /**
     * Kind 17 loads events for the given target. Every other kind reads payload as event name to
     * count and records each count as dropped. An empty map records nothing, and the result is
     * null.
     */
    override fun execute(): Any? {
        return when (kind) {
            17 -> (target as BatchUploader).eventStore.loadEvents(payload as EventTarget)
            else -> {
                target as BatchUploader
                @Suppress("UNCHECKED_CAST") val attemptCountMap = payload as HashMap<String, Int>
                for ((eventName, eventCount) in attemptCountMap) {
                    target.healthMetrics.recordDropped(
                        eventCount.toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        eventName
                    )
                }
                null
            }
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // This only forwards the captured deferred result, payload and completer.
        return CoroutineAdapterKt.a(target as DeferredResult, payload, completer)
    }

    override fun then(task: Task<Any?>): Any? {
        // The captured handler and map are passed along with the finished task.
        return ConfigFetchHandler.d(target as ConfigFetchHandler, payload as HashMap<*, *>, task)
    }
}
