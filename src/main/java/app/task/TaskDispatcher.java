/*
 * Queues report events onto one background thread. Each non-empty message becomes a TaskState
 * stamped with the current report source name and success flag. That state is wrapped in a
 * runnable and run by a single-thread executor.
 */
package app.task;

import android.text.TextUtils;

import app.report.progress.TaskState;

import com.android.billingclient.api.j0_2;

import report.ReportInfo;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskDispatcher {
    /**
     * With a single thread, submitted events run one at a time in submission order.
     */
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static void reportEvent(long timestamp, String message) {
        // Null or empty messages are dropped before any TaskState is built.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        TaskState taskState = new TaskState();
        taskState.name = ReportInfo.sourceName;
        taskState.timestamp = timestamp;
        taskState.message = message;
        taskState.success = ReportInfo.isSuccess();
        j0_2 runnable = new j0_2(1);
        runnable.b = taskState;
        executor.execute(runnable);
    }
}
