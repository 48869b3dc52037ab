/*
 * Function0 task with two jobs on an AudioLineActivity. Mode 0 sets up the calling state: it logs,
 * starts a call timeout in LineCenter when the call has a channel, and refreshes the mic and mute
 * views. Any other mode hangs up.
 */
package app.line.handlers;

import app.log.AppLog;
import os.social.android.line.activity.AudioLineActivity;
import os.social.android.rtc.LineCenter;
import os.social.android.utils.StringUtils;

public final class AudioLineCallingTask implements kotlin.jvm.functions.Function0<Object> {
    public final int mode;
    public final AudioLineActivity activity;

    public AudioLineCallingTask(AudioLineActivity audioLineActivity, int i) {
        this.mode = i;
        this.activity = audioLineActivity;
    }

    @Override
    public final Object invoke() {
        AudioLineActivity audioLineActivity = activity;
        switch (mode) {
            case 0:
                AppLog.INSTANCE.debug("tag_audio_line", "callingListenerInit");
                // A blank channel skips only the timeout; the mic and mute refresh below still
                // runs.
                if (!StringUtils.isBlank(audioLineActivity.getCallInfo().getChannel())) {
                    LineCenter.INSTANCE.startCallTimeout(audioLineActivity.getCallInfo());
                }
                audioLineActivity.refreshMicView();
                audioLineActivity.refreshMuteView();
                break;
            default:
                audioLineActivity.hangUp();
                break;
        }
        // Returns Unit to meet the Function0 contract; BindingInflateListener discards the value.
        return kotlin.Unit.INSTANCE;
    }
}
