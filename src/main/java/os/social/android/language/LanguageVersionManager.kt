/*
 * Keeps the app's translated strings in one shared LanguageConfig and refreshes them in the
 * background. load finds the saved locale's directory, takes the first file listed there, and
 * parses its md5 and version from the name and its strings from the JSON body. It then requests a
 * language pack for that version, retrying at three-second intervals before passing null to the
 * callback. download stores a pack under a "<md5>_<version>.json" name, the form loadLocalConfig
 * parses back, and getString reads keys from the shared config with a caller-supplied fallback.
 */
package os.social.android.language

import android.util.Log
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import os.social.android.MainApplication
import os.social.android.language.data.LanguageConfig
import os.social.android.utils.LocaleUtils
import app.logging.Logger
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.kotlin.enqueue3
import app.log.AppLog
import app.language.LanguageApiHolder
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object LanguageVersionManager {
    /**
     * Read by getString and filled by load and DownloadSuccessCallback; stringResources stays null
     * until some file parses.
     */
    val languageConfig = LanguageConfig()
    /**
     * Root holding one subdirectory per language code inside the app's internal files directory.
     */
    private val languageDir = "${MainApplication.getInstance().filesDir}${File.separator}language"
    /**
     * Shared by load and both download callbacks; exceptions that escape a launched coroutine
     * reach ExceptionHandler instead of crashing the app.
     */
    internal val scope = CoroutineScope(Dispatchers.Default + ExceptionHandler)
    private val apiRequester = Logger

    private object ExceptionHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            AppLog.errorWithThrowable("tag_im" + "tag_language", "LanguageVersionManager CoroutineExceptionHandler exception", exception)
        }
    }

    /**
     * Returns at once; cached strings become visible only when the coroutine reaches the copy into
     * languageConfig.
     */
    fun load() {
        scope.launch {
            AppLog.warn("tag_start_up", "init language version manager")
            val language = (LocaleUtils.getSavedLocale(
                MainApplication.getInstance()
            )).language
            val languageDir = File(languageDir, language)
            if (!languageDir.exists()) {
                languageDir.mkdirs()
            }

            // An empty path selects the first directory entry, or null when the directory is
            // empty, in which case an empty config is copied.
            val localConfig = loadLocalConfig(
                file = findLanguageFile(languageDir, "")
            )
            languageConfig.version = localConfig.version
            languageConfig.md5 = localConfig.md5
            languageConfig.stringResources = localConfig.stringResources
            // An empty cached version leaves the version property out of the request.
            requestNetLanguageConfig(
                requestCount = 0,
                languageCode = languageConfig.version,
                callback = { LanguageUpdateHandler(languageDir)(it) }
            )
        }
    }

    internal fun loadLocalConfig(file: File?): LanguageConfig {
        val languageConfig = LanguageConfig()
        file?.let {
            // File names have the form "<md5>_<version>.json"
            val split = file.name.removeRange(file.name.lastIndex - 4, file.name.lastIndex + 1).split("_")
            // Example: "ab12_7.json" loses its last five characters, ".json", leaving "ab12_7",
            // which splits into md5 "ab12" and version "7".
            languageConfig.md5 = split[0]
            languageConfig.version = split[1]
            val readText = if (file.exists()) {
                var result = ""
                try {
                    val reader = InputStreamReader(FileInputStream(file), Charsets.UTF_8)
                    val bufferedReader = BufferedReader(reader)
                    while (true) {
                        val line = bufferedReader.readLine() ?: break
                        // Lines are joined without separators before the JSON parse.
                        result += line
                    }
                    reader.close()
                    bufferedReader.close()
                } catch (e: Exception) {
                    AppLog.error("FileUtil", "readText fail")
                }
                result
            } else ""
            // Empty or invalid text leaves stringResources null while the md5 and version from the
            // name are still returned.
            if (readText.isNotEmpty()) {
                try {
                    languageConfig.stringResources = JSONObject(readText)
                } catch (e: Exception) {
                    AppLog.error("tag_language", "parseLocalLanguageFile Invalid json:${Log.getStackTraceString(e)} ")
                }
            }
        }
        return languageConfig
    }

    /**
     * A non-empty path returns that file only if it exists; an empty path takes the first entry,
     * and listFiles guarantees no order.
     */
    internal fun findLanguageFile(languageDir: File, path: String): File? = when {
        path.isNotEmpty() -> File(languageDir, path).takeIf { it.exists() }
        languageDir.exists() -> languageDir.listFiles()?.takeIf { it.isNotEmpty() }?.get(0)
        else -> null
    }

    /**
     * Falls back to default when key is empty, nothing is loaded, or the key is absent or maps to
     * an empty value.
     */
    fun getString(default: String, key: String): String {
        if (key.isNotEmpty()) {
            languageConfig.stringResources?.let {
                return it.optString(key, "").takeIf { v -> v.isNotEmpty() } ?: default
            }
        }
        return default
    }

    /**
     * Both a thrown request and a response reporting failure go to requestLanguageFailHandler, so
     * they share one retry limit.
     */
    private suspend fun requestNetLanguageConfig(
        requestCount: Int,
        languageCode: String, callback: (LanguageConfig?) -> Unit
    ) {
        runCatching {
            LanguageApiHolder.service.value.fetchLanguagePack(JsonObject().apply {
                if (languageCode.isNotEmpty()) {
                    addProperty("version", languageCode)
                }
            })
        }.onSuccess { response ->
            if (response.isSuccess()) {
                callback(response.data)
            } else {
                AppLog.error(
                    "tag_language",
                    "requestNetLanguageConfig result fail count: " +
                            requestCount + " code: " + response.code + "  message:" + response.msg
                )
                requestLanguageFailHandler(
                    requestCount = requestCount,
                    languageCode = languageCode,
                    callback = callback
                )
            }
        }.onFailure {
            AppLog.error("tag_language", "requestNetLanguageConfig onFailure requestCount: $requestCount")
            requestLanguageFailHandler(
                requestCount = requestCount,
                languageCode = languageCode,
                callback = callback
            )
        }
    }

    /**
     * Starting at 0, requests run at counts 0, 1 and 2, three seconds apart; after the third
     * failure the callback gets null.
     */
    private suspend fun requestLanguageFailHandler(
        requestCount: Int,
        languageCode: String,
        callback: (LanguageConfig?) -> Unit
    ) {
        if (requestCount > 1) {
            callback(null)
        } else {
            delay(3000L)
            requestNetLanguageConfig(requestCount + 1, languageCode, callback = callback)
        }
    }

    /**
     * requestCount is carried into DownloadErrorCallback to cap retries, and the task uses a
     * single connection.
     */
    internal fun download(requestCount: Int, config: LanguageConfig, file: File) {
        val fileName = "${config.md5}_${config.version}.json"
        DownloadTask.Builder(config.downloadUrl, file.path, fileName)
                .apply { setConnectionCount(1) }
                .build().enqueue3(
            onCompleted = DownloadSuccessCallback(file, fileName, config), onError = DownloadErrorCallback(requestCount, config, file)
        )
    }
}
