/*
 * Applies a mic state change to the room screen. The mic icon's selected state is set to the
 * opposite of the muted flag passed in, and a toast reports the resulting state. The recording
 * mute is pushed to CylaRaCenter only when the room channel has a non-blank token.
 */
package app.cylara.callback;

import os.social.android.R;
import os.social.android.cylara.activity.CylaRaActivity;
import os.social.android.rtc.CylaRaCenter;
import os.social.android.utils.ToastUtils;

public final class MicToggleAction implements kotlin.jvm.functions.Function0<Object> {
    public final boolean muted;
    public final CylaRaActivity activity;

    public MicToggleAction(CylaRaActivity cylaRaActivity, boolean muted) {
        this.activity = cylaRaActivity;
        this.muted = muted;
    }

    @Override
    public final Object invoke() {
        CylaRaActivity cylaRaActivity = this.activity;
        boolean muted = this.muted;
        // With muted false the icon becomes selected, and this code treats a selected icon as
        // microphone off, so the turned-off toast is shown.
        cylaRaActivity.getBinding().micIV.setSelected(!muted);
        if (cylaRaActivity.getBinding().micIV.isSelected()) {
            ToastUtils.show(cylaRaActivity.getString(R.string.microphone_successfully_turned_off));
        } else {
            ToastUtils.show(cylaRaActivity.getString(R.string.microphone_successfully_turned_on));
        }
        CylaRaCenter.INSTANCE.getClass();
        // With a blank channel token only the icon and toast change. Otherwise muteRecording
        // receives the icon's selected state.
        if (!kotlin.text.StringsKt.isBlank(CylaRaCenter.roomInfo.getChanel().getToken())) {
            CylaRaCenter.muteRecording(cylaRaActivity.getBinding().micIV.isSelected());
        }
        return kotlin.Unit.INSTANCE;
    }
}
