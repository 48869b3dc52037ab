/*
 * Receives a possibly null LanguageConfig and decides whether to download the language pack into
 * languageFile. It compares the new config with LanguageVersionManager's current one. A config
 * with an empty download URL is ignored, and every path returns Unit.
 */
package os.social.android.language

import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.language.data.LanguageConfig
import java.io.File

class LanguageUpdateHandler(private val languageFile: File) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        val newConfig = value as LanguageConfig?
        if (newConfig != null) {
            val oldConfig = LanguageVersionManager.languageConfig
            AppLog.debug("tag_language", "oldMd5:${oldConfig.md5} newMd5:${newConfig.md5}")
            AppLog.debug("tag_language", "oldVersion:${oldConfig.version} newVersion:${newConfig.version}")
            if(newConfig.downloadUrl.isEmpty()){
                AppLog.debug("tag_language", "url is empty")
                return Unit
            }
            // A download starts if the md5 or version differs, or if no string resources are
            // loaded yet, in which case even an identical config triggers one.
            if (oldConfig.md5 != newConfig.md5 ||
                oldConfig.version != newConfig.version ||
                oldConfig.stringResources == null
            ) {
                LanguageVersionManager.scope.launch {
                    LoadDownloadTask(newConfig, languageFile)()
                }
            }
        }
        return Unit
    }
}
