/*
 * Handles the network-error prompt on the card scan screen. OK logs the retry and asks the
 * activity to rerun recognition through restartOcr(true). Cancel logs at error level and closes
 * the activity with a network error code.
 */
package com.aliyun.identity.ocr.ui;

import com.aliyun.identity.platform.log.RecordLevel;
import com.aliyun.identity.platform.log.RecordService;

public final class CardScanNetErrorListener implements CardScanActivity.CardScanListener {
    public final CardScanActivity activity;

    public CardScanNetErrorListener(CardScanActivity owner) {
        activity = owner;
    }

    @Override
    public final void onOK() {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,
                "onMessageOCRNetError", "status", "retry_onOK");
        // Unlike the scan-error listeners, this retry makes no switchMode or restartScan call.
        activity.restartOcr(true);
    }

    @Override
    public final void onCancel() {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR,
                "userBack", "type", "ocrNetError_onCancel");
        int retryCount = CardScanActivity.retryCount;
        activity.finishWithCode("CODE_NETWORK_ERROR");
    }
}
