/*
 * Runs one of three jobs, chosen by kind, on whatever thread executes it. Three untyped arguments
 * are read differently for each kind. Kind 0 downloads a URL to a file. It skips the download when
 * an existing file already has the advertised length, checks the length afterwards and reports
 * through a DownloadCallback. Kind 9 forwards an MQTT message to each registered client of an
 * OSConnectionService and drops clients whose binder has died. Kind 10 tells each lifecycle
 * listener in an ArrayMap that an activity came to the front. Any other kind does nothing.
 */
package unnamed

import android.os.DeadObjectException
import android.os.RemoteException
import android.util.ArrayMap


import app.log.AppLog


import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

import os.android.connection.OSConnectionClient
import os.android.connection.OSConnectionService
import os.android.connection.bean.OSConnectionMessage
import os.android.multiprocess.OSActivityLifecycleListener
import mqtt.MqttMessage

class BackgroundTask : Runnable {
    /**
     * Selects the job in run; values other than 0, 9 and 10 make run a no-op.
     */
    val kind: Int
    /**
     * The three arguments are cast in run to types that depend on kind, so a mismatched argument
     * fails when the task runs, not when it is built.
     */
    val firstArg: Any?
    val secondArg: Any?
    val thirdArg: Any?

    constructor(kind: Int, firstArg: String?, secondArg: Any?, thirdArg: Any?) {
        this.kind = kind
        this.secondArg = secondArg
        this.firstArg = firstArg
        this.thirdArg = thirdArg
    }

    /**
     * Assigns the same fields as the other constructors; they differ only in parameter order and
     * declared types.
     */
    constructor(firstArg: Any?, secondArg: Any?, kind: Int, thirdArg: Any?) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
        this.thirdArg = thirdArg
    }

    constructor(firstArg: String?, secondArg: String?, kind: Int, thirdArg: Any?) {
        this.kind = kind
        this.thirdArg = thirdArg
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    override fun run() {
        when (kind) {
            0 -> {
                // These casts sit outside the try, so a wrong type or a null path throws out of
                // run instead of reaching the callback.
                val filePathInner = firstArg as String
                val downloadUrlInner = secondArg as String
                val callbackInner = thirdArg as DownloadCallback

                try {
                    val targetFileInner = File(filePathInner)
                    val urlInner = URL(downloadUrlInner)

                    // ====== 发 HEAD 取 Content-Length ======
                    val conn = (urlInner.openConnection() as HttpURLConnection).apply {
                        // HEAD fetches only the headers, to learn the expected size before
                        // deciding whether to download.
                        requestMethod = "HEAD"
                        connectTimeout = 10000
                        readTimeout = 10000
                        connect()
                    }

                    // A missing or non-numeric Content-Length gives -1, which turns off both the
                    // completeness shortcut and the final length check.
                    val expectedLength = conn.getHeaderField("Content-Length")?.toLongOrNull() ?: -1L
                    conn.disconnect()

                    // ====== 判断文件是否已完整 ======
                    if (targetFileInner.exists() &&
                        expectedLength > 0 &&
                        targetFileInner.length() == expectedLength
                    ) {
                        // 完整文件 → 直接回调成功
                        callbackInner.onSuccess(targetFileInner)
                        // For example, with expectedLength 5000 and an existing 5000-byte file,
                        // onSuccess fires and no GET is sent.
                        return
                    }

                    // 不完整 → 删除重新下载
                    if (targetFileInner.exists()) {
                        // A partial file, or any existing file when the size is unknown, is
                        // removed, so the GET always writes from byte zero instead of resuming.
                        targetFileInner.delete()
                    }

                    // ====== GET 下载 ======
                    val conn2 = (urlInner.openConnection() as HttpURLConnection).apply {
                        // Timeouts are longer than for the HEAD request because this connection
                        // carries the body.
                        requestMethod = "GET"
                        connectTimeout = 15000
                        readTimeout = 15000
                        connect()
                    }

                    val input = conn2.inputStream
                    try {
                        // Creates missing parent directories; if that fails, the error surfaces
                        // when the FileOutputStream opens.
                        targetFileInner.parentFile?.mkdirs()

                        val output = FileOutputStream(targetFileInner)

                        output.use {
                            val buffer = ByteArray(8192)
                            var length: Int

                            // Copies in 8 KB chunks until read returns -1 at the end of the
                            // stream.
                            while (input.read(buffer).also { length = it } != -1) {
                                output.write(buffer, 0, length)
                            }

                            output.flush()
                        }
                    } finally {
                        // Closes the stream and the connection even when writing fails, before the
                        // exception reaches the outer catch.
                        input.close()
                        conn2.disconnect()
                    }

                    // ====== 下载后验证 ======
                    if (expectedLength > 0 && targetFileInner.length() != expectedLength) {
                        // A size mismatch deletes the file and then throws, so no truncated file
                        // stays on disk and onError receives the exception.
                        targetFileInner.delete()
                        throw Exception(
                            "File not match：$expectedLength, length：${targetFileInner.length()}"
                        )
                    }

                    callbackInner.onSuccess(targetFileInner)

                } catch (e: Exception) {
                    // Any exception raised in the try, including one thrown by onSuccess itself,
                    // is passed to onError.
                    e.printStackTrace()
                    callbackInner.onError(e)
                }
            }
            // For kind 9, firstArg is the topic, secondArg the service and thirdArg the message;
            // the topic and the message may be null.
            9 -> {
                val srvRef = this.secondArg as OSConnectionService
                val topicInner = this.firstArg as String?
                val messageInner = this.thirdArg as MqttMessage?
                val clientsInner = srvRef.clients
                val iterType = clientsInner.entries.iterator()

                while (iterType.hasNext()) {
                    val entry = iterType.next()
                    // The try-dispatch line is logged only when both topic and message are
                    // present.
                    if (topicInner != null && messageInner != null) {
                        AppLog.info("OSConnection", "Try dispatch client ${entry.key}")
                    }
                    val client = entry.value as OSConnectionClient

                    // A client whose binder is no longer alive is removed and skipped without a
                    // call.
                    if (!client.asBinder().isBinderAlive()) {
                        AppLog.info("OSConnection", "unregisterConnectionClient:${entry.key}")
                        clientsInner.remove(entry.key)
                        continue
                    }

                    try {
                        // With no topic, the client is always called with a null topic, and with a
                        // null message if none was given. With a topic but no message, nothing is
                        // sent.
                        if (topicInner == null) {
                            var osMsg: OSConnectionMessage? = null
                            if (messageInner != null) {
                                // The service's userId is attached to each forwarded message.
                                osMsg = OSConnectionMessage(messageInner, srvRef.userId)
                            }
                            client.messageArrived(null, osMsg)
                        } else {
                            if (messageInner != null) {
                                AppLog.info(
                                    "OSConnection",
                                    "Dispatch ${Thread.currentThread().name} client ${entry.key}"
                                )
                                client.messageArrived(
                                    topicInner,
                                    OSConnectionMessage(messageInner, srvRef.userId)
                                )
                            }
                        }
                    } catch (throwable: Throwable) {
                        AppLog.error("OSConnection", throwable.stackTraceToString())
                        // Every failure is logged, but only DeadObjectException removes the
                        // client; other errors leave it registered for the next dispatch.
                        if (throwable is DeadObjectException) {
                            AppLog.info("OSConnection", "unregisterConnectionClient:${entry.key}")
                            clientsInner.remove(entry.key)
                        }
                    }
                }
                return
            }
            // For kind 10, firstArg and secondArg are passed unchanged to onActivityFront, and
            // thirdArg is the listener map.
            10 -> {
                val srvName = this.firstArg as String
                val actName = this.secondArg as String
                val listenerMap = this.thirdArg as ArrayMap<*, *>

                // Holds the map's monitor for the whole loop, so other code that locks the same
                // map waits until each listener has been called.
                synchronized(listenerMap) {
                    val itr = listenerMap.values.iterator()
                    while (itr.hasNext()) {
                        // Each value must be an OSActivityLifecycleListener. A RemoteException
                        // from one listener is printed and the loop moves on, while other
                        // exceptions end it.
                        val listener = itr.next() as OSActivityLifecycleListener
                        try {
                            listener.onActivityFront(srvName, actName)
                        } catch (e: RemoteException) {
                            e.printStackTrace()
                        }
                    }
                    return
                }
            }
        }
    }
}
