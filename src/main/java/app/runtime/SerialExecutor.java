/*
 * Runs submitted commands one at a time, each on the executor given with it. The first command is
 * dispatched at once and marks this executor running. Later ones queue as ImageBinder pairs until
 * runNext is called, which dispatches the next one or clears running when the queue is empty.
 */
package app.runtime;

import androidx.annotation.GuardedBy;
import androidx.annotation.NonNull;

import b7.c1_2;

import com.google.android.gms.common.annotation.KeepForSdk;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

@KeepForSdk
public final class SerialExecutor {
    public final Object lock = new Object();
    @GuardedBy("lock")
    public final ArrayDeque<ImageBinder> queue = new ArrayDeque<>();
    public final AtomicReference lastTask = new AtomicReference<>();

    @GuardedBy("lock")
    public boolean running;

    @KeepForSdk
    public final void execute(@NonNull Runnable command, @NonNull Executor executor) {
        synchronized (this.lock) {
            // Test and set happen under the lock so only one caller dispatches; dispatching itself
            // runs outside the lock.
            if (this.running) {
                this.queue.add(new ImageBinder(command, executor));
                return;
            } else {
                this.running = true;
            }
        }
        dispatch(command, executor);
    }

    public final void runNext() {
        ImageBinder next;
        synchronized (this.lock) {
            // Clearing running here lets the next execute dispatch directly instead of queueing.
            if (this.queue.isEmpty()) {
                this.running = false;
                return;
            }
            next = this.queue.remove();
        }
        dispatch(next.command, next.executor);
    }

    public final void dispatch(Runnable command, Executor executor) {
        c1_2 dispatched = new c1_2(3, this, command);
        try {
            executor.execute(dispatched);
        } catch (RejectedExecutionException ignored) {
            // A rejected command is dropped and the queue moves on to the next one.
            runNext();
        }
    }
}
