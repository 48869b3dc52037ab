/*
 * Uploads a file and reports the outcome as an UploadModel through the callback. An instance is
 * used as a function of OSSConfig: it is built with the upload type, remote path, file and
 * callback, then invoked with a config. A config with an empty S3 session token sends the file to
 * the app server as a multipart request. Otherwise the file goes straight to the configured S3
 * bucket through TransferUtility. Every early exit and every server-side failure still calls the
 * callback, with an empty UploadModel.
 */
package os.social.android.oss

import app.oss.AwsCredentialsAdapter
import app.oss.UploadTransferListener
import app.api.LazyHolder
import java.net.URLConnection
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ObjectMetadata
import app.log.AppLog
import os.social.android.MainApplication
import os.social.android.ext.requestGlobal
import os.social.android.request.data.oss.OSSConfig
import java.io.File

/**
 * Task to upload a file to OSS.
 */
class OssUploadTask : (OSSConfig) -> Unit {
    /**
     * Upload type codes: 1 image, 2 video, 3 audio, 5 zip, and any other value counts as a plain
     * file. On the server path the code picks the URL_TYPE form field. On the S3 path only 2
     * changes anything, by setting the content type.
     */
    val uploadType: Int
    val remotePath: String
    val file: File
    val callback: (UploadModel) -> Unit

    constructor(uploadType: Int, remotePath: String, file: File, callback: (UploadModel) -> Unit) {
        this.uploadType = uploadType
        this.remotePath = remotePath
        this.file = file
        this.callback = callback
    }

    override fun invoke(config: OSSConfig) {
        // Without an S3 session token the file goes through the app server instead
        if (config.s3Config.sessionToken.isEmpty()) {
            // Zip uploads have no server path, so without a session token the callback gets an
            // empty UploadModel at once.
            if (
                5 == uploadType
            ) {
                callback(UploadModel())
                return
            }

            // For example, uploadType 3 gives "audio", and 4 falls through to "file".
            val URL_TYPE = if (
                uploadType == 1
            ) "image"
            else if (
                uploadType == 2
            ) "video"
            else if (
                uploadType == 3
            ) "audio"
            else if (
                uploadType == 5
            ) "zip"
            else "file"

            // The file part is named "uploadfile", followed by three text/plain parts: type,
            // remote path and MIME type. The MIME type is guessed from the file name and falls
            // back to application/octet-stream when the extension is unknown. On success the
            // callback gets the response data, which is asserted non-null; on failure it gets an
            // empty UploadModel.
            requestGlobal({
                val text = "text/plain".toMediaType()
                LazyHolder.instance.uploadFile(
                    MultipartBody.Part.createFormData("uploadfile", file.name, file.asRequestBody("application/octet-stream".toMediaType())),
                    URL_TYPE.toRequestBody(text), remotePath.toRequestBody(text),
                    (URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream").toRequestBody(text)
                )
            }, { response -> callback(response!!.data) }, { callback(UploadModel()) })
            // Stops here so the S3 upload below does not also run.
            return
        }

        // object key is empty
        if (config.objectKey.isEmpty()) {
            // An S3 upload needs an object key, so the missing key is logged and an empty model is
            // reported instead.
            AppLog.info(
                "AWSHelper",
                "objectKey.isEmpty() = ${config.objectKey.isEmpty()}"
            )
            callback.invoke(UploadModel())

            return
        }

        val metadata = ObjectMetadata()
        // Only video gets an explicit content type; every other type leaves the metadata empty.
        if (uploadType == 2) {
            metadata.contentType = "video/mp4"
        }

        // A failure to create the network-loss handler is only logged; the upload still goes
        // ahead.
        runCatching {
            TransferNetworkLossHandler.getInstance(MainApplication.instance)
        }.onFailure {
            AppLog.errorWithThrowable(
                "AWSHelper",
                "TransferNetworkLossHandler initialize error",
                it
            )
        }

        // The credentials and the region both come from the config, so the client targets whatever
        // the server handed out.
        val credentials = AwsCredentialsAdapter(config)
        val amazonS3Client = AmazonS3Client(credentials, config.getRegionFromServer())
        val applicationContext = MainApplication.instance.applicationContext
        val transferUtility = TransferUtility.builder()
            .s3Client(amazonS3Client)
            .context(applicationContext)
            .build()
        // The null is the canned ACL argument, so no ACL is applied. Progress and the final result
        // reach the callback through UploadTransferListener.
        transferUtility.upload(
            config.bucketName, config.objectKey, file, metadata, null,
            UploadTransferListener(callback, config)
        )
    }

}
