/*
 * Mostly one-line wrappers around notification, GNSS and codec types. shutdownAndAwait stands
 * apart: it shuts an executor down and blocks the caller until the executor reports termination,
 * escalating to shutdownNow on the first interrupt.
 */
package app.web.base;

import android.app.Notification;
import android.location.GnssMeasurementsEvent;
import android.media.MediaCodec;
import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

/**
 * Helpers for platform API calls and executor shutdown.
 */
public final class ServiceCompat {
    public static Notification.DecoratedMediaCustomViewStyle newMediaStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }
    public static GnssMeasurementsEvent.Callback asGnssCallback(Object obj) {
        return (GnssMeasurementsEvent.Callback) obj;
    }
    public static MediaCodec.CryptoInfo.Pattern newCryptoPattern() {
        // Pattern(0, 0) sets zero encrypted blocks and zero skipped blocks.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }
    public static void notifyStatusChanged(GnssMeasurementsEvent.Callback callback, int status) {
        callback.onStatusChanged(status);
    }
    public static void shutdownAndAwait(ExecutorService exec) {
        // The common pool ignores shutdown and never reports termination, so above API 23 the
        // method returns at once instead of waiting forever.
        if (Build.VERSION.SDK_INT > 23 && exec == ForkJoinPool.commonPool()) {
            return;
        }
        boolean terminated = exec.isTerminated();
        if (!terminated) {
            exec.shutdown();
            boolean interrupted = false;
            while (!terminated) {
                try {
                    // The one-day timeout only bounds each wait; the loop repeats until
                    // termination is reported.
                    terminated = exec.awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    if (!interrupted) {
                        // Only the first interrupt cancels running tasks; later interrupts are
                        // absorbed and waiting continues.
                        exec.shutdownNow();
                        interrupted = true;
                    }
                }
            }
            if (interrupted) {
                // Restores the interrupt status that the catch swallowed, so callers still see it.
                Thread.currentThread().interrupt();
            }
        }
    }
}
