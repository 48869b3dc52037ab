/*
 * Subclasses the AndroidX FileProvider and defines read-URI permission as the default grant flag.
 */
package os.android.web.android

import android.content.Intent
import androidx.core.content.FileProvider

/**
 * Android FileProvider
 */
class AndroidFileProvider : FileProvider() {
    companion object {
        const val DEFAULT_FLAGS = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }
}
