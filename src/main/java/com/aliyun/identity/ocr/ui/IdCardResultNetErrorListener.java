/*
 * Handles the network-error prompt on the ID card result screen. OK logs a retry and calls the
 * activity's onNetworkRetry hook. Cancel logs at error level and ends the activity through the
 * static finishWithError with a network error code.
 */
package com.aliyun.identity.ocr.ui;

import com.aliyun.identity.platform.log.RecordLevel;
import com.aliyun.identity.platform.log.RecordService;

public final class IdCardResultNetErrorListener implements BaseIDCardResultActivity.BaseResultListener {
    public final BaseIDCardResultActivity activity;

    public IdCardResultNetErrorListener(BaseIDCardResultActivity owner) {
        activity = owner;
    }

    @Override
    public final void onOK() {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,
                "onMessageOCRNetError", "status", "retry_onOK");
        activity.onNetworkRetry();
    }

    @Override
    public final void onCancel() {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR,
                "userBack", "type", "ocrNetError_onCancel");
        // finishWithError is static, so the activity is passed in explicitly.
        BaseIDCardResultActivity.finishWithError(activity, "CODE_NETWORK_ERROR_1006");
    }
}
