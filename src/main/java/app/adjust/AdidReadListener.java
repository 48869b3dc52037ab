/*
 * Receives the advertising ID read from the Adjust SDK, keeps it in a shared static on
 * AdjustCenter and in AdjustCenter's store under "adjust_ad_id", and logs how long the read took.
 */
package app.adjust;

import com.adjust.sdk.OnAdidReadListener;

import app.log.AppLog;
import os.social.android.adjust.AdjustCenter;

public final class AdidReadListener implements OnAdidReadListener {
    /**
     * Wall-clock start of the read in milliseconds; the callback subtracts it from the current
     * time to get the logged duration.
     */
    public final long startTimeMillis;

    public AdidReadListener(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    @Override
    public final void onAdidRead(String adid) {
        // A null ID is stored and logged as an empty string, so neither the static nor the store
        // ever holds null.
        if (adid == null) {
            adid = "";
        }
        AdjustCenter.attributionLabel = adid;

        AdjustCenter.adjustStore.putString("adjust_ad_id", AdjustCenter.attributionLabel);

        // For example, a start of 1000 and a callback at 1250 log "250 ms".
        long usedTime = System.currentTimeMillis() - this.startTimeMillis;

        AppLog.info(
                "AdjustCenter",
                "adid = " + AdjustCenter.attributionLabel + " " + usedTime + " ms"
        );
    }
}
