/*
 * Companion to CylaRaInitAction with three cases. Type 0 returns the activity-scoped
 * GiftViewModel. Type 1 rejects a mic invitation. Any other type opens the online member list.
 */
package app.cylara.callback;

import androidx.lifecycle.ViewModelProvider;

import os.social.android.cylara.activity.CylaRaActivity;
import os.social.android.giftknapsack.viewmodel.GiftViewModel;
import os.social.android.rtc.CylaRaCenter;

public final class CylaRaSetupAction implements kotlin.jvm.functions.Function0<Object> {
    public final int type;
    public final CylaRaActivity activity;

    public CylaRaSetupAction(CylaRaActivity cylaRaActivity, int i) {
        this.type = i;
        this.activity = cylaRaActivity;
    }

    @Override
    public final Object invoke() {
        CylaRaActivity cylaRaActivity = this.activity;
        switch (type) {
            case 0:
                return new ViewModelProvider(cylaRaActivity).get(GiftViewModel.class);
            case 1:
                // Unlike the accept path, no message index is sent. The stored
                // CylaRaCenter.lastMessage is simply discarded after the pending dialogs are
                // shown.
                cylaRaActivity.getViewModel().rejectInviteMic(cylaRaActivity.getSessionId(), cylaRaActivity.getRoomId());
                cylaRaActivity.showPendingDialogs();
                CylaRaCenter.INSTANCE.getClass();
                CylaRaCenter.lastMessage = null;
                return kotlin.Unit.INSTANCE;
            default:
                // The -1 and "detail" arguments are passed through unchanged.
                cylaRaActivity.showOnlineMembers(-1, "detail");
                return kotlin.Unit.INSTANCE;
        }
    }
}
