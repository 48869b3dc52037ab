/*
 * Handles the poor picture quality prompt on the card scan screen. OK logs a retry, restores the
 * last mode and restarts the scan. Cancel logs a close and ends the activity with the
 * missing-key-information code.
 */
package com.aliyun.identity.ocr.ui;

import com.aliyun.identity.platform.log.RecordLevel;
import com.aliyun.identity.platform.log.RecordService;

public final class CardScanPictureQualityListener implements CardScanActivity.CardScanListener {
    public final CardScanActivity activity;

    public CardScanPictureQualityListener(CardScanActivity owner) {
        activity = owner;
    }

    @Override
    public final void onOK() {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,
                "onMessageOCRPictureQualityNotGood", "status", "retry_onOK");
        activity.switchMode(activity.lastMode);
        activity.restartScan();
    }

    @Override
    public final void onCancel() {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,
                "userBack", "type", "closeButton");
        int retryCount = CardScanActivity.retryCount;
        // Cancelling here reports missing key information, while cancelling the OCR error prompt
        // reports user back.
        activity.finishWithCode("CODE_MISS_KEY_INFO");
    }
}
