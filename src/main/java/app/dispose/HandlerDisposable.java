/*
 * Cancels a delayed task scheduled through a coroutine HandlerContext by removing that task's
 * pending callbacks from the context's Android handler.
 */
package app.dispose;

import coroutines.DelayedRunnable;
import coroutines.Disposable;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerDisposable implements Disposable {
    public final HandlerContext handler;
    public final DelayedRunnable task;

    public HandlerDisposable(HandlerContext handler, DelayedRunnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void dispose() {
        // If the task has already run or was never posted, removeCallbacks does nothing.
        handler.handler.removeCallbacks(task);
    }
}
