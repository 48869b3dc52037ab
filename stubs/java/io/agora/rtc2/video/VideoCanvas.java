// Stand-in for the Agora RTC SDK's io.agora.rtc2.video.VideoCanvas (full-sdk is native-only): the view a user's
// video is shown on (the stand-in engine shows none, so the view stays plain).
package io.agora.rtc2.video;

import android.view.View;

public class VideoCanvas {
    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
