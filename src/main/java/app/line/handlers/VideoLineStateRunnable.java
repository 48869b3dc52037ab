/*
 * Applies a remote video mute change and redraws the video views. Action 0 with status 5 marks the
 * remote video muted. Action 1 unmutes it, whatever the status. Every other combination does
 * nothing.
 */
package app.line.handlers;

import os.social.android.line.activity.VideoLineActivity;
import os.social.android.rtc.LineCenter;

public final class VideoLineStateRunnable implements Runnable {
    public final int action;
    public final VideoLineActivity activity;
    /**
     * Only consulted when action is 0.
     */
    public final int status;

    public VideoLineStateRunnable(int i, int i2, VideoLineActivity videoLineActivity) {
        this.action = i;
        this.status = i2;
        this.activity = videoLineActivity;
    }

    @Override
    public final void run() {
        int i = this.action;
        VideoLineActivity videoLineActivity = this.activity;
        // For example, action 0 with status 3 falls through both tests and does nothing, while
        // action 1 with status 3 unmutes.
        if (i == 0 && this.status == 5) {
            LineCenter.INSTANCE.setRemoteVideoMuted(true);
            int i2 = VideoLineActivity.defaultCode;
            // The mute flag is set in LineCenter first, so the refresh sees the new state.
            videoLineActivity.refreshVideoViews();
        } else if (i == 1) {
            LineCenter.INSTANCE.setRemoteVideoMuted(false);
            int i3 = VideoLineActivity.defaultCode;
            videoLineActivity.refreshVideoViews();
        }
    }
}
