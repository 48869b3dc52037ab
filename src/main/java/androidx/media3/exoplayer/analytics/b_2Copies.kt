/*
 * b_2Copy keeps a tag, an owner and a value, and implements several callbacks, each of which reads
 * owner and value in its own way. Only invoke and onConfirm look at the tag; apply, execute,
 * onConfigureTab and then ignore it. apply clears events from the transport store that have
 * reached 16 attempts and reports them as dropped. onConfirm checks a chosen room background
 * against the current time, corrected by the server offset when that is enabled, and then either
 * rejects the background as expired or saves it through the settings view model.
 */
package androidx.media3.exoplayer.analytics

// The library halves of the merged callback b_2: Media3's analytics collector, the transport runtime's SQLite
// store and uploader, the ByteDance beauty panel's tab setup and Firebase Remote Config's realtime client, written
// against obfuscated or internal members the real libraries do not expose or SDKs that are not served; and case 8 of onConfirm, picking a room
// background, whose expiry path calls CylaRaSettingViewModel.resetBackground, which exists nowhere (its only
// constructor, ActionDispatcher, is itself excluded; the settings screen picks backgrounds in its own listener).
// Nothing in the app constructs them, so they stay in the exclusion file.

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
import common.NumberUtils
import os.social.android.utils.TimeUtils
import app.callback.LanguageDetector.Companion as ConfigLookup
import app.cylara.callback.TaggedCallback
import app.support.ServerTimeSync as ServerTime
import os.social.android.R
import os.social.android.cylara.activity.CylaRaSettingActivity
import os.social.android.cylara.viewmodel.CylaRaSettingViewModel
import os.social.android.request.data.config.AppConfig
import os.social.android.request.data.config.ConfigCenter
import os.social.android.request.data.cylara.RoomBaseConfig
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

/**
 * The tag selects the analytics event in invoke and the confirm action in onConfirm. The same
 * object can serve several interfaces as long as owner and value fit the method being called.
 */
class b_2Copy(
    val tag: Int,
    val owner: Any?,
    val value: Any?,
) : ListenerSet.Event<AnalyticsListener>,
    Continuation<Any?, Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    t2.a_2.a_3<Any?>,
    g_2.a_2<Any?, Any?> {

    /**
     * apply first runs the SQL held in value, then counts the events at 16 or more attempts per
     * transport, reports them and deletes them. Counting before the delete lets the reported
     * numbers describe the rows that are about to be removed.
     */
    override fun apply(o: Any?): Any? {
        val database = o as SQLiteDatabase
        val store = owner as g_2
        // value must be SQL text; it runs as given, before the count query.
        database.compileStatement(value as String).execute()
        val cursor = database.rawQuery(
            "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name",
            null,
        )
        // The finally block closes the cursor even when a report throws partway through the rows.
        try {
            while (cursor.moveToNext()) {
                val count = cursor.getInt(0)
                val transportName = cursor.getString(1)
                // Each group gives one report. For example, three such rows for one transport
                // produce a single report with count 3 and reason MAX_RETRIES_REACHED.
                store.i(count.toLong(), LogEventDropped.Reason.MAX_RETRIES_REACHED, transportName)
            }
        } finally {
            cursor.close()
        }
        // The delete uses the same threshold of 16 as the count query, so the rows removed are the
        // ones just reported.
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
        return null
    }
    /**
     * The unchecked cast means value is not checked element by element; a wrong element type fails
     * only inside the owner's call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? {
        (owner as r2.d_2).c.f(value as Iterable<eb.d_2>)
        return null
    }

    override fun invoke(listener: AnalyticsListener) {
        // Tags 0 to 4 each pick one event type; every other tag, including negative ones, is
        // treated as a MediaMetadata event.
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
                // This fallback casts value to MediaMetadata, so any unlisted tag whose value is
                // of another type throws ClassCastException.
                DefaultAnalyticsCollector.n(owner as AnalyticsListener.EventTime, value as MediaMetadata, listener)
                return
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // owner must be a Context and value the controller view; the tab and its position come
        // from the mediator.
        val controllerView = value as BeautyControllerView
        BeautyControllerView.c(owner as Context, controllerView, tab, position)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        // The realtime client, its captured task and the completed task are passed on in that
        // order, and the result becomes the continuation's result.
        return ConfigRealtimeHttpClient.a(owner as ConfigRealtimeHttpClient, value as Task<Void>, task)
    }

    /**
     * Only tag 8 does anything; any other tag returns without effect.
     */
    fun onConfirm() {
        when (tag) {
            8 -> {
                val config = owner as RoomBaseConfig
                val activity = value as CylaRaSettingActivity
                // orZero turns a missing expiry into 0, and a value of 0 or less skips the expiry
                // check, so the background counts as never expiring.
                val expiredTime = NumberUtils.orZero(TimeUtils.toMillis(config.expiredTime))
                if (expiredTime > 0L) {
                    // The disabled flag is cached on ServerTime. It is looked up only while the
                    // cache is null.
                    val serverTimeDisabled: Boolean?
                    if (ServerTime.disabled != null) {
                        serverTimeDisabled = ServerTime.disabled
                    } else {
                        // If the disable_server_time entry is missing, the cache stays null and
                        // server time is used.
                        val disableConfig =
                            ConfigLookup.find(ConfigCenter, "disable_server_time") as AppConfig.Config?
                        if (disableConfig != null) {
                            ServerTime.disabled = androidx.media3.extractor.b_2.e(disableConfig, "true")
                        }
                        serverTimeDisabled = ServerTime.disabled
                    }
                    val currentTimeMillis: Long
                    // Only an explicit true falls back to the device clock; null and false both
                    // use the server offset.
                    if (serverTimeDisabled == true) {
                        currentTimeMillis = System.currentTimeMillis()
                    } else {
                        val serverTime = System.currentTimeMillis() + ServerTime.offset
                        // A non-positive corrected time falls back to the device clock. For
                        // example, a device time of 1000 with an offset of -5000 gives -4000, so
                        // 1000 is used.
                        currentTimeMillis = if (serverTime <= 0L) System.currentTimeMillis() else serverTime
                    }
                    // The background is expired only when its expiry is strictly before the
                    // current time; an expiry equal to the current time is still accepted.
                    if (expiredTime < currentTimeMillis) {
                        // An expired pick shows a toast and resets the background, and returns
                        // without recording the selection or sending an update.
                        ToastUtils.show(ResourceUtils.getString2(R.string.room_background_expired))
                        activity.viewModel.resetBackground()
                        return
                    }
                }
                // The selection is set on the activity before the request is sent, so it is
                // already in place when the callback runs.
                activity.selectedBackground = config
                val model = activity.viewModel
                val backgroundId = config.id.toString()
                val roomId = activity.roomInfo.profile.roomId
                val sessionId = activity.roomInfo.profile.sessionId
                // The change is sent under the key "bg" with the background id as a string.
                // TaggedCallback with code 1 receives the result along with the chosen config.
                CylaRaSettingViewModel.updateSetting(
                    model,
                    "bg",
                    backgroundId,
                    roomId,
                    sessionId,
                    TaggedCallback(activity, config, 1),
                )
                return
            }
        }
    }
}
