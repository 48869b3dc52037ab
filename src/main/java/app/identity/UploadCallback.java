/*
 * Receives upload results for a FinalVerifyActivity. Each uploaded file name is stored in the
 * shared VerifyState slot for its index, and every outcome is logged under OSS_UPLOAD_END. A
 * failed upload sends 1003 through the activity's b. The final summary sends 1002 there only when
 * every upload succeeded.
 */
package app.identity;

import com.aliyun.identity.platform.FinalVerifyActivity;
import com.aliyun.identity.platform.log.RecordLevel;
import com.aliyun.identity.platform.log.RecordService;

import app.ocr.OssUploader;

public final class UploadCallback implements OssUploader.UploadListener {
    public final FinalVerifyActivity activity;
    /**
     * Start of the upload batch in epoch milliseconds, used only to report elapsed time.
     */
    public final long startTime;

    public UploadCallback(FinalVerifyActivity activity, long startTime) {
        this.activity = activity;
        this.startTime = startTime;
    }

    // Stores the uploaded file name in the slot that belongs to the upload index.
    @Override
    public final boolean onFileUploaded(int index, String bucketName, String fileName) {
        if (3 == index) {
            VerifyState.instance.ossFile3 = fileName;
        } else if (4 == index) {
            VerifyState.instance.ossFile4 = fileName;
        } else if (6 == index) {
            VerifyState.instance.ossFile6 = fileName;
        } else if (7 == index) {
            VerifyState.instance.ossFile7 = fileName;
        } else if (8 == index) {
            VerifyState.instance.ossFile8 = fileName;
        } else {
            // Any index other than 3, 4, 6, 7, 8 or 9 is logged as an index error, stores nothing
            // and returns false.
            if (9 != index) {
                RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "OSS_UPLOAD_END", "status", "index error", "idx", String.valueOf(index), "bucketName", bucketName, "fileName", fileName);
                return false;
            }
            VerifyState.instance.ossFile9 = fileName;
        }

        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "OSS_UPLOAD_END", "status", "success", "idx", String.valueOf(index), "bucketName", bucketName, "fileName", fileName);
        return true;
    }

    @Override
    public final void onUploadFailed(int index, String bucketName, String fileName) {
        RecordService.getInstance().recordEvent(RecordLevel.LOG_ERROR, "OSS_UPLOAD_END", "status", "fail", "idx", String.valueOf(index), "bucketName", bucketName, "fileName", fileName, "errorMsg", "");
        this.activity.b.sendEmptyMessage(1003);
    }

    @Override
    public final void onUploadFinished(int uploadCount, int successCount) {
        // Elapsed time in seconds with an "s" suffix, for example 2500 ms gives "2.5s".
        String timeCost = String.valueOf((double)(System.currentTimeMillis() - this.startTime) / 1000.0) + "s";
        RecordService.getInstance().recordEvent(RecordLevel.LOG_INFO, "OSS_UPLOAD_END", "status", "finish", "uploadCnt", String.valueOf(uploadCount), "successCnt", String.valueOf(successCount), "timeCost", timeCost);
        // With 6 uploads and 5 successes nothing is sent here; 6 of 6 sends 1002.
        if (uploadCount == successCount) {
            this.activity.b.sendEmptyMessage(1002);
        }
    }
}
