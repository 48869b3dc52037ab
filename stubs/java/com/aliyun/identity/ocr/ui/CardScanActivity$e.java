// Stand-in for the Aliyun identity SDK's scan-screen OCR request callback (the inner class CardScanActivity$e; SDK not
// served): it holds the request's start time (val$a, currentTimeMillis) and card side (val$b); a() reports a failed
// request and ends the scan with its code.
package com.aliyun.identity.ocr.ui;

import com.aliyun.identity.platform.log.RecordLevel;
import com.aliyun.identity.platform.log.RecordService;

public class CardScanActivity$e {
    public final CardScanActivity this$0;
    public final long val$a;
    public final String val$b;

    public CardScanActivity$e(CardScanActivity activity, long startTime, String side) {
        this$0 = activity;
        val$a = startTime;
        val$b = side;
    }

    public void a(String code, String msg) {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "ocrDeviceCost", "status", "fail", "code", code, "msg", msg);
        this$0.finishWithCode(code);
    }
}
