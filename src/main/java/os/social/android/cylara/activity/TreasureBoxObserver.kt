/*
 * Collects crown state only while the activity is resumed, and restarts collection each time it
 * resumes again.
 */
package os.social.android.cylara.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun CylaRaActivity.observeTreasureBox() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) { collectCrownState() }
}
