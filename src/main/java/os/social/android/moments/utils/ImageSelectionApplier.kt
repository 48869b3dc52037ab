/*
 * Stores the picked image URIs in the view model, then returns its UI state to Idle.
 */
package os.social.android.moments.utils

import android.net.Uri

internal fun ImagePickerManager.applyImageSelection(list: ArrayList<Uri>) {
    viewModel._imageState.value = ImagePickerViewModel.ImageState(list)
    viewModel._uiState.value = ImagePickerViewModel.UiState.Idle
}
