/*
 * Dialog button listener that only dismisses its dialog, whichever button index is passed;
 * VideoLineAuthRunnable uses it for the OK button.
 */
package app.line.handlers;

import android.content.DialogInterface;

import os.social.android.line.activity.VideoLineActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener() {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = VideoLineActivity.defaultCode;
        dialogInterface.dismiss();
    }
}
