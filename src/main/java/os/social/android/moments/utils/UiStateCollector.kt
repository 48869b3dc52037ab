/*
 * Feeds every UI state emission into a MediaEventCollector bound to this manager.
 */
package os.social.android.moments.utils

internal suspend fun ImagePickerManager.collectUiState() {
    viewModel.uiStateFlow.collect(MediaEventCollector(this))
}
