/*
 * Serves three unrelated roles, and what the three untyped fields mean depends on which method
 * runs. As a download listener, onComplete reads jsInterface as the activity, tag as the animation
 * id and queue as the container view, then queues the downloaded file for that activity and asks
 * GiftAnimationQueue to play the next one. postMessage reads jsInterface as a weak bridge
 * reference and tag as the callback id, while get reads all three fields as sources for a new
 * WorkScheduler. A field of the wrong type for the method called throws ClassCastException.
 */
package app.util2

import android.content.Context
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import download.DownloadListener
import os.social.android.task.download.SimpleDownloader.FileDownloadCallback.DownloadResult
import family.gift.effect.GiftAnimationQueue
import inject.Provider
import java.io.File
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import java.util.UUID
import jobs.WorkScheduler
import app.log.AppLog
import os.social.android.request.data.giftknapsack.GiftAnimation
import providers.LazyProvider
import scheduling.SchedulerConfigProvider
import storage.EventStore
import os.social.android.utils.JsonUtils

/**
 * 按调用的接口方法，分别用作礼物动画下载回调、JS 回调或调度器实例的提供者。
 */
class GiftQueueCallback(
    @JvmField val jsInterface: Any?,
    @JvmField val tag: Any?,
    @JvmField val queue: Any?
) : Provider, DownloadListener {
    /**
     * 当礼物文件下载完成时，此方法会被调用。
     * @param success 标志本次下载是否成功。
     * @param url 下载地址。
     * @param path 下载后的本地文件路径。
     * @param result 下载结果的其它数据。
     */
    override fun onComplete(success: Boolean, url: String, path: String?, result: DownloadResult?) {
        if (success) {
            // 创建一个文件对象来检查路径是否存在。如果文件实际上并不存在，则不继续后续的操作。
            val file = File(path)
            // A missing file is handled like a failed download: nothing is queued and nothing
            // plays.
            if (!file.exists()) {
                return
            }

            val selectedAvatar = jsInterface as FragmentActivity

            // putIfAbsent makes sure each activity has its own deque before it is read, so the
            // first gift for an activity still gets a queue.
            val queue = GiftAnimationQueue.activityQueues.also {
                it.putIfAbsent(selectedAvatar, ArrayDeque())
            }[selectedAvatar]

            // 移除队列中类型为 1 的动画
            queue?.iterator()?.let { iterator ->
                while (iterator.hasNext()) {
                    if (iterator.next().type == 1) iterator.remove()
                }
            }

            // 将当前动画添加到队列中
            GiftAnimationQueue.activityQueues[selectedAvatar]?.offerLast(
                GiftAnimation(
                    tag as String? ?: UUID.randomUUID().toString(),
                    file.absolutePath
                )
            )
            // A null tag gets a random UUID, so every queued animation carries an id.
            AppLog.info("tag_pag_family", "$selectedAvatar offerLast queue count: ${GiftAnimationQueue.activityQueues[selectedAvatar]?.size} $path")

            // this.queue is needed because the local queue shadows the field; playNext runs after
            // offerLast, so the new entry is already in the deque.
            GiftAnimationQueue.instance.playNext(this.queue as FrameLayout, selectedAvatar)
        }
    }

    /**
     * 发送消息到JavaScript的回调函数。
     * @param code 消息代码
     * @param messages 消息内容
     */
    @Suppress("UNCHECKED_CAST")
    fun postMessage(code: Int, messages: String?) {
        // If the bridge has been collected, the message is dropped silently.
        val context = (jsInterface as WeakReference<JsBridge>).get() ?: return
        val cb = tag as String?
        context.sendToJs(JsonUtils.buildResult(cb, code, messages))
    }

    // 提供 WorkScheduler 实例
    override fun get(): Any? {
        // Each call builds a new WorkScheduler; jsInterface must be a ScanResultHandler whose
        // target is a Context.
        val remoteIn = (jsInterface as ScanResultHandler).target as Context
        val op = (tag as LazyProvider).get() as EventStore
        val requestClient =
            (queue as SchedulerConfigProvider).get() as SchedulerConfig
        return WorkScheduler(remoteIn, op, requestClient)
    }
}
