package app.recharge

// The game SDK's half of the merged Runnable CallRechargeTask (state 0): it reports the MD5 check of a
// downloaded game package to the SDK's download task (ChatBubbleCache, Md5CheckCallback, PkgDownloadStatus,
// SudLogger), internals of the SUD game SDK that is not served here. Nothing in the app constructs it, so it
// stays in the exclusion file.

import app.io.FileUtils
import app.log.AppLogger
import app.util.CommonUtils
import app.verify.Md5CheckCallback
import java.io.File
import os.social.android.utils.StringUtils
import tech.sud.logger.LogUtils
import tech.sud.mgp.core.PkgDownloadStatus
import tech.sud.mgp.logger.SudLogger

class CallRechargeTaskCopy : Runnable {
    private val owner: Any?
    private val payload: Any?
    private val callback: Any?
    private val matched: Boolean
    private val extra: Any?

    // Reports the result of a downloaded package's MD5 check (state = 0)
    constructor(
        owner: Md5CheckCallback,
        payload: File?,
        callback: String?,
        matched: Boolean,
        extra: String?
    ) {
        this.owner = owner
        this.payload = payload
        this.callback = callback
        this.matched = matched
        this.extra = extra
    }

    override fun run() {
        // MD5 branch: callback holds the expected MD5, extra holds the file's MD5, and matched
        // is their comparison result.
        val owner = this.owner as Md5CheckCallback
        val payload = payload as File?
        val path = payload?.getAbsolutePath() ?: ""
        val builder = CommonUtils.newBuilder("checkMd5 onCompleted mdId:")
        // The task must be a ChatBubbleCache, or this cast throws.
        val b = owner.task as ChatBubbleCache
        val mgId = b.mgId
        builder.append(mgId)
            .append("  path:")
            .append(path)
            .append("  checkMd5:")
        val checkMd5 = callback as String?
        val appendMd5 = builder.append(checkMd5)
            .append("  fileMd5:")
        val fileMd5 = extra as String?
        val message2 = appendMd5
            .append(fileMd5)
            .append("  isMatch:")
            .append(matched)
            .toString()
        LogUtils.file("SudDownloadTask", message2)
        if (matched) {
            // Package integrity verified

            AppLogger.logToFile(
                CommonUtils.newBuilder("checkMd5 match:").append(b.taskName)
                    .append("  :mgId:"),
                mgId,
                "SudDownloadTask"
            )
            val logMsg = CommonUtils.newBuilder("checkMd5 match:")
            logMsg.append(b.taskName).append("  :mgId:")
            logMsg.append(mgId)
            val matchLog = logMsg.toString()
            SudLogger.d(ChatBubbleCache.logTag, matchLog)

            // Without an unpacker, the downloaded file is the finished package. Status becomes
            // completed, every listener gets the path, and then onFinished runs. With an
            // unpacker, completion is left to the unpack callback.
            val unpacker = b.unpacker
            if (unpacker == null) {
                b.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_COMPLETED)
                val resourceCallbacks = b.listeners
                for (item in resourceCallbacks) {
                    val packageName = b.packageName
                    item.onDownloadCompleted(path, b.orderName, null, packageName)
                }
                // Runs only after all listeners have been notified.
                b.onFinished()
            } else {
                val orderName = b.orderName
                val code = b.config.code
                val collapseCb = SessionListManager(owner, path)
                unpacker.unpack(payload, orderName, code, collapseCb)
            }
        } else {
            // MD5 mismatch
            val info = StringUtils.concat(
                CommonUtils.newBuilder("checkMd5 error:").append(b.taskName)
                    .append("  :mgId:").append(mgId),
                "  checkMd5:", checkMd5, "  fileMd5:", fileMd5
            )
            LogUtils.file("SudDownloadTask", info)
            val errMd5final = StringUtils.concat(
                CommonUtils.newBuilder("checkMd5 error:").append(b.taskName)
                    .append("  :mgId:").append(mgId),
                "  checkMd5:", checkMd5, "  fileMd5:", fileMd5
            )
            SudLogger.d(ChatBubbleCache.logTag, errMd5final)

            // Delete the file and fail with error code -10200
            FileUtils.delete(path)
            // Status is set to PKG_DOWNLOAD_COMPLETED even on a mismatch; the failure itself
            // is signalled only through onFailure.
            b.setStatus(PkgDownloadStatus.PKG_DOWNLOAD_COMPLETED)
            b.onFailure(-10200, "package flaw")
        }
    }
}
