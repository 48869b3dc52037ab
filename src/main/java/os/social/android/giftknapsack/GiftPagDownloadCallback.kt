/*
 * Queues a downloaded PAG file as a gift animation for an activity and then asks PagPlayer to play
 * it. On a successful download whose file exists, it uses the given activity or falls back to the
 * current top activity. It makes sure that activity has a queue in PagPlayer.animationQueues, and
 * in replace mode 0 it drops queued type-1 entries. It then appends a GiftAnimation carrying the
 * stored config, logs the queue size and calls playPag with the stored container and playback
 * options. A failed download is only logged, and a missing file or an absent activity ends with
 * nothing done.
 */
package os.social.android.giftknapsack

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import os.social.android.task.download.SimpleDownloader.FileDownloadCallback
import os.social.android.task.download.SimpleDownloader.FileDownloadCallback.DownloadResult
import java.io.File
import java.util.ArrayDeque
import java.util.UUID
import app.lifecycle.ActivityLifecycleBridge
import app.log.AppLog
import os.social.android.giftknapsack.data.PagAnimationConfig
import os.social.android.request.data.giftknapsack.GiftAnimation

class GiftPagDownloadCallback(
    private val activity: AppCompatActivity?,
    private val replaceMode: Int,
    private val animationId: String?,
    private val container: ViewGroup?,
    private val position: Int,
    private val autoPlay: Boolean,
    private val loop: Boolean,
    private val playerListener: PagPlayer.PlayCallback?,
    private val config: PagAnimationConfig?
) : FileDownloadCallback {
    override fun onDownloadComplete(
        success: Boolean,
        url: String,
        destPath: String,
        resultReason: DownloadResult
    ) {
        if (success) {
            val file = File(destPath)
            if (file.exists()) {
                // The constructor activity is nullable, so the top activity is used instead; if it
                // is not an AppCompatActivity the cast gives null and nothing is queued.
                val curActivity = activity ?: (ActivityLifecycleBridge.topActivity as? AppCompatActivity)
                if (curActivity != null) {
                    // Creates the queue on first use for this activity, so the lookups below find
                    // a queue even for a new activity.
                    PagPlayer.animationQueues.putIfAbsent(curActivity, ArrayDeque())
                    // Example: with queue [type 1 A, type 2 B] in mode 0, A is removed, leaving
                    // [B], and the new entry then goes after B.
                    if (replaceMode == 0) {
                        // 移除队列中类型为 1 的动画
                        val queue = PagPlayer.animationQueues.get(curActivity)
                        // Removing through the iterator is what lets entries be dropped while the
                        // deque is being walked.
                        val iterator = queue?.iterator()
                        while (iterator?.hasNext() == true) {
                            val animation = iterator.next()
                            if (animation.type == 1) {
                                iterator.remove()
                            }
                        }
                    }
                    val queue = PagPlayer.animationQueues[curActivity]
                    // A null animationId is replaced by a random UUID, so every queued entry still
                    // has an id.
                    queue?.offerLast(
                        GiftAnimation(
                            animationId ?: UUID.randomUUID().toString(),
                            file.absolutePath
                        ).apply {
                            // The qualified this is needed because inside apply a bare config
                            // would name the GiftAnimation's own property.
                            this.config = this@GiftPagDownloadCallback.config
                        }
                    )
                    val count = PagPlayer.animationQueues[curActivity]?.size
                    AppLog.debug(
                        "tag_pag_common",
                        "${curActivity} offerLast queue count: ${count} ${file.absolutePath} reason = ${resultReason?.reason}"
                    )
                    // Called only after the entry is queued, so the player is asked to play with
                    // the new file already in the queue.
                    PagPlayer.playPag(
                        container,
                        curActivity,
                        position,
                        autoPlay,
                        loop,
                        playerListener
                    )
                }
            }
        } else {
            AppLog.error(
                "tag_pag_common",
                "${this} play pag error download file error = $url path = $destPath"
            )
        }
    }
}
