/*
 * Runs one ML Kit language identification call as a Runnable for a task backed by a
 * TaskCompletionSource. On its first run for a holder it sets up a ThickLanguageIdentifier and
 * sets the holder's flag so later runs skip setup, then calls the callable. Cancellation is
 * checked before starting, after setup and after the call; whenever it was requested, the source
 * is cancelled instead of publishing a result or error.
 */
package app.runtime;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class LanguageIdTask implements Runnable {

    // final fields
    public final y3.h holder;
    public final CancellationToken token;
    public final CancellationTokenSource source;
    public final y3.f_2 callable;
    public final TaskCompletionSource taskSource;

    // init
    public LanguageIdTask(y3.h holder, CancellationToken token,
            CancellationTokenSource source, y3.f_2 callable,
            TaskCompletionSource taskSource) {
        this.holder = holder;
        this.token = token;
        this.source = source;
        this.callable = callable;
        this.taskSource = taskSource;
    }

    // impl
    @Override
    public final void run() {
        y3.f_2 callable = this.callable;
        TaskCompletionSource taskSource = this.taskSource;
        y3.h holder = this.holder;
        CancellationToken token = this.token;
        if (!token.isCancellationRequested()) {
            AtomicBoolean closed = holder.closed;
            boolean closedFlag;
            try {
                Object result;
                try {
                    if (!closed.get()) {
                        AtomicReference lastTask = holder.executor.lastTask;
                        // Setup must run on the thread held in the serial executor's lastTask;
                        // otherwise checkState throws, which is wrapped below and reported as the
                        // task's failure.
                        Preconditions.checkState(Thread.currentThread().equals(lastTask.get()));
                        if (holder.d == null) {
                            w3.b_2 options = holder.e;
                            ThickLanguageIdentifier identifier = holder.g.a(holder.f, options);
                            holder.d = identifier;
                            identifier.b();
                        }
                        // Set only after setup succeeds, so a failed setup is retried on the next
                        // run.
                        closed.set(true);
                    }

                    if (token.isCancellationRequested()) {
                        source.cancel();
                        return;
                    }
                    result = callable.call();
                } catch (RuntimeException ex) {
                    // Runtime failures are wrapped in MlKitException and then reach the outer
                    // catch, as checked exceptions from the callable do.
                    throw new MlKitException("Internal error has occurred when executing ML Kit tasks",
                            ex);
                }

                // Checked again after the call so a cancel during it wins over the result.
                closedFlag = token.isCancellationRequested();
                if (closedFlag) {
                    source.cancel();
                } else {
                    taskSource.setResult(result);
                }
            } catch (Exception ex) {
                closedFlag = token.isCancellationRequested();
                if (closedFlag) {
                    source.cancel();
                } else {
                    taskSource.setException(ex);
                }
            }
        } else {
            // Cancellation before the run starts skips setup and the call entirely.
            source.cancel();
        }
    }
}
