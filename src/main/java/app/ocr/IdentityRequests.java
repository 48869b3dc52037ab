/*
 * Builds and sends three identity device requests, InitDeviceIntl, OcrDeviceIntl and
 * VerifyDeviceIntl, from settings and captured images held in the shared VerifyState.instance.
 * Each method returns silently when no URL config is set, records an event, and puts its fields
 * into a JSON object. That JSON text is replaced by IdentityUtils.se applied to its bytes and
 * certifyId, then posted as RequestData to the current URL. The static ApiClient uapDomain and pop
 * fields are overwritten just before every post, so they hold the most recent call's config.
 * Replies go to a per-call handler object built from the request's own arguments.
 */
package app.ocr;

import android.graphics.Bitmap;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.aliyun.identity.IdentityUtils;
import com.aliyun.identity.ocr.ui.CardScanActivity$e;
import com.aliyun.identity.platform.log.RecordLevel;
import com.aliyun.identity.platform.log.RecordService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import app.identity.VerifyState;
import app.sessionui.TaskDispatcher;
import identity.InitReporter;
import tracking.AppLogger;

public final class IdentityRequests {

    /**
     * Sends device verification for certifyId; the callback is wrapped in a TaskDispatcher that
     * receives the response.
     */
    public static void verifyDevice(String certifyId, String ocrData, String certifyData, boolean imagesBase64, ResultCallback resultCallback) {
        AppLogger.log(15, null);
        final Map<String, String> hashMap = new HashMap<>();
        UrlConfig urlConfig = VerifyState.instance.urlConfig;
        if (urlConfig == null) {
            return;
        }
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "VALIDATION_REQUEST", "certifyId", certifyId, "certifyData", certifyData);
        hashMap.put("CertifyId", certifyId);
        hashMap.put("AppVersion", "2022-08-09");
        JSONObject requestData = new JSONObject();
        // An ocrData that is null, or equals the quoted empty-object text ignoring case, is left
        // out of the payload.
        if (ocrData != null && ocrData.compareToIgnoreCase("\"{}\"") != 0) {
            requestData.put("ocrData", ocrData);
        }
        requestData.put("certifyData", certifyData);
        AppLogger.log(-1773006078, null);
        if (AppLogger.reporter != null && AppLogger.reportMethod != null) {
            try {
                // Calls the reflectively configured report method with no arguments; any Throwable
                // is swallowed so the request still goes ahead.
                AppLogger.reportMethod.invoke(AppLogger.reporter, null);
            } catch (Throwable ignored) {
            }
        }
        String token = VerifyState.instance.token;
        // A missing, empty or oversized token is replaced by one created from certifyId, e.g. a
        // 2,500-character token exceeds the 2,000 limit and is regenerated.
        if (token == null || token.isEmpty() || token.length() > 2000) {
            token = AppLogger.createToken(certifyId);
        }
        requestData.put("deviceToken", token);
        if (imagesBase64) {
            JSONObject base64Info = new JSONObject();
            AppLogger.log(12, null);
            String base64 = "";
            final Bitmap bitmap1 = VerifyState.instance.previewBitmap1;
            final Bitmap bitmap2 = VerifyState.instance.previewBitmap4;
            // Without ossFile3 no entry is added, and base64Info is sent as the empty string.
            if (VerifyState.instance.ossFile3 != null) {
                base64Info.put(VerifyState.instance.ossFile3, encodeBitmapToBase64(bitmap1));
                base64 = base64Info.toJSONString();
            }
            // On retryCount 2 with ossFile4 set, the payload is rebuilt with both images; if
            // ossFile4 is null, the earlier single-image string is kept.
            if (VerifyState.instance.retryCount == 2) {
                base64Info = new JSONObject();
                if (VerifyState.instance.ossFile4 != null) {
                    base64Info.put(VerifyState.instance.ossFile3, encodeBitmapToBase64(bitmap1));
                    base64Info.put(VerifyState.instance.ossFile4, encodeBitmapToBase64(bitmap2));
                    base64 = base64Info.toJSONString();
                }
            }
            // Stored as JSON text, not as a nested object.
            requestData.put("base64Info", base64);
        }
        String requestDataString = requestData.toJSONString();
        if (requestDataString != null) {
            requestDataString = IdentityUtils.se(requestDataString.getBytes(), certifyId);
        }
        hashMap.put("RequestData", requestDataString);

        ApiClient.uapDomain = urlConfig.uapDomain;
        ApiClient.pop = urlConfig.pop;
        ApiClient.post(VerifyState.instance.currentUrl, "VerifyDeviceIntl", hashMap, new TaskDispatcher(6, resultCallback, certifyId));

    }


    /**
     * Returns the bitmap as full-quality JPEG in single-line Base64; a null bitmap or an
     * IOException yields the empty string.
     */
    public static String encodeBitmapToBase64(final Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = null;
        String base64 = "";
        if (bitmap != null) {
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byteArrayOutputStream.flush();
                // NO_WRAP keeps line breaks out of the output so it can be placed inside a JSON
                // string value.
                base64 = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (byteArrayOutputStream != null) {
                    try {
                        byteArrayOutputStream.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return base64;
    }

    /**
     * Sends one card side for OCR; the handler gets the same arguments so it can resubmit the
     * request once with canRetry set to true.
     */
    public static void submitOcr(Bitmap bitmap, CardScanActivity$e scanCallback, String certifyId, String fileName, String side, boolean canRetry, boolean withBase64) {
        final Map<String, String> hashMap = new HashMap<>();
        // The verify token is sent as the file's origin name.
        String fileOriginName = VerifyState.instance.verifyToken;
        UrlConfig urlConfig = VerifyState.instance.urlConfig;
        if (urlConfig == null) {
            return;
        }
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "ocrSmartDevice", "certifyId", certifyId, "fileName", fileName, "fileOriginName", fileOriginName, "side", side);
        JSONObject requestData = new JSONObject();
        requestData.put("fileName", fileName);
        requestData.put("fileOriginName", fileOriginName);
        requestData.put("side", side);
        if (withBase64) {
            JSONObject base64Info = new JSONObject();
            base64Info.put(fileName, encodeBitmapToBase64(bitmap));
            requestData.put("base64Info", base64Info.toJSONString());
        }
        if (VerifyState.instance.isMirrored) {
            requestData.put("imageSource", "album");
        } else {
            requestData.put("imageSource", "snap");
        }

        String requestDataString = requestData.toJSONString();
        if (requestDataString != null) {
            requestDataString = IdentityUtils.se(requestDataString.getBytes(), certifyId);
        }
        hashMap.put("RequestData", requestDataString);
        hashMap.put("CertifyId", certifyId);
        hashMap.put("AppVersion", "2022-08-09");
        ApiClient.uapDomain = urlConfig.uapDomain;
        ApiClient.pop = urlConfig.pop;
        ApiClient.post(VerifyState.instance.currentUrl, "OcrDeviceIntl", hashMap,
                new OcrResponseHandler(bitmap, scanCallback, certifyId, fileName, side, canRetry, withBase64));
    }

    /**
     * Starts device initialization with metaInfo as the only payload field; the listener is
     * wrapped together with certifyId, metaInfo and canRetry so the result handler can resend.
     */
    public static void initDevice(InitReporter listener, String certifyId, String metaInfo, boolean canRetry) {
        final Map<String, String> hashMap = new HashMap<>();
        UrlConfig urlConfig = VerifyState.instance.urlConfig;
        if (urlConfig == null) {
            return;
        }
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "initSmartDevice", "certifyId", certifyId, "metaInfo", metaInfo);
        JSONObject requestData = new JSONObject();
        requestData.put("metaInfo", metaInfo);
        String requestDataString = requestData.toJSONString();
        if (requestDataString != null) {
            requestDataString = IdentityUtils.se(requestDataString.getBytes(), certifyId);
        }
        hashMap.put("RequestData", requestDataString);
        hashMap.put("CertifyId", certifyId);
        hashMap.put("AppVersion", "2022-08-09");
        ApiClient.uapDomain = urlConfig.uapDomain;
        ApiClient.pop = urlConfig.pop;
        ApiClient.post(VerifyState.instance.currentUrl, "InitDeviceIntl", hashMap, new com.bumptech.glide.InitDeviceResultListener(listener, certifyId, metaInfo, canRetry));
    }
}
