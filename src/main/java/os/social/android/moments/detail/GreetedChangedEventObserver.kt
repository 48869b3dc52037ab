/*
 * Watches the shared event stream for greeted events about the user on this moments detail page.
 * It marks the header data as greeted and then redraws the first adapter item.
 */
package os.social.android.moments.detail

import app.media.EventFlowHolder
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import app.log.AppLog
import moments.event.MomentsEvent

/**
 * 观察问候状态变化事件
 */
internal suspend fun MomentsDetailActivity.observerGreetedChangedEvent() {
    // collectLatest cancels handling of an older event once a newer one arrives.
    EventFlowHolder.eventSender
        .filter { it is MomentsEvent.MomentsPageGreetedEvent }
        .map { it as MomentsEvent.MomentsPageGreetedEvent }
        .collectLatest { value ->
            if (value.userId != momentsBean?.userId) return@collectLatest
            try {
                this@observerGreetedChangedEvent.header?.data?.greeted = true

                // Position 0 is refreshed only when the adapter has items, and a null adapter
                // counts as zero.
                if ((adapter?.itemCount ?: 0) > 0) {
                    adapter?.notifyItemChanged(0)
                }
            } catch (e: Throwable) {
                AppLog.errorWithThrowable(
                    "tag_moments",
                    "moments detail page observerGreetedChangedEvent error",
                    e
                )
            }
        }
}
