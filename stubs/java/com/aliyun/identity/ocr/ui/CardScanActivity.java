// Stand-in for the Aliyun identity SDK's com.aliyun.identity.ocr.ui.CardScanActivity (SDK not served; card capture
// needs the camera and the SDK's card detector, not rebuilt, and nothing starts this screen here): the scan screen's
// state and the calls its dialogs' listeners and the OCR response handler make. A message carrying a code ends the
// scan with that code.
package com.aliyun.identity.ocr.ui;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import app.identity.VerifyState;
import com.aliyun.identity.ocr.OcrType;
import com.aliyun.identity.platform.IntlFaceBaseActivity;

public class CardScanActivity extends IntlFaceBaseActivity {
    public static int retryCount;

    public final Handler m = new Handler(Looper.getMainLooper(), msg -> { handleMessage(msg); return true; });
    /** Whether the card picture came from the album. */
    public boolean k;
    public OcrType e_2 = OcrType.OT_PHOTO_FRONT;
    /** The captured card picture and its cropped card. */
    public Bitmap i, h;
    public int mode, lastMode;
    public boolean previewPaused;

    public interface CardScanListener {
        void onOK();

        void onCancel();
    }

    public void switchMode(int mode) { this.mode = mode; }

    public void restartScan() {
        retryCount++;
        previewPaused = false;
    }

    public void restartOcr(boolean retry) { previewPaused = false; }

    public void setPreviewPaused(boolean paused) { previewPaused = paused; }

    public void handleMessage(Message msg) {
        if (msg.obj instanceof String) finishWithCode((String) msg.obj);
    }

    public void finishWithCode(String code) {
        VerifyState.instance.notifyFinish(code);
        finish();
    }
}
