/*
 * Handles the reply to an OcrDeviceIntl request for one card side and routes it one of three ways:
 * pass a code and message to the scan callback's a method, resend the identical request once after
 * switching to another valid URL, or decode the result and post a message code to the scan
 * activity's handler m. canRetry false marks the first attempt; a resend always passes true, so a
 * second failure is reported rather than retried. A successful front or back OCR also writes the
 * result and activity fields into VerifyState.instance.
 */
package app.ocr;

import android.graphics.Bitmap;
import android.os.Handler;

import com.aliyun.identity.IdentityUtils;
import com.aliyun.identity.ocr.OcrType;
import com.aliyun.identity.ocr.ui.CardScanActivity;
import com.aliyun.identity.ocr.ui.CardScanActivity$e;
import com.aliyun.identity.platform.api.IdentityOcrInfo;
import com.aliyun.identity.platform.log.RecordLevel;
import com.aliyun.identity.platform.log.RecordService;
import com.aliyun.identity.platform.model.IDCardOcrResult;
import com.aliyun.identity.platform.model.ZimResBase;

import app.identity.VerifyState;
import os.social.android.utils.JsonUtils;

public final class OcrResponseHandler implements OcrResultListener {

    /**
     * Every constructor argument is kept so the request can be resubmitted unchanged apart from
     * canRetry.
     */
    public final CardScanActivity$e scanActivity;
    public final boolean canRetry;
    public final String certifyId;
    public final String fileName;
    public final String side;
    public final Bitmap bitmap;
    public final boolean withBase64;


    public OcrResponseHandler(Bitmap bitmap, CardScanActivity$e scanActivity, String certifyId, String fileName, String side, boolean canRetry, boolean withBase64) {
        this.scanActivity = scanActivity;
        this.canRetry = canRetry;
        this.certifyId = certifyId;
        this.fileName = fileName;
        this.side = side;
        this.bitmap = bitmap;
        this.withBase64 = withBase64;
    }

    @Override
    public void onError(String msg) {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "ocrSmartDeviceHttp", "status", "error", "errMsg", msg);

        // canRetry true means this call is already the resend, so the failure is logged with
        // timing and message 1010 goes to the activity handler.
        if (canRetry) {
            String[] cs = new String[12];
            cs[0] = "status";
            cs[1] = "error";
            cs[2] = "code";
            cs[3] = String.valueOf(-1);
            cs[4] = "msg";
            cs[5] = msg;
            cs[6] = "tag";
            cs[7] = "onError";
            cs[8] = "timeCost";
            // Elapsed seconds since val$a, e.g. 2,500 ms apart gives "2.5s".
            cs[9] = ((System.currentTimeMillis() - this.scanActivity.val$a) / 1000.0) + "s";
            cs[10] = "sideType";
            cs[11] = scanActivity.val$b;
            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "ocrDeviceCost", cs);
            scanActivity.this$0.m.sendEmptyMessage(1010);
        } else {
            // Retry the request once
            VerifyState.instance.switchValidUrl();
            IdentityRequests.submitOcr(this.bitmap, this.scanActivity, this.certifyId, this.fileName, this.side, true, this.withBase64);
        }
    }

    @Override
    public void onSuccess(final String data) {

        // A null or empty body is reported as NET_RESPONSE_INVALID for both code and message.
        if (data == null || data.isEmpty()) {
            scanActivity.a("NET_RESPONSE_INVALID", "NET_RESPONSE_INVALID");
        } else {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "ocrSmartDeviceHttp", "status", "success", "content", data);

            // A body that does not parse as ZimResBase falls through to the ServiceUnavailable
            // check below.
            ZimResBase zimResBase = JsonUtils.fromJson(ZimResBase.class, data);
            if (zimResBase != null) {
                // Checked before the 500-and-above rule, since 1009 would otherwise be resent on a
                // first attempt; the raw body is passed as the message.
                if(1009 == zimResBase.Code){
                    scanActivity.a(String.valueOf(1009), data);
                }else
                if (!this.canRetry && zimResBase.Code >= 500) {
                    // Retry the request once
                    VerifyState.instance.switchValidUrl();
                    IdentityRequests.submitOcr(this.bitmap, this.scanActivity, this.certifyId, this.fileName, this.side, true, this.withBase64);
                } else if (zimResBase.isSuccess()) {
                    // ResultObject is passed through IdentityUtils.sd with certifyId; a null
                    // result is reported as code 2001.
                    final String sd = IdentityUtils.sd(zimResBase.ResultObject.getBytes(), this.certifyId);
                    if (sd != null) {
                        CardScanActivity activity = this.scanActivity.this$0;
                        String[] cs = new String[8];
                        cs[0] = "status";
                        cs[1] = "success";
                        cs[2] = "isVerifyAlbumPhoto";
                        cs[3] = String.valueOf(activity.k);
                        cs[4] = "timeCost";
                        cs[5] = ((System.currentTimeMillis() - this.scanActivity.val$a) / 1000.0) + "s";
                        cs[6] = "sideType";
                        cs[7] = this.scanActivity.val$b;
                        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "ocrDeviceCost", cs);

                        final IDCardOcrResult idCardOcrResult = JsonUtils.fromJson(IDCardOcrResult.class, sd);

                        Handler handler = activity.m;

                        // Only a parsed result matching one of the four checks sends a message; a
                        // null result, or one matching none, sends nothing before the method
                        // returns.
                        if (idCardOcrResult != null && idCardOcrResult.isOCRSuccess()) {
                            final IdentityOcrInfo info = new IdentityOcrInfo();
                            info.ocrResult = idCardOcrResult;
                            OcrType ocrType = activity.e_2;
                            // The OCR type picks which VerifyState slots receive the info and the
                            // activity's two fields; other types store nothing before message
                            // 1012.
                            if (OcrType.OT_PHOTO_FRONT == ocrType) {
                                VerifyState.instance.backOcrInfo = info;
                                VerifyState.instance.frontBitmap = activity.i;
                                VerifyState.instance.backBitmap = activity.h;
                            } else if (OcrType.OT_PHOTO_BACK == ocrType) {
                                VerifyState.instance.bestBitmap = activity.i;
                                VerifyState.instance.lastBitmap = activity.h;
                            }
                            handler.sendEmptyMessage(1012);
                        } else if (idCardOcrResult != null && idCardOcrResult.isOCRTypeError()) {
                            handler.sendEmptyMessage(1015);
                        } else if (idCardOcrResult != null && idCardOcrResult.isOCRError()) {
                            handler.sendEmptyMessage(1011);
                        } else if (idCardOcrResult != null && idCardOcrResult.isOCRPictureQualityNotGood()) {
                            handler.sendEmptyMessage(1017);
                        }
                        return;
                    } else {
                        this.scanActivity.a(String.valueOf(2001), "解密失败");
                        return;
                    }
                } else {
                    // Any other non-success code is passed on with the server's own message.
                    this.scanActivity.a(String.valueOf(zimResBase.Code), zimResBase.Message);
                    return;
                }
            } else if (!this.canRetry && data.contains("ServiceUnavailable")) {
                // Retry the request once
                VerifyState.instance.switchValidUrl();
                IdentityRequests.submitOcr(this.bitmap, this.scanActivity, this.certifyId, this.fileName, this.side, true, this.withBase64);
                return;
            } else {
                // Reached by an unparseable body, or by one naming ServiceUnavailable on the
                // resend.
                scanActivity.a("NET_RESPONSE_INVALID", "NET_RESPONSE_INVALID");
            }
        }

    }
}
