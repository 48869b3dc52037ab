/*
 * CallbackAdapterCopy keeps three untyped values and implements six callback interfaces, and each
 * method reads the three values in its own roles. Callers pick the behaviour by the interface
 * through which they invoke the object. The longest method, apply, writes one transport event into
 * the SQLite store: it checks the store's size, finds or creates the event's context row, inserts
 * the event row, splits an oversized payload into numbered chunk rows and adds one row per
 * metadata entry. execute stores an event through the runtime and then schedules delivery.
 */
package androidx.media3.exoplayer.analytics

// The library halves of the merged callback CallbackAdapter: Media3's analytics collector and media source event
// dispatcher, the transport runtime's SQLite event store and scheduler, Firebase Remote Config's task continuation
// and the transition library's cancel hook, written against obfuscated or internal members the real libraries do
// not expose. Nothing in the app constructs them, so they stay in the exclusion file.

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import androidx.core.os.CancellationSignal
import androidx.media3.common.Format
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.transition.FragmentTransitionSupport
import androidx.transition.Transition
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.Arrays
import java.util.Collections
import kotlin.math.ceil
import store.DatabaseHelper
import sync.SyncGuard
import runtime.TransportRuntime
import event.TransportEvent
import event.EventContext
import priority.PriorityMapping

/**
 * The roles by method are: invoke takes event time, Format and DecoderReuseEvaluation; accept
 * takes dispatcher, LoadEventInfo and MediaLoadData; apply takes helper, TransportEvent and
 * EventContext; execute takes runtime, EventContext and TransportEvent; then takes the config and
 * two tasks; onCancel takes a runnable, a transition and a runnable. apply and execute use second
 * and third in opposite orders.
 */
class CallbackAdapterCopy(
    @JvmField val any: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : ListenerSet.Event<AnalyticsListener>, Consumer<MediaSourceEventListener>, CancellationSignal.OnCancelListener,
    Continuation<Any?, Any?>, SyncGuard.CriticalSection<Any?>, DatabaseHelper.EventStoreCallback<SQLiteDatabase, Long> {

    /**
     * The listener supplied by the ListenerSet is passed last, after the three captured values.
     */
    override fun invoke(p0: AnalyticsListener) {
        DefaultAnalyticsCollector.W(any as AnalyticsListener.EventTime,second as Format, third as DecoderReuseEvaluation,p0);
    }

    override fun accept(event: MediaSourceEventListener) {
        // The event listener is appended after the dispatcher, load info and load data.
        MediaSourceEventListener.EventDispatcher.g(any as MediaSourceEventListener.EventDispatcher, second as LoadEventInfo,third as MediaLoadData, event)
    }

    /**
     * Stores the event; payloads larger than one row are split into numbered chunks.
     * Returns -1 when the store is already full.
     */
    override fun apply(database: SQLiteDatabase): Long {
        val clock = any as DatabaseHelper;
        // The size checks run on the helper's own database handle, not on the database parameter.
        val integer = clock.getDb().compileStatement("PRAGMA page_count").simpleQueryForLong();
        // page_size times page_count gives the file size in bytes. For example, 4096-byte pages
        // times 2500 pages is 10,240,000 bytes, and if that is at or above the maximum storage
        // size the event is not stored.
        val usedSize = clock.getDb().compileStatement("PRAGMA page_size").simpleQueryForLong() * integer
        if (usedSize >= clock.config.getMaxStorageSize()){
            // A full store is recorded as one dropped event under CACHE_FULL for this transport
            // name.
            clock.recordDroppedEvents(1L, LogEventDropped.Reason.CACHE_FULL,
                (second as TransportEvent).getTransportName()
            );
            // -1 tells the caller that no event row exists; no context, payload or metadata rows
            // are written either.
            return -1L;
        }
        // An existing context row is reused. Otherwise a new transport_contexts row is inserted,
        // and its row id becomes the context id.
        var contextId:Long =
            DatabaseHelper.getContextId(database,third as EventContext)
                ?: run{
                    var initialValues = ContentValues();
                    initialValues.put("backend_name", (third as EventContext).backendName)
                    initialValues.put("priority", PriorityMapping.toValue((third as EventContext).priority));
                    initialValues.put("next_request_ms", 0);
                    // Extras are stored as Base64 text with default flags. The column is left
                    // unset when extras is null.
                    if ((third as EventContext).extras != null) {
                        initialValues.put(
                            "extras",
                            Base64.encodeToString((third as EventContext).extras, 0)
                        )
                    }
                    database.insert("transport_contexts", null, initialValues);
                };
        var maxBlobByteSizePerRow = clock.config.getMaxBlobSizePerRow();
        var payload = (second as TransportEvent).getEncodedPayload().bytes;
        var payloadLen = payload.size;
        // A payload exactly as long as the row limit is still stored inline.
        var shouldInlinePayload = (payloadLen <= maxBlobByteSizePerRow);
        var initialValues:ContentValues? = ContentValues();
        initialValues?.put("context_id", contextId)
        initialValues?.put("transport_name", (second as TransportEvent).getTransportName())
        initialValues?.put("timestamp_ms", (second as TransportEvent).getEventMillis());
        initialValues?.put("uptime_ms", (second as TransportEvent).getUptimeMillis());
        initialValues?.put("payload_encoding", (second as TransportEvent).getEncodedPayload().encoding.name);
        initialValues?.put("code", (second as TransportEvent).getCode());
        initialValues?.put("num_attempts", 0);
        initialValues?.put("inline", (shouldInlinePayload));
        // An event that is not inline keeps an empty payload column; its bytes live only in
        // event_payloads.
        initialValues?.put("payload", if (shouldInlinePayload) payload else ByteArray(0));
        initialValues?.put("product_id", (second as TransportEvent).getProductId());
        initialValues?.put("pseudonymous_id", (second as TransportEvent).getPseudonymousId());
        initialValues?.put(
            "experiment_ids_clear_blob",
            (second as TransportEvent).getExperimentIdsClear()
        );
        initialValues?.put(
            "experiment_ids_encrypted_blob",
            (second as TransportEvent).getExperimentIdsEncrypted()
        );
        // The new row id links the chunk rows and the metadata rows to this event.
        var eventId = database.insert("events", null, initialValues);
        if (!shouldInlinePayload) {
            // The chunk count rounds up. For example, a 2500-byte payload with a 1000-byte limit
            // gives ceil(2.5) = 3 chunks, with sequence numbers 1, 2 and 3.
            var numBatches =
                ceil((payload.size.toDouble() / (maxBlobByteSizePerRow))).toInt()
            for (i in 1..numBatches) {
                var start = (i - 1) * maxBlobByteSizePerRow
                // minOf trims the last chunk. In the example above, chunk 3 covers bytes 2000 to
                // 2500 instead of 2000 to 3000.
                var end = minOf(i * maxBlobByteSizePerRow, payload.size)
                var batch = Arrays.copyOfRange(payload, start, end)
                var row = ContentValues()
                row.put("event_id", eventId)
                row.put("sequence_num", i)
                row.put("bytes", batch)
                database.insert("event_payloads", null, row)
            }
        }

        // Each metadata entry becomes one row. Keys and values are cast to String, so a non-String
        // entry throws.
        for (entry in Collections.unmodifiableMap((second as TransportEvent).getMetadata()).entries) {
            var values = ContentValues()
            values.put("event_id", eventId)
            values.put("name", entry.key as String)
            values.put("value", entry.value as String)
            database.insert("event_metadata", null, values)
        }
        // On success the result is the row id of the events row, not of any chunk row.
        return eventId;
    }

    /**
     * The event is persisted before the scheduler is asked, so the store already holds it when
     * scheduling begins.
     */
    override fun execute(): Any? {
        (any as TransportRuntime).let {
            it.eventStore.persist(second as EventContext, third as TransportEvent)
            // The context is passed to schedule together with the attempt number 1.
            it.scheduler.schedule(second, 1);
        }
        return null
    }

    override fun then(p0: Task<Any?>): Any? {
        // The completed task p0 is passed after the config and the two captured tasks.
        return FirebaseRemoteConfig.i(any as FirebaseRemoteConfig, second as Task<*>, third as Task<*>, p0)
    }

    override fun onCancel() {
        // Cancellation is handed to FragmentTransitionSupport with the two runnables and the
        // transition between them.
        FragmentTransitionSupport.a(any as Runnable,second as Transition, third as Runnable)
    }

}
