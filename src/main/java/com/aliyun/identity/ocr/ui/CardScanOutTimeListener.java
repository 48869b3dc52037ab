/*
 * Handles the scan timeout prompt. OK logs the exit and hands the activity a message carrying the
 * timeout code, so the activity's own handleMessage decides how to finish. Cancel does nothing.
 */
package com.aliyun.identity.ocr.ui;

import android.os.Message;

import com.aliyun.identity.platform.log.RecordLevel;
import com.aliyun.identity.platform.log.RecordService;

public final class CardScanOutTimeListener implements CardScanActivity.CardScanListener {
    public final CardScanActivity activity;

    public CardScanOutTimeListener(CardScanActivity owner) {
        activity = owner;
    }

    @Override
    public final void onOK() {

        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO,
                "cardScanOutTime", "status", "exit_onOK");

        // Only obj is filled, so the code travels to handleMessage as that string.
        Message timeOutMsg = new Message();
        timeOutMsg.obj = "CODE_OUT_TIME";
        activity.handleMessage(timeOutMsg);
    }

    @Override
    public final void onCancel() {

    }
}
