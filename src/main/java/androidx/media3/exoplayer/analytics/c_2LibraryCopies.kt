/*
 * Bundles several unrelated callbacks into one object whose owner and payload fields are cast to
 * whatever type each interface method needs, so an instance only works through the interface it
 * was built for. Only the single-listener invoke reads kind. The database function, the install
 * check, the critical section, the task continuation and the iteration-finished event all ignore
 * it. A wrong owner or payload type shows up as a ClassCastException when the callback runs, not
 * at construction. The database function and the install check carry their own logic, and each
 * other override hands its casts to one library call.
 */
package androidx.media3.exoplayer.analytics

// The library halves of the merged lambda c_2: they call internals of Media3's analytics collector,
// the transport runtime's event store and scheduler, Remote Config's fetch handler and the SUD game
// SDK's package preloader, which the real libraries and the stand-ins do not expose. They stay in
// the exclusion file; the app's cases compile in c_2.kt.


import os.android.lib.pop.core.PopupInfo
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.view.View

import androidx.core.content.ContextCompat
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.DecoderCounters
import androidx.media3.exoplayer.audio.AudioSink

import com.os.third_lib.adapter.listener.OnItemChildClickListener
import com.os.third_lib.adapter.listener.OnItemClickListener

import app.callbacks.ActionDispatcher

import com.aliyun.identity.platform.api.IdentityCallback
import com.aliyun.identity.platform.api.IdentityResponse
import com.google.android.datatransport.Priority
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.os.third_lib.adapter.base.CommonAdapterHelper

import app.cylara.callback.MemberActionCallback

import enginefive.EngineFiveLoader
import engineone.EngineOneLoader

import familycallbacks.FamilyActionCallback

import gamedownload.PackageRequest
import gameloader.PackageLoadHandler
import gamepreload.BelmeNexPkgPreloadTask

import java.util.Date

import app.log.AppLog

import os.social.android.R
import os.social.android.account.AccountCenter
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.cylara.activity.CylaRaSettingActivity
import os.social.android.cylara.activity.PlaylistManagerActivity
import os.social.android.cylara.adapter.CylaRaBackgroundAdapter
import os.social.android.cylara.db.PlaylistEntity
import os.social.android.cylara.pk.data.CylaRaPkContributor
import os.social.android.cylara.pk.ui.CylaRaPkContributorsRankDialog
import os.social.android.cylara.view.CylaRaChangeMicModeDialog
import os.social.android.cylara.view.CylaRaChangeTypeDialog
import os.social.android.cylara.viewmodel.CylaRaPlayListViewModel
import os.social.android.family.activity.FamilyChatActivity
import os.social.android.family.activity.FamilyHallActivity
import os.social.android.family.activity.FamilyTransferActivity
import os.social.android.family.data.FamilyHallItem
import os.social.android.family.data.FamilyJoinStatus
import os.social.android.family.data.FamilyMuteConfigResponse
import os.social.android.family.data.FamilyTransferItem
import os.social.android.family.fragment.InviteRelationsFragment
import os.social.android.family.view.FamilyProfileMuteDialog
import os.social.android.family.view.FamilyProfileOperationDialog
import os.social.android.family.view.FamilyTransferDialog
import os.social.android.family.viewmodel.FamilyHallViewModel
import os.social.android.family.viewmodel.FamilyProfileOperationViewModel
import os.social.android.family.viewmodel.FamilyTransferViewModel
import os.social.android.family.viewmodel.InviteRelationsViewModel
import os.social.android.request.data.cylara.CylaRaMember
import os.social.android.request.data.cylara.PunishType
import os.social.android.request.data.cylara.RoomBaseConfig
import os.social.android.request.data.cylara.RoomMicModeInfo
import os.social.android.request.data.user.CertificationInfo
import os.social.android.setting.activity.SettingIdentityActivity
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils
import os.social.android.widget.xpop.LoadingDialog
import os.social.widget.refresh.SmartRefreshLayout

import packagekind.PackageType

import persistence.AutoValue_PersistedEvent
import persistence.PersistedEvent
import persistence.SQLiteEventStore

import os.android.lib.pop.interfaces.OnCancelListener
import os.android.lib.pop.interfaces.OnConfirmListener

import preloadcallback.GameInstallCallback

import os.social.widget.refresh.api.RefreshLayout
import os.social.widget.refresh.listener.OnLoadMoreListener
import os.social.widget.refresh.listener.OnRefreshListener

import report.ReportEvent

import runtime.AutoValue_TransportContext

import scheduling.EventScheduler

import synchronization.SynchronizationGuard

import tech.sud.logger.LogUtils
import tech.sud.mgp.core.GameInfo
import tech.sud.mgp.logger.SudLogger

import app.stats.StatsReporter


/** As in c_2, kind picks the branch; owner and payload are cast per branch. */
class c_2Copy(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val payload: Any?
) : ListenerSet.Event<AnalyticsListener>,
    ListenerSet.IterationFinishedEvent<AnalyticsListener>,
    Continuation<Any?, Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    SQLiteEventStore.Function<SQLiteDatabase, Any?>,
    GameInstallCallback {

    // Loads up to a batch of events, topping up from the other priorities, then attaches their stored metadata
    override fun apply(database: SQLiteDatabase): Any? {
        // owner must be the SQLiteEventStore and payload its transport context. Both casts happen
        // before any query, so a mismatch throws before the database is touched.
        val store = owner as SQLiteEventStore
        val config = store.config
        val batchSize = config.loadBatchSize
        val transportContext = payload as AutoValue_TransportContext
        // The first load uses the context's own priority, so its events fill the batch first. They
        // always come before events of other priorities in the returned list, because later loads
        // are appended with addAll.
        val events = store.loadEvents(database, transportContext, batchSize)
        // Priorities are visited in declaration order, skipping the context's own, and each later
        // load asks only for what is left of the batch.
        for (priority in Priority.values()) {
            if (priority != transportContext.priority) {
                // Worked example: with a batch size of 200 and 150 events from the first load, the
                // next priority is asked for 50. If it returns 50, remaining is 0 on the following
                // pass and the loop stops.
                val remaining = config.loadBatchSize - events.size
                if (remaining <= 0) {
                    break
                }
                // events.addAll needs the list returned by the first load to be mutable. The
                // topped-up events go after it in the batch.
                events.addAll(store.loadEvents(database, transportContext.withPriority(priority), remaining))
            }
        }

        // Groups metadata rows by event id so each event is rebuilt once, however many metadata
        // rows it has.
        val metadataByEvent = HashMap<Long, MutableSet<SQLiteEventStore.Metadata>>()
        // Builds the IN list by hand from the numeric ids, e.g. ids 4, 9 and 12 give event_id IN
        // (4,9,12). With no events the clause is event_id IN ().
        val selection = StringBuilder("event_id IN (")
        for (i in 0 until events.size) {
            selection.append((events[i] as PersistedEvent).id)
            if (i < events.size - 1) {
                selection.append(',')
            }
        }
        selection.append(')')
        // Only the event_id, name and value columns are requested, in that order, which is why the
        // loop reads column indexes 0, 1 and 2.
        val cursor: Cursor = database.query(
            "event_metadata",
            arrayOf("event_id", "name", "value"),
            selection.toString(),
            null,
            null,
            null,
            null
        )
        // The finally block closes the cursor even when reading a row or building a Metadata
        // throws.
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                // The first row for an id creates its set, and later rows for the same id are
                // added to that set.
                var metadata = metadataByEvent[eventId]
                if (metadata == null) {
                    metadata = HashSet()
                    metadataByEvent[eventId] = metadata
                }
                metadata.add(SQLiteEventStore.Metadata(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }

        // A list iterator lets each event be replaced in place with set, keeping the batch order.
        // Events that have no metadata rows are left exactly as loaded.
        val iterator = events.listIterator()
        while (iterator.hasNext()) {
            val event = iterator.next() as PersistedEvent
            if (!metadataByEvent.containsKey(event.id)) {
                continue
            }
            // The stored event is rebuilt through its builder rather than changed, and the new
            // PersistedEvent keeps the original id and transport context.
            val builder = event.event.toBuilder()
            // The !! cannot fail here, because containsKey was checked for this id just above.
            for (metadata in metadataByEvent[event.id]!!) {
                builder.addMetadata(metadata.key, metadata.value)
            }
            iterator.set(AutoValue_PersistedEvent(event.id, event.transportContext, builder.build()))
        }
        return events
    }

    /**
     * Receives the result of the install check. owner is the preload task, and the GameInfo
     * payload is only read when the package is not installed.
     */
    override fun onGameInstalledChecked(packageId: String?, isInstalled: Boolean, needsUpdate: Boolean) {
        val task = owner as BelmeNexPkgPreloadTask
        // A task that is no longer active ignores late results: no listener is notified and
        // nothing is loaded.
        if (!task.isActive) {
            return
        }
        val tag = BelmeNexPkgPreloadTask.TAG
        SudLogger.d(tag, "preload isGameInstalled isInstalled=$isInstalled")
        if (isInstalled) {
            LogUtils.file("BelmeNexPkgPreloadTask", "preload gamepackage is installed")
            SudLogger.d(tag, "preload gamepackage is installed")
            // Every registered listener gets the success with the task's mgId before finish runs,
            // and then the method returns.
            for (listener in task.listeners) {
                listener.onPreloadSuccess(task.mgId)
            }
            task.finish()
            return
        }
        val gameInfo = payload as GameInfo
        // Only engine 1 packages are downloaded from eUrl
        val eUrl = if (1 == gameInfo.engine) gameInfo.eUrl else ""
        // For any engine other than 1, eUrl is the empty string, so control skips to the failure
        // call with code -1. For engine 1, a null or empty eUrl ends the same way.
        if (eUrl != null && !eUrl.isEmpty()) {
            val request = PackageRequest()
            request.engine = gameInfo.engine
            request.packageType = PackageType.PreloadPackageGamePackage
            request.mgId = gameInfo.mgId
            request.url = eUrl
            request.version = gameInfo.version
            request.hash = gameInfo.hash
            // The report event travels with the request through PackageLoadHandler. It is tagged
            // with the engine, a package_type of 4 and the mgId as a string.
            val event = ReportEvent("checkoutGamePkg")
            event.put(gameInfo.engine, "engine")
            event.put(4, "package_type")
            event.mgId = gameInfo.mgId.toString()
            val callback = PackageLoadHandler(task, event)
            val loader = task.loader
            val engine = request.engine
            // The loader pair is picked by engine: first for engine 1 and second for engine 5. Any
            // other engine returns without loading and without failing the task.
            if (1 == engine) {
                (loader.first as EngineOneLoader).load(request, callback)
                return
            }
            if (5 == engine) {
                (loader.second as EngineFiveLoader).load(request, callback)
            }
            return
        }
        task.onFailure(-1, "null == gameInfo.eUrl || gameInfo.eUrl.isEmpty()")
    }

    /**
     * Runs as the guard's critical section. owner is the scheduler, payload is the transport
     * context, and the batch its event store loads is returned as is.
     */
    override fun execute(): Any? {
        return (owner as EventScheduler).eventStore.loadBatch(payload as AutoValue_TransportContext)
    }

    // Forwards the event to the collector's listener callback selected by kind
    override fun invoke(listener: AnalyticsListener) {
        // Kind 3, and any value not listed, falls to the else branch, so such an instance must
        // carry a CueGroup payload or the cast throws.
        when (kind) {
            0 -> DefaultAnalyticsCollector.a(
                owner as AnalyticsListener.EventTime, payload as TrackSelectionParameters, listener
            )
            1 -> DefaultAnalyticsCollector.d0(owner as AnalyticsListener.EventTime, payload as Player.Commands, listener)
            2 -> DefaultAnalyticsCollector.k(owner as AnalyticsListener.EventTime, payload as Exception, listener)
            4 -> DefaultAnalyticsCollector.E(owner as AnalyticsListener.EventTime, payload as Metadata, listener)
            5 -> DefaultAnalyticsCollector.v(owner as AnalyticsListener.EventTime, payload as Tracks, listener)
            6 -> DefaultAnalyticsCollector.f0(owner as AnalyticsListener.EventTime, payload as String, listener)
            7 -> {
                @Suppress("UNCHECKED_CAST")
                DefaultAnalyticsCollector.M(owner as AnalyticsListener.EventTime, payload as List<Cue>, listener)
            }
            8 -> DefaultAnalyticsCollector.D(owner as AnalyticsListener.EventTime, payload as DecoderCounters, listener)
            9 -> DefaultAnalyticsCollector.w(owner as AnalyticsListener.EventTime, payload as DeviceInfo, listener)
            10 -> DefaultAnalyticsCollector.q(
                owner as AnalyticsListener.EventTime, payload as AudioSink.AudioTrackConfig, listener
            )
            11 -> DefaultAnalyticsCollector.B(owner as AnalyticsListener.EventTime, payload as MediaMetadata, listener)
            else -> DefaultAnalyticsCollector.l0(owner as AnalyticsListener.EventTime, payload as CueGroup, listener)
        }
    }

    /**
     * Continuation for a Remote Config fetch task. The handler, the Date payload and the finished
     * task are passed to one call, whose value becomes the continuation's result.
     */
    override fun then(task: Task<Any?>): Any? {
        return ConfigFetchHandler.c(owner as ConfigFetchHandler, payload as Date, task)
    }

    /**
     * Iteration-finished callback that ignores kind. It passes the collector, the Player payload,
     * the listener and the accumulated flag set to one static call.
     */
    override fun invoke(listener: AnalyticsListener, flags: FlagSet) {
        DefaultAnalyticsCollector.A(owner as DefaultAnalyticsCollector, payload as Player, listener, flags)
    }
}
