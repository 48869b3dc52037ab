/*
 * Reacts to each UI state the view model emits by launching a picker. Only Picking states do
 * anything. Images go to the launcher registered for the requested count, and videos go to the
 * single media launcher. Any launch exception becomes a view-model error.
 */
package os.social.android.moments.utils

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observes UI state changes and triggers corresponding pickers.
 */
internal class MediaEventCollector(private val manager: ImagePickerManager) : FlowCollector<ImagePickerViewModel.UiState> {
    override suspend fun emit(value: ImagePickerViewModel.UiState) {
        if (value is ImagePickerViewModel.UiState.Picking) {
            when (value.mediaType) {
                ImagePickerViewModel.MediaType.IMAGE -> try {
                    // The count is clamped to the registered keys 1 to 9, so 0 uses key 1 and 12
                    // uses key 9; if no launcher is stored, nothing launches and no error is
                    // shown.
                    val maxItems = value.maxItems
                    val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                    (manager.entries[maxItems.coerceIn(1, 9)] as ActivityResultLauncher<PickVisualMediaRequest>?)?.launch(request)
                } catch (e: Exception) {
                    manager.viewModel.showError("Failed to launch image picker: ${e.message}")
                }
                ImagePickerViewModel.MediaType.VIDEO -> try {
                    val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.VideoOnly)
                    manager.pickMediaLauncher?.launch(request)
                } catch (e: Exception) {
                    manager.viewModel.showError("Failed to launch video picker: ${e.message}")
                }
            }
        }
    }
}
