/*
 * Runnable with mode-selected UI work on a VideoLineActivity. Mode 0 shows a non-cancelable alert
 * about a failed license check, with one OK button that dismisses it. Mode 1 and every other mode
 * refresh the message UI.
 */
package app.line.handlers;

import android.app.AlertDialog;

import os.social.android.line.activity.VideoLineActivity;

public final class VideoLineAuthRunnable implements Runnable {
    public final int mode;
    public final VideoLineActivity activity;

    public VideoLineAuthRunnable(VideoLineActivity videoLineActivity, int i) {
        this.mode = i;
        this.activity = videoLineActivity;
    }

    @Override
    public final void run() {
        VideoLineActivity videoLineActivity = activity;
        switch (mode) {
            case 0:
                int i = VideoLineActivity.defaultCode;
                // The activity is the dialog context, so the alert belongs to that activity's
                // window.
                AlertDialog.Builder builder = new AlertDialog.Builder(videoLineActivity);
                builder.setTitle("Auth Failed");
                builder.setMessage("Please check your license file");
                // With cancel disabled, back presses and outside touches leave the dialog open;
                // only OK, through DismissClickListener, closes it.
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new DismissClickListener());
                builder.show();
                break;
            // Modes 1 and default do the same thing.
            case 1:
                int i2 = VideoLineActivity.defaultCode;
                videoLineActivity.updateMessageUi();
                break;
            default:
                int i3 = VideoLineActivity.defaultCode;
                videoLineActivity.updateMessageUi();
                break;
        }
    }
}
