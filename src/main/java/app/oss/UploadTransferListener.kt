/*
 * Turns S3 transfer callbacks into one UploadModel result for the caller. On COMPLETED it builds
 * the model from the config's object id, endpoint and object key, and ignores every other state.
 * On error it logs, shows a toast and still calls onComplete, but with an empty UploadModel, so
 * callers must tell failure apart by the missing fields.
 */
package app.oss

import app.log.AppLog

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState

import os.social.android.oss.UploadModel
import os.social.android.request.data.oss.OSSConfig
import os.social.android.utils.ToastUtils

class UploadTransferListener(
    val onComplete: (UploadModel) -> Unit,
    val ossConfig: OSSConfig
) : TransferListener {
    override fun onStateChanged(id: Int, state: TransferState?) {
        if (state == TransferState.COMPLETED) {
            val config = ossConfig
            val uploadModel = UploadModel().apply {
                fileName = config.objectId
                // The endpoint and key are joined by one slash, so endpoint E and key K give the
                // URL E/K.
                url = config.endPoint + "/" + config.objectKey
                this.ossConfig = config
            }
            this.onComplete.invoke(uploadModel)
        }
    }

    override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
        AppLog.info("AWSHelper", "upload $id onProgressChanged bytesCurrent: $bytesCurrent bytesTotal: $bytesTotal")
    }

    override fun onError(id: Int, ex: Exception) {
        AppLog.info("AWSHelper", "upload $id onError: ${ex.stackTraceToString()}")
        ToastUtils.show("file upload failed")
        this.onComplete.invoke(UploadModel())
    }
}
