/*
 * Handles the timeout prompt on the ID card result screen. OK logs the exit, tells the shared
 * VerifyState that the flow ended with the timeout code, then finishes the activity with the same
 * code. Cancel does nothing.
 */
package com.aliyun.identity.ocr.ui;

import android.os.Message;

import app.identity.VerifyState;
import com.aliyun.identity.platform.log.RecordLevel;
import com.aliyun.identity.platform.log.RecordService;

public final class IdCardResultOutTimeListener implements BaseIDCardResultActivity.BaseResultListener {
    public final BaseIDCardResultActivity activity;

    public IdCardResultOutTimeListener(BaseIDCardResultActivity owner) {
        activity = owner;
    }

    @Override
    public final void onOK() {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "cardScanOutTime", "status", "exit_onOK");
        // The Message only carries the code: its obj is read straight back and the message is
        // never sent to a handler.
        Message msg = new Message();
        msg.obj = "CODE_OUT_TIME";
        BaseIDCardResultActivity baseIDCardResultActivity = activity;
        String code = (String) msg.obj;
        VerifyState.instance.notifyFinish(code);
        baseIDCardResultActivity.finishWithCode(code);
    }

    @Override
    public final void onCancel() {

    }
}
