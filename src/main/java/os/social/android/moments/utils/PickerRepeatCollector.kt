/*
 * Runs UI state collection while the activity is at least CREATED, cancelling it on destroy.
 */
package os.social.android.moments.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ImagePickerManager.collectPickerState() {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) { collectUiState() }
}
