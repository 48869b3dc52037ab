/*
 * Filters picked URIs down to those the content resolver can open, then applies the rest on the
 * main dispatcher; an empty result is still applied.
 */
package os.social.android.moments.utils

import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ImagePickerManager.handleImageSelection(uris: List<Uri>) {
    try {
        // Keep only URIs whose stream can actually be opened
        val accessibleUris = uris.filter { uri ->
            try {
                // Each probe stream is closed at once; a null stream or a thrown exception drops
                // only that URI.
                activity.contentResolver.openInputStream(uri)?.let {
                    it.close()
                    true
                } ?: false
            } catch (e: Exception) {
                false
            }
        }

        withContext(Dispatchers.Main) {
            applyImageSelection(ArrayList(accessibleUris))
        }
    } catch (e: Exception) {
        viewModel.showError("Failed to process images: ${e.message}")
    }
}
