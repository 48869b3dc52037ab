/*
 * Reports a failed init request: it builds alternating key/value strings, records them as an error
 * event through RecordService, then hands the error code to the loading activity's H method.
 * startTime and activity must be set first; the default activity of "" fails the cast to
 * SystemLoadingActivity.
 */
package identity;

import com.aliyun.identity.platform.SystemLoadingActivity;
import com.aliyun.identity.platform.log.RecordLevel;
import com.aliyun.identity.platform.log.RecordService;

public final class InitReporter {

    public Object activity;

    public long startTime;

    public InitReporter() {
        startTime = 0L;
        activity = "";
    }

    // Records the failed init request and hands the error code to the loading activity.
    public void reportInitError(String code, String msg) {
        // timeCost is elapsed milliseconds divided by 1000, so 2500 ms yields "2.5s"; if startTime
        // is still 0 it becomes the whole epoch time in seconds.
        String[] kv = new String[]{

                "action",
                "initSmartDeviceRes",
                "status",
                "fail",
                "errorCode",
                code,
                "errorMsg",
                msg,
                "tag",
                "onServerError",
                "timeCost",
                ((System.currentTimeMillis() - this.startTime) / 1000.0) + "s"

        };
        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "START_INIT_REQUEST", kv);

        String[] codes = SystemLoadingActivity.c;
        Object activity = this.activity;
        ((SystemLoadingActivity) activity).H(code);
    }

    /**
     * This constructor leaves startTime at 0 and activity null.
     */
    public InitReporter(int i) {}

}
