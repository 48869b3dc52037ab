/*
 * Acts as the per-resource completion callback for one broadcast. Every callback built for that
 * broadcast shares the same resultMap, failedUrls and pendingCount. Each completion records its
 * URL either as a path or as a failure. Whichever completion brings the shared count to totalCount
 * decides whether the broadcast goes back to the play view.
 */
package os.social.android.task.download

import os.social.android.task.download.SimpleDownloader.FileDownloadCallback
import os.social.android.task.download.SimpleDownloader.FileDownloadCallback.DownloadResult
import app.log.AppLog
import os.social.android.cylara.view.CylaRaBroadcastPlayView
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

private const val TAG = "tag_audio_broadcast"

/**
 * 广播资源下载回调。
 * 统计所有资源下载结果，全部完成且无失败时才将 broadcast 放回队列头部并触发下一条播报。
 */
class BroadcastDownloadCallback(
    val resultMap: ConcurrentHashMap<String, String?>,
    val failedUrls: MutableList<String>,
    val pendingCount: AtomicInteger,
    val totalCount: Int,
    val holder: CylaRaBroadcastPlayView.PlayViewHolder,
) : FileDownloadCallback {
    override fun onDownloadComplete(
        success: Boolean,
        url: String,
        path: String,
        resultType: DownloadResult,
    ) {
        if (success) {
            resultMap[url] = path
        } else {
            failedUrls.add(url)
        }
        // The counter counts finished downloads upward. With totalCount 3, the first two calls see
        // 1 and 2 and return, and the third sees 3 and runs the final step.
        if (pendingCount.incrementAndGet() >= totalCount) {
            // 全部下载完成
            val view = holder.view
            val broadcast = holder.broadcast
            try {
                if (failedUrls.isNotEmpty()) {
                    AppLog.error(TAG, "Failed to download resources for broadcast $broadcast")
                } else {
                    view.pendingBroadcasts.offerFirst(broadcast)
                    view.showNext()
                }
            } catch (e: Throwable) {
                AppLog.errorWithThrowable(TAG, "Failed to pay broadcast", e)
            }
        }
    }
}
