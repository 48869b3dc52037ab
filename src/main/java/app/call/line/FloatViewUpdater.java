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
    // Mode 0 sets flagL and refreshes only when value is 5. Mode 1 clears flagL and always
    // refreshes. Any other mode does nothing.
    switch (mode) {
      case 0: {
        int localState = value;
        VideoLineFloatView view = this.view;
        if (localState == 5) {
          LineCenter.flagL = true;
          int i = VideoLineFloatView.DEFAULT_STATE;
          view.refresh();
        }
        break;
      }
      case 1:
        LineCenter.flagL = false;
        int i = VideoLineFloatView.DEFAULT_STATE;
        view.refresh();
    }
  }

}
