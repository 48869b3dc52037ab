/*
 * Completion callback for an OSS object upload that logs the outcome with the bucket and file name
 * and records success or failure in the shared upload state object.
 */
package app.ocr;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.aliyun.identity.platform.log.RecordLevel;
import com.aliyun.identity.platform.log.RecordService;

import state.CrownAnimatorListener;

public final class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final String bucketName;
    public final String uploadFileName;
    /**
     * Shared with whoever started the upload; only its success flag is written, true or false
     * depending on which callback ran.
     */
    public final CrownAnimatorListener uploadState;

    public OssUploadCallback(String bucketName, String uploadFileName, CrownAnimatorListener status) {
        this.bucketName = bucketName;
        this.uploadFileName = uploadFileName;
        this.uploadState = status;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // A null result still logs, with an empty request id.
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "ossUploadSuccess",
                "bucketName", this.bucketName, "fileName",
                this.uploadFileName, "requestId", result == null ? "" : result.getRequestId());
        this.uploadState.success = true;
    }

    @Override
    public void onFailure(PutObjectRequest request,
                          ClientException clientException, ServiceException serviceException) {
        // Client and service exceptions are checked separately, so either, both or neither may be
        // logged before success is cleared.
        if (clientException != null) {
            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "ossUploadClientError",
                    "bucketName", this.bucketName, "fileName", this.uploadFileName, "error",
                    clientException.getMessage());
        }
        if (serviceException != null) {
            // Also logs the request id and the numeric status code, turned into text by
            // concatenation so it matches the other string values.
            RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "ossUploadServerError",
                    "bucketName", this.bucketName, "fileName", this.uploadFileName, "error",
                    serviceException.getMessage(), "requestId",
                    serviceException.getRequestId(), "statusCode",
                    serviceException.getStatusCode() + "");
        }
        // Set to false even when both exceptions are null.
        this.uploadState.success = false;
    }
}
