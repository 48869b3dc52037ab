/*
 * When OK is pressed on the result screen's timeout prompt, message 1003 is scheduled on the
 * activity's handler after CommonUtils.count seconds. Cancel does nothing.
 */
package com.aliyun.identity.ocr.ui;

import android.os.Handler;

import app.util.CommonUtils;

public final class IdCardResultTimeoutListener implements BaseIDCardResultActivity.BaseResultListener {
    public final BaseIDCardResultActivity activity;

    public IdCardResultTimeoutListener(BaseIDCardResultActivity owner) {
        activity = owner;
    }

    @Override
    public final void onOK() {
        int retryCount = BaseIDCardResultActivity.retryCount;
        Handler handler = activity.handler;
        int delay = CommonUtils.count;
        // A count of zero or less schedules nothing. For example, a count of 5 posts the message
        // after 5000 ms.
        if (delay <= 0) {
            return;
        }
        // delay is given in seconds
        handler.sendEmptyMessageDelayed(1003, delay * 1000);
    }

    @Override
    public final void onCancel() {
    }
}
