package os.social.android.moments.utils

import android.net.Uri

internal fun ImagePickerManager.applyImageSelection(list: ArrayList<Uri>) {
    viewModel.imageState.value = ImagePickerViewModel.ImageState(list)
    viewModel.uiState.value = ImagePickerViewModel.UiState.Idle
}
