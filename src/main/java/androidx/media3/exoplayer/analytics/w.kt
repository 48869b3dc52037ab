/*
 * One class adapts several callback interfaces to calls on objects passed through the constructor:
 * a media analytics listener event, a task continuation and a nested scroll listener. Each
 * callback casts owner, first and second to the types it needs, and only the continuation consults
 * kind. invoke forwards load event data to DefaultAnalyticsCollector.t, and onScrollChange turns
 * the anchor view's on-screen top into a progress value between 0 and 1.
 */
package androidx.media3.exoplayer.analytics

import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient

import java.util.concurrent.atomic.AtomicBoolean

import os.social.android.family.view.FamilyDetailNestedScrollView

import scrollprogress.ScrollProgressCallback

import taskcallback.TaskResultHandler

/**
 * kind is the third constructor parameter, between first and second, and the init block assigns
 * each field by name.
 */
class w(owner: Any?, first: Any?, kind: Int, second: Any?) : ListenerSet.Event<AnalyticsListener>,
    Continuation<Any?, Any?>,
    TaskResultHandler,
    NestedScrollView.OnScrollChangeListener {

    @JvmField
    val kind: Int

    @JvmField
    val owner: Any?

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    init {
        this.kind = kind
        this.owner = owner
        this.first = first
        this.second = second
    }

    override fun invoke(listener: AnalyticsListener) {
        // The casts assume owner, first and second were built as EventTime, LoadEventInfo and
        // MediaLoadData, and kind is not checked.
        DefaultAnalyticsCollector.t(
            owner as AnalyticsListener.EventTime, first as LoadEventInfo, second as MediaLoadData, listener
        )
    }

    // Reports how far the anchor view has scrolled up, from 0 (initial position) to 1
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val scrollView = owner as FamilyDetailNestedScrollView
        val anchor = first as View
        val onProgress = second as ScrollProgressCallback
        // runCatching discards any exception raised while measuring or inside the callback, so a
        // failure skips only this event's report.
        runCatching {
            // The location array belongs to the scroll view and is reused on every event, and only
            // its y entry at index 1 is read.
            anchor.getLocationOnScreen(scrollView.location)
            val top = scrollView.location[1]
            // The first nonzero top seen becomes the baseline, and all later ratios are measured
            // against it.
            if (scrollView.initialTop == 0) {
                scrollView.initialTop = top
            }
            // With initialTop 400 and a current top of 100, ratio is 0.25 and progress is 0.75. A
            // negative top clamps ratio to 0 for progress 1, and a top above 400 clamps ratio to 1
            // for progress 0.
            var ratio = top.toFloat() / scrollView.initialTop
            if (ratio < 0.0f) {
                ratio = 0.0f
            }
            onProgress.invoke(1.0f - (if (ratio > 1.0f) 1.0f else ratio))
        }
    }

    /**
     * Kind 1 forwards to CrashlyticsTasks with the completion source, cancel flag and token
     * source. Every other kind forwards to ConfigRealtimeHttpClient with the two stored tasks,
     * passing the finished task last.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            1 -> {
                val cancelled = first as AtomicBoolean
                val tokenSource = second as CancellationTokenSource
                @Suppress("UNCHECKED_CAST")
                return CrashlyticsTasks.a(owner as TaskCompletionSource<Any?>, cancelled, tokenSource, task)
            }
            else -> return ConfigRealtimeHttpClient.b(
                owner as ConfigRealtimeHttpClient, first as Task<*>, second as Task<*>, task
            )
        }
    }
}
