/*
 * Handles the OCR-failure prompt on the card scan screen. OK logs a retry, puts the activity back
 * into its last mode and restarts the scan. Cancel logs a close and ends the activity with the
 * user-back code.
 */
package com.aliyun.identity.ocr.ui;

import com.aliyun.identity.platform.log.RecordLevel;
import com.aliyun.identity.platform.log.RecordService;

public final class CardScanOcrErrorListener implements CardScanActivity.CardScanListener {
    public final CardScanActivity activity;

    public CardScanOcrErrorListener(CardScanActivity owner) {
        activity = owner;
    }

    @Override
    public final void onOK() {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,
                "onMessageOCRError", "status", "retry_onOK");
        activity.switchMode(activity.lastMode);
        activity.restartScan();
    }

    @Override
    public final void onCancel() {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,
                "userBack", "type", "closeButton");
        int retryCount = CardScanActivity.retryCount;
        activity.finishWithCode("CODE_USER_BACK");
    }
}
