/*
 * Executor that forwards each command to a delegate and settles the linked task if the delegate
 * throws a RuntimeException on submission. The task is cancelled if cancellation was requested and
 * failed with that exception otherwise, and the exception is then rethrown.
 */
package app.runtime;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class CancellableExecutor implements Executor {

    // fields
    public final Executor delegate;
    public final CancellationToken token;
    public final CancellationTokenSource source;
    public final TaskCompletionSource taskSource;

    // init
    public CancellableExecutor(Executor executor, CancellationToken token,
             CancellationTokenSource source, TaskCompletionSource taskSource) {
        this.delegate = executor;
        this.token = token;
        this.source = source;
        this.taskSource = taskSource;
    }

    // impl
    @Override
    public final void execute(Runnable command) {
        Executor executor = delegate;
        try {
            executor.execute(command);
        } catch (RuntimeException ex) {
            if (this.token.isCancellationRequested()) {
                source.cancel();
            } else {
                taskSource.setException(ex);
            }
            // Rethrown so the submitter still sees the rejection as well as the task.
            throw ex;
        }
    }
}
