package app.ocr;

/** The OSS upload of the verification's files. */
public final class OssUploader {
    /** Told of each file's upload (by its index) and of the end of the batch. */
    public interface UploadListener {
        /** Returns whether the index names a file the flow keeps. */
        boolean onFileUploaded(int index, String bucketName, String fileName);

        void onUploadFailed(int index, String bucketName, String fileName);

        void onUploadFinished(int uploadCount, int successCount);
    }
}
