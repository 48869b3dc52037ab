package os.android.web.android

import androidx.core.content.FileProvider

/**
 * Android FileProvider
 */
class AndroidFileProvider : FileProvider()
