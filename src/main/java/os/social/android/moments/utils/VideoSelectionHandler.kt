/*
 * Applies a picked video on the main dispatcher only if its stream opens; a null stream is
 * silently ignored, and exceptions become an error.
 */
package os.social.android.moments.utils

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImagePickerManager.handleVideoSelection(uri: Uri) {
    try {
        // The stream stays open until the main-thread apply returns.
        activity.contentResolver.openInputStream(uri)?.use {
            withContext(Dispatchers.Main) { applyVideoSelection(uri) }
        }
    } catch (e: Exception) {
        viewModel.showError("Failed to process video: ${e.message}")
    }
}
