/*
 * Restarts the login screen's video each time playback completes, so it keeps looping, and logs
 * any failure instead of letting it escape the media callback.
 */
package app.login2;

import android.media.MediaPlayer;
import android.widget.VideoView;


import logging.LogErrorKt;
import os.social.android.account.activity.LoginActivity;

public final class LoginVideoListener implements MediaPlayer.OnCompletionListener {
    public final LoginActivity activity;

    public LoginVideoListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        LoginActivity loginActivity = this.activity;
        boolean agreementChecked = LoginActivity.Companion.getAgreementChecked();
        Object result;
        try {
            // Without a video view nothing is restarted, and nothing is logged.
            VideoView videoView = loginActivity.getVideoView();
            if (videoView != null) {
                videoView.start();
                result = kotlin.Unit.INSTANCE;
            } else {
                result = null;
            }
        } catch (Throwable th) {
            result = th;
        }
        Throwable error = result instanceof Throwable ? (Throwable) result : null;
        if (error != null) {
            LogErrorKt.logError("play video error: ", "tag_login", error);
        }
    }
}
