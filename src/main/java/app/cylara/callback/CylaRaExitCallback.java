/*
 * Confirm handler for a dialog shown by the room activity. The type chosen at construction decides
 * whether confirming leaves the room or moves on to the activity's queued dialogs.
 */
package app.cylara.callback;

import os.social.android.cylara.activity.CylaRaActivity;

import os.android.lib.pop.interfaces.OnConfirmListener;

public final class CylaRaExitCallback implements OnConfirmListener {
    public final int type;
    public final CylaRaActivity activity;

    public CylaRaExitCallback(CylaRaActivity cylaRaActivity, int i) {
        this.type = i;
        this.activity = cylaRaActivity;
    }

    @Override
    public final void onConfirm() {
        CylaRaActivity cylaRaActivity = this.activity;
        // Only type 0 exits. Every other value, including unexpected ones, falls through to
        // showing the pending dialogs.
        switch (type) {
            case 0:
                cylaRaActivity.exitRoom();
                return;
            default:
                cylaRaActivity.showPendingDialogs();
                return;
        }
    }
}
