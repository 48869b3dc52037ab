/*
 * Routes the publish screen's photo and video picker results into ImagePickerViewModel state and
 * background work. Single-photo and multi-photo results both go through the companion's
 * handleImageSelection. An empty result resets the image, video and UI state on the calling
 * thread. A non-empty result has its nulls removed and goes to the manager's own
 * handleImageSelection on an IO coroutine in the activity's lifecycle scope. Construction also
 * registers a lifecycle observer and starts collecting picker state in that scope.
 */
package os.social.android.moments.utils

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import os.social.android.moments.publish.MomentsPublishActivity
import java.util.LinkedHashMap
import java.util.WeakHashMap

class ImagePickerManager(
    val activity: MomentsPublishActivity,
    val viewModel: ImagePickerViewModel
) {

    var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>? =
        null
    /**
     * Launchers keyed by arbitrary objects; LinkedHashMap keeps them in insertion order.
     */
    val entries = LinkedHashMap<Any, ActivityResultLauncher<PickVisualMediaRequest>>()

    // The pickers' results: one or several photos, or a video.
    val imageResultCallback = ActivityResultCallback<Uri?> { uri -> handleImageSelection(this, listOfNotNull(uri)) }
    /**
     * The list is passed straight through, so an empty selection takes the reset branch in the
     * companion.
     */
    val multipleImageResultCallback = ActivityResultCallback<List<Uri>> { uris -> handleImageSelection(this, uris) }
    /**
     * A null Uri is dropped, so no state changes and no coroutine is launched.
     */
    val videoResultCallback = ActivityResultCallback<Uri?> { uri ->
        uri?.let { activity.lifecycleScope.launch(Dispatchers.IO) { handleVideoSelection(it) } }
    }

    init {
        activity.lifecycle.addObserver(PickerLifecycleObserver(this))

        // lifecycleScope runs on the main dispatcher by default, and this collection is cancelled
        // when the activity is destroyed.
        activity.lifecycleScope.launch {
          collectPickerState()
        }
    }

    companion object {
        internal val instances = WeakHashMap<FragmentActivity, ImagePickerManager>()

        private fun handleImageSelection(manager: ImagePickerManager, uris: List<Uri?>) {

            // Update state
            if (uris.isEmpty()) {
                // Each new ImageState gets a fresh timestamp, so the StateFlow emits even when the
                // previous value also held an empty list.
                manager.viewModel._imageState.value = ImagePickerViewModel.ImageState(emptyList())
                manager.viewModel._videoState.value = ImagePickerViewModel.VideoState(null)
                manager.viewModel._uiState.value = ImagePickerViewModel.UiState.Idle
            } else { // Launch background task
                manager.activity.lifecycleScope.launch(Dispatchers.IO) {
                    // filterNotNull is needed because the callbacks hand over nullable Uris.
                    manager.handleImageSelection(uris.filterNotNull())
                }
            }
        }
    }
}
