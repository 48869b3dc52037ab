/*
 * After a language download completes, reads the new file back and, only when its text parses as a
 * JSON object, copies the remote version, md5, URL and those strings into the shared
 * languageConfig, then deletes the directory's other files.
 */
package os.social.android.language

import kotlinx.coroutines.launch
import os.social.android.language.LanguageVersionManager.findLanguageFile
import os.social.android.language.LanguageVersionManager.languageConfig
import os.social.android.language.LanguageVersionManager.loadLocalConfig
import os.social.android.language.LanguageVersionManager.scope
import os.social.android.language.data.LanguageConfig
import com.liulishuo.okdownload.DownloadTask
import java.io.File

internal class DownloadSuccessCallback(
    private val file: File,
    private val fileName: String,
    private val config: LanguageConfig
) : (DownloadTask) -> Unit {

    override fun invoke(task: DownloadTask) {
        scope.launch {
            // A non-empty fileName makes findLanguageFile return that exact file or null; the md5
            // and version parsed from its name are ignored here in favour of config's values.
            val localConfig = loadLocalConfig(
                file = findLanguageFile(file, fileName)
            )
            // A missing, empty or invalid file leaves stringResources null, so neither the
            // in-memory strings nor the files on disk change.
            localConfig.stringResources?.let {
                languageConfig.apply {
                    version = config.version
                    md5 = config.md5
                    downloadUrl = config.downloadUrl
                    stringResources = it
                }
                // Keep only the freshly downloaded language file
                file.listFiles()?.forEach { more ->
                    if (more.name != fileName && more.exists() && more.isFile) {
                        more.delete()
                    }
                }
            }
        }
    }
}
