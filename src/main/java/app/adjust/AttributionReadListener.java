/*
 * Handles the Adjust attribution callback by reporting a non-null attribution and scheduling
 * another read on the main thread for a null one. Each new read carries the next retry count. Any
 * exception in this work is caught, wrapped as a Kotlin Result failure and logged instead of being
 * thrown back into the SDK.
 */
package app.adjust;

import android.os.Handler;
import android.os.Looper;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionReadListener;

import app.log.AppLog;
import kotlin.Unit;
import kotlin.Result;
import kotlin.ResultKt;
import os.social.android.adjust.AdjustCenter;

public final class AttributionReadListener implements OnAttributionReadListener {

    /**
     * Number of earlier reads that returned null: 0 on the first read, and compared against the
     * limit of 12.
     */
    public final int retryCount;

    public AttributionReadListener(int retryCount) {
        this.retryCount = retryCount;
    }

    @Override
    public final void onAttributionRead(final AdjustAttribution attribution) {
        Object result;
        final AdjustCenter adjustCenter = AdjustCenter.INSTANCE;

        try {
            // This runs before the null check, so it also sees a null attribution.
            AdjustCenter.handleAttributionClick(attribution);
            final int currentRetry = retryCount;

            if (attribution != null) {
                AppLog.info("AdjustCenter", "getAttribution success: " + attribution + ", currentRetry = " + currentRetry);

                AdjustCenter.reportAttribution("adjust_attribution", attribution, currentRetry);

                result = Unit.INSTANCE;
            } else {
                // the attribution may not be ready yet: ask again every 5 s, at most 12 times
                if (currentRetry < 12) {
                    AppLog.warn("AdjustCenter", "getAttribution null, retry " + (currentRetry + 1) + " / " + 12);

                    // For null attributions, reportAttributionEmpty runs at retry 0 and again at
                    // retry 12, when retrying stops; retries 1 to 11 only log and reschedule.
                    if (currentRetry == 0) {
                        AdjustCenter.reportAttributionEmpty(currentRetry, "get");
                    }
                    // The posted runnable receives the center and this retry count. The value kept
                    // here is postDelayed's Boolean, not a Unit.
                    result = new Handler(Looper.getMainLooper())
                            .postDelayed(new androidx.core.content.res.DeferredRetryOrScroll(adjustCenter, currentRetry, 1), 5000L);
                } else {
                    AdjustCenter.reportAttributionEmpty(currentRetry, "get");
                    AppLog.warn("AdjustCenter", "getAttribution failed after " + 12 + " retries");
                    result = Unit.INSTANCE;
                }
            }
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }

        // Only a caught throwable produces a failure; Unit and Boolean results pass without
        // logging.
        Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
        if (error != null) {
            AppLog.error("AdjustCenter", "getAttribution error " + error.getMessage());
            error.printStackTrace();
        }
    }
}
