/*
 * Mode 0 hides the insufficient-balance view of a video call if it is bound, zeroes its countdown
 * and pushes the call info through updateCallInfo. Any other mode only refreshes the message UI.
 */
package app.line.handlers;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import os.social.android.line.activity.VideoLineActivity;

public final class BalanceHideRunnable implements Runnable {
    public final int mode;
    public final VideoLineActivity activity;

    public BalanceHideRunnable(VideoLineActivity videoLineActivity, int i) {
        this.mode = i;
        this.activity = videoLineActivity;
    }

    @Override
    public final void run() {
        VideoLineActivity videoLineActivity = activity;
        switch (mode) {
            case 0:
                ViewDataBinding viewDataBinding = videoLineActivity.insufficientBalanceBinding;
                View root;
                // A null binding or root means the balance layout was never inflated; hiding is
                // skipped, but the countdown reset still runs.
                if (!(viewDataBinding == null || (root = viewDataBinding.getRoot()) == null)) {
                    root.setVisibility(8);
                }
                // The countdown is set before updateCallInfo so that the update carries the zero.
                videoLineActivity.getCallInfo().setInsufficientBalanceCountDown(0);
                videoLineActivity.updateCallInfo(videoLineActivity.getCallInfo());
                break;
            default:
                int i = VideoLineActivity.defaultCode;
                videoLineActivity.updateMessageUi();
                break;
        }
    }
}
