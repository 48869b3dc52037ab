package os.social.android.moments.utils

import android.net.Uri

internal fun ImagePickerManager.applyVideoSelection(uri: Uri) {
    viewModel.videoState.value = ImagePickerViewModel.VideoState(uri)
    viewModel.uiState.value = ImagePickerViewModel.UiState.Idle
}
