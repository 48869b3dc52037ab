/*
 * Handles the close confirmation on the card scan screen. OK logs the close and ends the activity
 * with the user-back code. Cancel leaves the activity open.
 */
package com.aliyun.identity.ocr.ui;

import com.aliyun.identity.platform.log.RecordLevel;
import com.aliyun.identity.platform.log.RecordService;

public final class CardScanUserBackListener implements CardScanActivity.CardScanListener {
    public final CardScanActivity activity;

    public CardScanUserBackListener(CardScanActivity owner) {
        activity = owner;
    }

    @Override
    public final void onOK() {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "userBack", "type", "closeButton");

        int retryCount = CardScanActivity.retryCount;

        activity.finishWithCode("CODE_USER_BACK");
    }

    @Override
    public final void onCancel() {
        // Cancel only pauses the preview, and nothing in this class resumes it.
        activity.setPreviewPaused(true);
    }
}
