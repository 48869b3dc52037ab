/*
 * Stateless wrappers that either apply a fixed setting to a passed-in WebSettings, job builder or
 * Configuration, or build a platform object from one argument. Each call is independent of the
 * others.
 */
package app.web.base;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioFocusRequest;
import android.webkit.WebSettings;

import java.time.format.DateTimeFormatter;

/**
 * Helpers for calls to {@link android.app.job}, {@link java.time},
 * {@link android.content.res}, {@link android.graphics}, {@link android.media}
 * and {@link android.webkit}.
 */
public final class MiscCompat {
    public static void disableSafeBrowsing(WebSettings settings) {
        settings.setSafeBrowsingEnabled(/*safeBrowsingEnabled=*/false);
    }
    public static float getGreenComponent(Color color) {
        // Index 1 is the second component of the color's model, which is green in RGB color
        // spaces.
        return  color.getComponent(/*component=*/1);
    }
    public static JobWorkItem newJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }
    public static AudioFocusRequest.Builder newAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }
    public static DateTimeFormatter createDateFormatter() {
        // yyyy prints the full year and single M and d print month and day without zero padding.
        // The non-ASCII characters between them are printed as literal text.
        return DateTimeFormatter.ofPattern("yyyy년M월d일");
    }
    public static void setRequiresStorageNotLow(JobInfo.Builder builder) {
        builder.setRequiresStorageNotLow(/*storageNotLow=*/true);
    }
    public static void setColorMode(Configuration config, int colorMode) {
        // Writes the public field directly, replacing every colorMode bit previously held by
        // config.
        config.colorMode = colorMode;
    }
}
