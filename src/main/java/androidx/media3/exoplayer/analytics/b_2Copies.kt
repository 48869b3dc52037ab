package androidx.media3.exoplayer.analytics

// The library halves of the merged callback b_2: Media3's analytics collector, the transport runtime's SQLite
// store and uploader, the ByteDance beauty panel's tab setup and Firebase Remote Config's realtime client, written
// against obfuscated or internal members the real libraries do not expose or SDKs that are not served. Nothing in
// the app constructs them, so they stay in the exclusion file.

import android.database.sqlite.SQLiteDatabase
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaMetadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.source.MediaLoadData
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import io.agora.beautyapi.bytedance.controller.weight.BeautyControllerView
import s2.g_2
import android.content.Context

class b_2Copy(
    val tag: Int,
    val owner: Any?,
    val value: Any?,
) : ListenerSet.Event<AnalyticsListener>,
    Continuation<Any?, Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    t2.a_2.a_3<Any?>,
    g_2.a_2<Any?, Any?> {

    override fun apply(o: Any?): Any? {
        val database = o as SQLiteDatabase
        val store = owner as g_2
        // The caller's statement runs before the count, so the dropped counts reflect its effect.
        database.compileStatement(value as String).execute()
        val cursor = database.rawQuery(
            "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
            null,
        )
        // The cursor is closed even if reporting a row throws.
        try {
            while (cursor.moveToNext()) {
                val count = cursor.getInt(0)
                val transportName = cursor.getString(1)
                store.i(count.toLong(), LogEventDropped.Reason.MAX_RETRIES_REACHED, transportName)
            }
        } finally {
            cursor.close()
        }
        // Uses the same threshold of 16 as the count query, so the rows reported as dropped are
        // exactly the rows deleted here.
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
        return null
    }
    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        (owner as r2.d_2).c.f(value as Iterable<eb.d_2>)
        return null
    }

    override fun invoke(listener: AnalyticsListener) {
        // Each tag fixes the payload type of value; a tag paired with the wrong value type throws
        // ClassCastException when the event is dispatched.
        when (tag) {
            0 -> {
                DefaultAnalyticsCollector.I(owner as AnalyticsListener.EventTime, value as PlaybackParameters, listener)
                return
            }
            1 -> {
                DefaultAnalyticsCollector.q0(owner as AnalyticsListener.EventTime, value as String, listener)
                return
            }
            2 -> {
                DefaultAnalyticsCollector.h(owner as AnalyticsListener.EventTime, value as AudioAttributes, listener)
                return
            }
            3 -> {
                DefaultAnalyticsCollector.J(owner as AnalyticsListener.EventTime, value as MediaLoadData, listener)
                return
            }
            4 -> {
                DefaultAnalyticsCollector.i0(
                    owner as AnalyticsListener.EventTime,
                    value as AudioSink.AudioTrackConfig,
                    listener,
                )
                return
            }
            else -> {
                DefaultAnalyticsCollector.n(owner as AnalyticsListener.EventTime, value as MediaMetadata, listener)
                return
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val controllerView = value as BeautyControllerView
        BeautyControllerView.c(owner as Context, controllerView, tab, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        return ConfigRealtimeHttpClient.a(owner as ConfigRealtimeHttpClient, value as Task<Void>, task)
    }
}
