package app.call.line;

import os.social.android.line.view.VideoLineFloatView;
import os.social.android.rtc.LineCenter;

public final class FloatViewUpdater implements Runnable {

  public final int mode;
  public final int value;
  public final VideoLineFloatView view;

  public FloatViewUpdater(int mode, int value, VideoLineFloatView view) {
    this.mode = mode;
    this.value = value;
    this.view = view;
  }

  @Override
  public final void run() {
    // Mode 0 marks the remote video muted and refreshes only when value is 5. Mode 1 unmutes and always
    // refreshes. Any other mode does nothing.
    switch (mode) {
      case 0: {
        int localState = value;
        VideoLineFloatView view = this.view;
        if (localState == 5) {
          LineCenter.INSTANCE.setRemoteVideoMuted(true);
          int i = VideoLineFloatView.DEFAULT_STATE;
          view.updateVideoViews();
        }
        break;
      }
      case 1:
        LineCenter.INSTANCE.setRemoteVideoMuted(false);
        int i = VideoLineFloatView.DEFAULT_STATE;
        view.updateVideoViews();
    }
  }

}
