/*
 * Handles the two buttons of the ID-type error prompt on the card scan screen. OK logs a retry and
 * restarts scanning in the mode that was active before. Cancel logs a close and ends the activity
 * with an ID-type error code.
 */
package com.aliyun.identity.ocr.ui;

import com.aliyun.identity.platform.log.RecordLevel;
import com.aliyun.identity.platform.log.RecordService;

public final class CardScanIdTypeErrorListener implements CardScanActivity.CardScanListener {
    public final CardScanActivity activity;

    public CardScanIdTypeErrorListener(CardScanActivity owner) {
        activity = owner;
    }

    @Override
    public final void onOK() {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,
                "onMessageOCRError", "status", "retry_onOK");
        // The last mode is restored first, so restartScan runs in that mode.
        activity.switchMode(activity.lastMode);
        activity.restartScan();
    }

    @Override
    public final void onCancel() {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,
                "userBack", "type", "closeButton");

        int retryCount = CardScanActivity.retryCount;

        activity.finishWithCode("CODE_OCR_ID_TYPE_ERROR");
    }
}
