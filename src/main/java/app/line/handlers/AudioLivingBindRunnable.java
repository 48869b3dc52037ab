/*
 * Runnable that either wires up the living layout of an audio call or clears the
 * insufficient-balance prompt. Mode 0 checks whether the living ViewStub has already inflated. If
 * it has, it binds the root once and posts a mute and mic refresh. If not, it registers a
 * StubInflateHandler to act when inflation happens. Other modes hide the balance view, zero its
 * countdown and sync the call info.
 */
package app.line.handlers;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.callbacks2.StubInflateHandler;
import app.log.AppLog;
import os.social.android.databinding.LayoutAudioLineLivingBinding;
import os.social.android.line.activity.AudioLineActivity;

public final class AudioLivingBindRunnable implements Runnable {
    public final int mode;
    public final AudioLineActivity activity;

    public AudioLivingBindRunnable(AudioLineActivity audioLineActivity, int i) {
        this.mode = i;
        this.activity = audioLineActivity;
    }

    @Override
    public final void run() {
        AudioLineActivity audioLineActivity = activity;
        switch (mode) {
            case 0:
                int i = AudioLineActivity.DEFAULT_FLAG;
                boolean isInflated = audioLineActivity.getBinding().livingVS.isInflated();
                AppLog.INSTANCE.debug("tag_audio_line", "livingBindInit mDatabind.livingVS.isInflated = " + isInflated);
                // A ViewStub inflates only once, so an already inflated stub gets no later inflate
                // callback and must be bound here.
                if (isInflated) {
                    // The null check stops a repeated run from rebinding the same root and
                    // replacing the binding the activity already holds.
                    if (audioLineActivity.livingBinding == null) {
                        AppLog.INSTANCE.debug("tag_audio_line", "livingBindInit init");
                        audioLineActivity.livingBinding = (LayoutAudioLineLivingBinding) DataBindingUtil.bind(audioLineActivity.getBinding().livingVS.getRoot());
                    } else {
                        AppLog.INSTANCE.warn("tag_audio_line", "livingBindInit init ignore already called DataBindingUtil.bind");
                    }
                    // Goes through runOnUiThread so the view refreshes happen on the main thread,
                    // whichever thread runs this.
                    audioLineActivity.runOnUiThread(() -> {
                        audioLineActivity.refreshMuteView();
                        audioLineActivity.refreshMicView();
                    });
                } else {
                    // Defers to a listener for the later inflation; this branch does not refresh
                    // mute or mic itself.
                    audioLineActivity.getBinding().livingVS.setOnInflateListener(new StubInflateHandler(audioLineActivity, 2));
                }
                break;
            default:
                // The balance layout may never have been inflated, so a null binding or root only
                // skips the hiding step.
                ViewDataBinding viewDataBinding = audioLineActivity.insufficientBinding;
                if (viewDataBinding != null) {
                    View root = viewDataBinding.getRoot();
                    if (root != null) {
                        // 8 is View.GONE, which takes the view out of layout rather than just
                        // making it invisible.
                        root.setVisibility(8);
                    }
                }
                // The cleared countdown is written before syncCallInfo so that the sync carries
                // the zero.
                audioLineActivity.getCallInfo().setInsufficientBalanceCountDown(0);
                audioLineActivity.syncCallInfo(audioLineActivity.getCallInfo());
                break;
        }
    }
}
