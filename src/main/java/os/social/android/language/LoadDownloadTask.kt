/*
 * Starts a language download for config into file at attempt count 0, allowing two retries.
 */
package os.social.android.language

import os.social.android.language.LanguageVersionManager.download
import os.social.android.language.data.LanguageConfig
import java.io.File

internal class LoadDownloadTask(
    val config: LanguageConfig,
    val file: File
) : () -> Unit {
    override fun invoke() {
        download(0, config, file)
    }
}
