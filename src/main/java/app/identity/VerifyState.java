/*
 * Process-wide singleton holding one identity verification run. It keeps session identifiers,
 * configs, captured bitmaps, OCR results, the endpoint in use and the result callback, and
 * UploadCallback writes uploaded file names into it. reset() returns per-run fields to the
 * defaults the static block sets. notifyFinish delivers a result once per run by way of
 * callbackFired, and switchValidUrl alternates currentUrl and currentHost between the primary and
 * backup endpoints of urlConfig.
 */
package app.identity;

import android.graphics.Bitmap;

import com.aliyun.identity.platform.api.IdentityOcrInfo;
import com.aliyun.identity.platform.api.IdentityRetCallback;
import com.aliyun.identity.platform.config.AndroidClientConfig;
import com.aliyun.identity.platform.config.IdentityFarNearConfig;
import com.aliyun.identity.platform.config.OSSConfig;
import com.aliyun.identity.platform.log.RecordLevel;
import com.aliyun.identity.platform.log.RecordService;

import app.ocr.UrlConfig;

public final class VerifyState {
    public static final VerifyState instance;

    static {
        // The static block leaves enabled false; it only becomes true once reset() runs.
        VerifyState state = new VerifyState();

        state.callbackFired = false;
        state.isMirrored = false;
        state.previewWidth = 480.0F;
        state.previewHeight = 640.0F;
        state.lastTimestamp = 0;
        state.verifying = false;
        state.resultCode = 0;

        instance = state;
    }

    public boolean enabled;
    public boolean verifying;
    public boolean callbackFired;
    public boolean isMirrored;
    public int resultCode;
    public int retryCount;

    public float previewWidth;
    public float previewHeight;
    public float minScore;

    public long lastTimestamp;

    public String token;
    public String sessionId;
    public String deviceInfo;
    public String extraInfo;
    public String verifyToken;
    public String livenessId;
    public String currentUrl;
    public String currentHost;
    public String flowType;
    public String serverMode;
    public String productType;
    public String faceImageId;

    public String ossFile3;
    public String ossFile4;
    public String ossFile6;
    public String ossFile7;
    public String ossFile8;
    public String ossFile9;

    public Bitmap frontBitmap;
    public Bitmap backBitmap;
    public Bitmap bestBitmap;
    public Bitmap lastBitmap;
    public Bitmap previewBitmap1;
    public Bitmap previewBitmap2;
    public Bitmap previewBitmap3;
    public Bitmap previewBitmap4;

    public IdentityOcrInfo frontOcrInfo;
    public IdentityOcrInfo backOcrInfo;
    public IdentityRetCallback callback;
    public AndroidClientConfig clientConfig;
    public OSSConfig ossConfig;
    public UrlConfig urlConfig;
    public IdentityFarNearConfig farNearConfig;

    public String unusedFile;
    public String unusedFile2;
    public String unusedFile3;

    /**
     * Leaves flowType, productType, serverMode, urlConfig, currentUrl, currentHost, minScore,
     * verifying, ossFile8, ossFile9 and unusedFile3 as they were, and sets deviceInfo and
     * extraInfo to empty strings rather than null.
     */
    public void reset() {
        this.token = null;
        this.sessionId = null;
        this.callback = null;
        this.clientConfig = null;
        this.ossConfig = null;
        this.callbackFired = false;
        this.frontOcrInfo = null;
        this.backOcrInfo = null;
        this.frontBitmap = null;
        this.backBitmap = null;
        this.livenessId = null;
        this.verifyToken = null;
        this.enabled = true;
        this.bestBitmap = null;
        this.lastBitmap = null;
        this.faceImageId = null;
        this.ossFile6 = null;
        this.unusedFile = null;
        this.unusedFile2 = null;
        this.ossFile7 = null;
        this.previewBitmap1 = null;
        this.previewBitmap2 = null;
        this.previewBitmap3 = null;
        this.previewBitmap4 = null;
        this.ossFile4 = null;
        this.retryCount = 0;
        this.ossFile3 = null;
        this.isMirrored = false;
        this.previewWidth = 480.0F;
        this.previewHeight = 640.0F;
        this.lastTimestamp = 0L;
        this.deviceInfo = "";
        this.extraInfo = "";
        this.resultCode = 0;
        this.farNearConfig = null;
    }

    public boolean isFarNearLiveness() {
        // The flowType check short-circuits, so productType is only dereferenced when flowType is
        // "Y"; isLiveness below needs productType set.
        return "Y".equals(this.flowType) && this.productType.equals("PHOTINUS_FAR_NEAR_LIVENESS");
    }

    public boolean isLiveness() {
        return this.productType.equals("PHOTINUS_LIVENESS");
    }

    // Delivers the result to the callback at most once.
    public void notifyFinish(String result) {
        // The flag is set before the callback runs, so a nested call from inside onIdentityFinish
        // does nothing; with no callback the flag is still set and the result is dropped until
        // reset() clears it.
        if (!this.callbackFired) {
            this.callbackFired = true;
            if (this.callback != null) {
                this.callback.onIdentityFinish(result);
            }
        }
    }

    // Toggles between the configured primary endpoint and the fallback endpoint.
    public void switchValidUrl() {
        // With no urlConfig nothing changes. A currentUrl equal to primaryUrl, ignoring case,
        // moves to the backup URL from ServerSetting.url and backupHost; any other value,
        // including null, moves to the primary pair, so repeated calls alternate.
        if (this.urlConfig != null) {
            String originalUrl = this.currentUrl;
            String originalHost = this.currentHost;
            if (this.currentUrl != null && this.currentUrl.equalsIgnoreCase(this.urlConfig.primaryUrl)) {
                this.currentUrl = os.social.android.ServerSetting.url("https://cloudauth-intl-hk.yuncloudauth.com");
                this.currentHost = this.urlConfig.backupHost;
            } else {
                this.currentUrl = this.urlConfig.primaryUrl;
                this.currentHost = this.urlConfig.primaryHost;
            }

            // Both the new and the previous URL and host are logged.
            RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "switchValidUrl", "validUrl", this.currentUrl, "validHost", this.currentHost, "originalUrl", originalUrl, "originalHost", originalHost);
        }
    }
}
