/*
 * Mode-selected follow-up work for a video call. Mode 0 refreshes the message UI, and mode 1 runs
 * onCallConnected. Any other mode takes the local video out of full screen.
 */
package app.line.handlers;

import os.social.android.line.activity.VideoLineActivity;
import os.social.android.rtc.LineCenter;

public final class VideoLineTaskRunnable implements Runnable {
    public final int mode;
    public final VideoLineActivity activity;

    public VideoLineTaskRunnable(VideoLineActivity videoLineActivity, int i) {
        this.mode = i;
        this.activity = videoLineActivity;
    }

    @Override
    public final void run() {
        VideoLineActivity videoLineActivity = activity;
        switch (mode) {
            case 0:
                int i = VideoLineActivity.defaultCode;
                videoLineActivity.updateMessageUi();
                break;
            case 1:
                videoLineActivity.onCallConnected();
                break;
            default:
                // Only acts while the local view is full screen: it clears the flag in LineCenter
                // and then swaps the views with false. Otherwise it does nothing.
                if (LineCenter.INSTANCE.isLocalFullScreen()) {
                    LineCenter.INSTANCE.setLocalFullScreen(false);
                    videoLineActivity.swapVideoViews(false);
                    break;
                }
                break;
        }
    }
}
