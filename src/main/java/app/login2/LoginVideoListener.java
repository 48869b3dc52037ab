package app.login2;

import android.media.MediaPlayer;
import android.widget.VideoView;

import kotlin.Result;
import kotlin.ResultKt;

import app.callback.LanguageDetector;
import os.social.android.account.activity.LoginActivity;

/**
 * Restarts the login video each time it finishes, so playback loops on the login screen.
 */
public final class LoginVideoListener implements MediaPlayer.OnCompletionListener {
    public final LoginActivity activity;

    public LoginVideoListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        LoginActivity loginActivity = this.activity;
        boolean agreementChecked = LoginActivity.agreementChecked;
        Object result;
        // A missing video view does nothing; any throw from fetching or restarting it is logged
        // under "tag_login" instead of propagating.
        try {
            VideoView videoView = loginActivity.getVideoView();
            if (videoView != null) {
                videoView.start();
                result = f6.e.a;
            } else {
                result = null;
            }
        } catch (Throwable th) {
            result = ResultKt.createFailure(th);
        }
        Throwable error = Result.a(result);
        if (error != null) {
            LanguageDetector.logError("play video error: ", "tag_login", error);
        }
    }
}
