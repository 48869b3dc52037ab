/*
 * Zips the app's log directory and uploads the archive in the background. salvage flushes the log
 * appender when logging is enabled, names a zip in the cache directory, picks a channel string
 * from the type for zipDirectory, lists the log files, and hands the zip to OSSHelper with a
 * LogSalvageAction callback.
 */
package os.social.android.utils

import com.tencent.mars.xlog.Log
import com.tencent.mmkv.MMKV
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.MainApplication
import os.social.android.account.AccountCenter
import os.social.android.oss.OSSHelper
import app.salvage.LogSalvageAction
import app.background.MMKVHolder

/**
 * 日志收集
 * */
object LogSalvageHelper {

    val configStore: MMKV = MMKVHolder.openMmkv("config.mmkv")

    /** The log level the server asks for (an IM log-filter message): the lowest priority printed. */
    fun setFilters(filters: Int) {
        AppLog.level = filters
    }

    @Volatile
    internal var salvaging: Boolean = false

    fun salvage(type: Int) {
        val logDirPath = logDirectory
        val logDir = File(logDirPath)
        // The flag blocks overlapping salvages. It is cleared on failure and, after an upload, by
        // LogSalvageAction.
        if (logDir.exists() && !salvaging) {
            salvaging = true
            // Work runs on the IO dispatcher in GlobalScope, so salvage returns at once and the
            // work is not tied to any screen.
            GlobalScope.launch(Dispatchers.IO) {
                runCatching {
                    // flush appenders sync
                    try {
                        if (AppLog.enabled) {
                            Log.appenderFlushSync(true)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                    // Hashing the user id together with the current time in milliseconds gives a
                    // new file name on each run.
                    val fileName = Md5Utils.md5("oslog_" + AccountCenter.userId + System.currentTimeMillis()) + ".zip"
                    val zipPath = MainApplication.app.cacheDir.absolutePath + File.separator + fileName
                    // Any type other than ALL or APP falls to the last branch.
                    val channel = when (type) {
                        State.ALL.type -> "ignore"
                        State.APP.type -> "agora"
                        else -> "com.example.net"
                    }
                    zipDirectory(logDirPath, zipPath, listOf(channel))
                    val origin = arrayListOf<String>()
                    val logDirectory = File(logDirPath)
                    if (logDirectory.exists()) {
                        collectFileNames(origin, logDirectory)
                    }
                    val callback = LogSalvageAction(zipPath, 2)
                    OSSHelper.upload(
                        "log",
                        5,
                        File(zipPath), { callback(it) }, origin
                    )
                }.onFailure {
                    // Clearing the flag lets a later call retry; errors from the flush are caught
                    // above and do not reach this handler.
                    salvaging = false
                }
            }
        }
    }

    /**
     * Recomputed on each read from the app's cache directory.
     */
    internal val logDirectory: String
        get() = MainApplication.app.cacheDir.absolutePath + File.separator + "oslog"
}
