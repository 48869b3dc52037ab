/*
 * Holds picker state as three StateFlows: chosen images, chosen video, and the launch UI state.
 * The mutable flows are public, and ImagePickerManager writes them directly. Read-only views are
 * exposed for collectors. startPicking and showError change only the UI state.
 */
package os.social.android.moments.utils

import android.net.Uri
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class ImagePickerViewModel : ViewModel() {

    sealed class UiState {
        data object Idle : UiState()
        /**
         * The timestamp makes two requests with the same maxItems and mediaType unequal, so
         * StateFlow still emits the second one.
         */
        data class Picking(
            val maxItems: Int,
            val mediaType: MediaType,
            val timestamp: Long
        ) : UiState()

        data class Error(val message: String) : UiState()
    }

    enum class MediaType { IMAGE, VIDEO }

    // Image selection state
    val _imageState = MutableStateFlow(ImageState(uris = emptyList()))
    val imageStateFlow: StateFlow<ImageState> = _imageState.asStateFlow()

    // Video selection state
    val _videoState = MutableStateFlow<VideoState?>(null)
    val videoStateFlow: StateFlow<VideoState?> = _videoState.asStateFlow()

    // UI state for picker launch
    val _uiState = MutableStateFlow<UiState>(UiState.Idle)
    val uiStateFlow: StateFlow<UiState> = _uiState.asStateFlow()

    fun startPicking(maxItems: Int, mediaType: MediaType) {
        _uiState.value = UiState.Picking(
            maxItems = maxItems,
            mediaType = mediaType,
            timestamp = System.currentTimeMillis()
        )
    }

    fun showError(message: String) {
        _uiState.value = UiState.Error(message)
    }

    /**
     * The default timestamp makes equal Uri lists produce distinct values, so collectors see every
     * selection.
     */
    data class ImageState(
        val uris: List<Uri>,
        val timestamp: Long = System.currentTimeMillis()
    )

    data class VideoState(
        val uri: Uri?,
        val timestamp: Long = System.currentTimeMillis()
    )
}
