/*
 * Popup confirm listener that finishes the AudioLineActivity when the user confirms. Both branches
 * of the switch finish the activity, so the mode value does not change what happens.
 */
package app.line.handlers;

import os.android.lib.pop.interfaces.OnConfirmListener;
import os.social.android.line.activity.AudioLineActivity;

public final class FinishCallback implements OnConfirmListener {
    /**
     * Read in onConfirm, but either branch leads to finish().
     */
    public final int mode;
    public final AudioLineActivity activity;

    public FinishCallback(AudioLineActivity audioLineActivity, int i) {
        this.mode = i;
        this.activity = audioLineActivity;
    }

    @Override
    public final void onConfirm() {
        AudioLineActivity audioLineActivity = activity;
        switch (mode) {
            case 0:
                int i = AudioLineActivity.DEFAULT_FLAG;
                audioLineActivity.finish();
                break;
            default:
                int i2 = AudioLineActivity.DEFAULT_FLAG;
                audioLineActivity.finish();
                break;
        }
    }
}
