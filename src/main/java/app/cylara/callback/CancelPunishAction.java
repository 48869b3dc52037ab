/*
 * Callback run after a punishment is cancelled: it removes that punishment from the list adapter
 * and shows a success toast using the list activity's strings. The adapter, punishment and
 * activity are fixed at construction, and invoke returns Kotlin's Unit, as a no-argument Kotlin
 * function must.
 */
package app.cylara.callback;

import os.social.android.R;
import os.social.android.cylara.activity.CylaRaPunishListActivity;
import os.social.android.cylara.adapter.CylaRaPunishAdapter;
import os.social.android.request.data.cylara.CylaRaPunish;
import os.social.android.utils.ToastUtils;

public final class CancelPunishAction implements kotlin.jvm.functions.Function0<Object> {
    public final CylaRaPunishAdapter adapter;
    public final CylaRaPunish punish;
    public final CylaRaPunishListActivity activity;

    public CancelPunishAction(CylaRaPunishAdapter cylaRaPunishAdapter, CylaRaPunish cylaRaPunish, CylaRaPunishListActivity cylaRaPunishListActivity) {
        this.adapter = cylaRaPunishAdapter;
        this.punish = cylaRaPunish;
        this.activity = cylaRaPunishListActivity;
    }

    @Override
    public final Object invoke() {
        int i = CylaRaPunishListActivity.INITIAL_COUNT;
        // The punishment captured at construction is what gets removed, so this callback is bound
        // to one entry.
        this.adapter.remove(this.punish);
        ToastUtils.show(this.activity.getString(R.string.toast_cancel_punish_success));
        return kotlin.Unit.INSTANCE;
    }
}
