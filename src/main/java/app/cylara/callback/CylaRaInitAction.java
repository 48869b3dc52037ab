/*
 * One Kotlin function type that bundles four pieces of room-activity work, chosen by the type
 * passed in. Types 0 and 1 build and return objects: a mic adapter, and a RechargeViewModel scoped
 * to the activity. Type 2 schedules hiding the crown view. Any other type accepts a pending mic
 * invitation using the index from CylaRaCenter's stored last message, clears that message, then
 * shows pending dialogs.
 */
package app.cylara.callback;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import os.social.android.cylara.activity.CylaRaActivity;
import os.social.android.cylara.adapter.MicAdapter;
import os.social.android.cylara.viewmodel.CylaRaViewModel;
import os.social.android.databinding.ActivityCylaRaBinding;
import os.social.android.finance.viewmodel.RechargeViewModel;
import os.social.android.request.data.cylara.CylaRaMessage;
import os.social.android.rtc.CylaRaCenter;

public final class CylaRaInitAction implements kotlin.jvm.functions.Function0<Object> {
    public final int type;
    public final CylaRaActivity activity;

    public CylaRaInitAction(CylaRaActivity cylaRaActivity, int i) {
        this.type = i;
        this.activity = cylaRaActivity;
    }

    @Override
    public final Object invoke() {
        CylaRaActivity cylaRaActivity = this.activity;
        switch (type) {
            case 0:
                return new MicAdapter(cylaRaActivity);
            case 1:
                // ViewModelProvider keyed on the activity hands back the same RechargeViewModel on
                // repeated calls while the activity lives.
                return new ViewModelProvider(cylaRaActivity).get(RechargeViewModel.class);
            case 2:
                ActivityCylaRaBinding bindingOrNull = cylaRaActivity.getBindingOrNull();
                // When there is no binding or crown view, nothing is scheduled and Unit is still
                // returned.
                if (bindingOrNull != null) {
                    View view = bindingOrNull.treasureBoxCrownView;
                    if (view != null) {
                        // The hide runs 300 ms later on the view's message queue, not immediately.
                        view.postDelayed(new CylaRaActivity.HideCrownRunnable(cylaRaActivity), 300L);
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                CylaRaViewModel viewModel = cylaRaActivity.getViewModel();
                String sessionId = cylaRaActivity.getSessionId();
                String roomId = cylaRaActivity.getRoomId();
                CylaRaCenter.INSTANCE.getClass();
                CylaRaMessage lastMessage = CylaRaCenter.lastMessage;
                // With no stored message, the index argument is null rather than a default number.
                viewModel.acceptInviteMic(sessionId, roomId, lastMessage != null ? Integer.valueOf(lastMessage.getIndex()) : null);
                // Clearing the shared static after use stops a later accept from reusing the same
                // invitation's index.
                CylaRaCenter.lastMessage = null;
                cylaRaActivity.showPendingDialogs();
                return kotlin.Unit.INSTANCE;
        }
    }
}
