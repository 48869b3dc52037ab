package com.bumptech.glide;

import com.aliyun.identity.IdentityUtils;
import com.aliyun.identity.platform.log.RecordLevel;
import com.aliyun.identity.platform.log.RecordService;
import com.aliyun.identity.platform.model.ZimResBase;

import app.identity.VerifyState;
import app.ocr.IdentityRequests;
import app.ocr.OcrResultListener;
import identity.InitReporter;
import os.social.android.utils.JsonUtils;

/**
 * Handles the InitDeviceIntl response (an R8-merged class in Glide's package, not Glide's). A failed request or a
 * server error (code 500 and up) is sent once more against the next valid URL (canRetry marks the resent one);
 * after that, and for any other failure, the reporter gets the code and message. A success is only recorded.
 */
public final class InitDeviceResultListener implements OcrResultListener {
    public final InitReporter listener;
    public final String certifyId;
    public final String metaInfo;
    public final boolean canRetry;

    public InitDeviceResultListener(InitReporter listener, String certifyId, String metaInfo, boolean canRetry) {
        this.listener = listener;
        this.certifyId = certifyId;
        this.metaInfo = metaInfo;
        this.canRetry = canRetry;
    }

    private void retry() {
        VerifyState.instance.switchValidUrl();
        IdentityRequests.initDevice(listener, certifyId, metaInfo, true);
    }

    @Override
    public void onError(String msg) {
        if (canRetry) listener.reportInitError(String.valueOf(-1), msg);
        else retry();
    }

    @Override
    public void onSuccess(String data) {
        ZimResBase res = data == null ? null : JsonUtils.fromJson(ZimResBase.class, data);
        if (res == null) {
            listener.reportInitError("NET_RESPONSE_INVALID", "NET_RESPONSE_INVALID");
        } else if (!canRetry && res.Code >= 500) {
            retry();
        } else if (!res.isSuccess()) {
            listener.reportInitError(String.valueOf(res.Code), res.Message);
        } else if (IdentityUtils.sd(res.ResultObject.getBytes(), certifyId) == null) {
            listener.reportInitError(String.valueOf(2001), "解密失败");
        } else {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "START_INIT_REQUEST", "status", "success");
        }
    }
}
