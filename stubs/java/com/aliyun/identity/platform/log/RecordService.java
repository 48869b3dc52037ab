// Stand-in for the Aliyun identity SDK's event recorder com.aliyun.identity.platform.log.RecordService (SDK not
// served; it uploads to Aliyun): each event is written to logcat as "event key=value ...".
package com.aliyun.identity.platform.log;

import android.util.Log;

public class RecordService {
    private static final RecordService instance = new RecordService();

    public static RecordService getInstance() { return instance; }

    public void recordEvent(RecordLevel level, String event, String... keyValues) {
        StringBuilder line = new StringBuilder(event);
        for (int i = 0; i + 1 < keyValues.length; i += 2) line.append(' ').append(keyValues[i]).append('=').append(keyValues[i + 1]);
        Log.println(level == RecordLevel.LOG_ERROR ? Log.ERROR : Log.INFO, "IdentityRecord", line.toString());
    }
}
