/*
 * Collects several callback roles in one object whose target and payload are cast per method, with
 * kind choosing the branch where a method reads it. The listener event, the guarded block and the
 * list-click, refresh and action methods switch on kind. The future resolver and the task
 * continuation ignore it. Each method hands its casts to one library or view-model call, except
 * the dropped-event branch of execute, which loops over a count map itself.
 */
package androidx.media3.exoplayer.analytics

// The library halves of the merged callback z_2: Media3's analytics collector, the transport runtime's batch
// uploader, the coroutine/future adapter and Firebase Remote Config's fetch handler, written against obfuscated or
// internal members the real libraries do not expose; and the app's own branches that nothing constructs and whose
// callees exist nowhere: the invite-relations item click (RelationCallbacks, InviteCallbacks), the family chat
// refresh (FamilyChatViewModel.loadLatest, FamilyChatView.binding) and kind 7, removing a user from a room
// (CylaRaViewModel.removeUser). Nothing in the app constructs them, so they stay in the exclusion file.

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
import android.text.TextUtils
import com.os.third_lib.adapter.base.CommonAdapterHelper
import android.view.View
import callback.InviteCallbacks
import relation.RelationCallbacks
import app.chat.ui.ChatLambdaDispatcher
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.family.fragment.InviteRelationsFragment
import os.social.android.family.view.FamilyChatView
import os.social.android.family.viewmodel.FamilyChatViewModel
import os.social.android.family.viewmodel.InviteRelationsViewModel
import os.social.android.request.data.user.UserInfo
import os.social.android.widget.xpop.LoadingDialog
import os.social.widget.refresh.api.RefreshLayout

class z_2Copy(
    @JvmField val kind: Int, @JvmField val target: Any?, @JvmField val payload: Any?
) : ListenerSet.Event<Any?>, CallbackToFutureAdapter.Resolver<Any?>, Continuation<Any?, Any?>, SyncGuard.Block {

    /**
     * listener is cast before dispatch. Kinds 0, 1 and 2 pick the payload type, and every other
     * kind expects an Exception payload.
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
     * Used as a guarded block: kind 17 loads events for the payload target, and every other kind
     * treats the payload as a map from event name to count.
     */
    override fun execute(): Any? {
        return when (kind) {
            17 -> (target as BatchUploader).eventStore.loadEvents(payload as EventTarget)
            else -> {
                target as BatchUploader
                @Suppress("UNCHECKED_CAST") val attemptCountMap = payload as HashMap<String, Int>
                // Each entry is recorded as dropped with its count and the INVALID_PAYLOD reason,
                // e.g. {"login": 3} records 3 drops under "login". An empty map records nothing.
                for ((eventName, eventCount) in attemptCountMap) {
                    target.healthMetrics.recordDropped(
                        eventCount.toLong(),
                        LogEventDropped.Reason.INVALID_PAYLOD,
                        eventName
                    )
                }
                // This branch returns null after recording, so the guard's caller gets no value
                // from it.
                null
            }
        }
    }

    /**
     * The completer is passed with the target and payload to one call, and that call's return
     * value becomes the resolver's result.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        return CoroutineAdapterKt.a(target as DeferredResult, payload, completer)
    }

    override fun then(task: Task<Any?>): Any? {
        return ConfigFetchHandler.d(target as ConfigFetchHandler, payload as HashMap<*, *>, task)
    }

    fun onItemClick(
        adapter: CommonAdapterHelper<*, *>,
        view: View,
        position: Int,
    ) {
        // The when has only an else branch, so every kind takes this path.
        when (kind) {
            else -> {
                // position indexes the adapter's data list, which must hold a UserInfo at that
                // index.
                val userInfo = adapter.data[position] as UserInfo
                val fragment = target as InviteRelationsFragment
                // With no attached activity, no loading dialog is shown and null is passed to the
                // callbacks.
                val loadingDialog = fragment.activity?.let {
                    LoadingDialog.show(it, 2)
                }
                // TextUtils.equals accepts a null relationType, which does not equal "1" and leads
                // to the family invite. That branch also passes the user's gender.
                if (TextUtils.equals(fragment.relationType, "1")) {
                    (payload as InviteRelationsViewModel).inviteEnterRoom(
                        userInfo.userId, RelationCallbacks(
                            loadingDialog, fragment, 10, userInfo
                        )
                    )
                } else {
                    (payload as InviteRelationsViewModel).inviteFamily(
                        userInfo.userId, userInfo.gender, InviteCallbacks(
                            loadingDialog, fragment, 8, userInfo
                        )
                    )
                }
            }
        }
    }

    /**
     * Every kind loads the latest items and then finishes the refresh on the view's own refresh
     * layout.
     */
    fun onRefreshRequested(layout: RefreshLayout) {
        val view = payload
        val viewModel = target
        when (kind) {
            else -> {
                (viewModel as FamilyChatViewModel).loadLatest()
                (view as FamilyChatView).binding.refreshLayout.finishRefresh()
            }
        }
    }

    fun runAction() {
        val data = payload
        val view = target
        // Only kind 7 acts; any other kind returns without doing anything.
        when (kind) {
            7 -> {
                val activity = view as CylaRaActivity
                val viewModel = activity.viewModel
                val roomId = activity.roomId
                // The activity's sessionId is passed in the room-type position. reason is both the
                // removal argument and the first value given to the dispatcher.
                val roomType = activity.sessionId
                val reason = data as String
                viewModel.removeUser(roomId, roomType, reason, ChatLambdaDispatcher(reason, 1))
            }
        }
    }
}
