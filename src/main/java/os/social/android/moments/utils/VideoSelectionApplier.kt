/*
 * Stores the picked video URI in the view model and resets UI state to Idle.
 */
package os.social.android.moments.utils

import android.net.Uri

internal fun ImagePickerManager.applyVideoSelection(uri: Uri) {
    viewModel._videoState.value = ImagePickerViewModel.VideoState(uri)
    viewModel._uiState.value = ImagePickerViewModel.UiState.Idle
}
