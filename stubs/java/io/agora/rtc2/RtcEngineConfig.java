// Stand-in for the Agora RTC SDK's io.agora.rtc2.RtcEngineConfig (full-sdk is native-only): the engine settings.
package io.agora.rtc2;

import android.content.Context;

public class RtcEngineConfig {
    public static class LogConfig {
        public String filePath;
        public int fileSizeInKB;
    }

    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public LogConfig mLogConfig;
}
