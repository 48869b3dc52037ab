/*
 * Ties picker registration to the activity lifecycle. On create it registers one image launcher
 * for each allowed count, plus a video launcher, on the manager. On a final destroy it unregisters
 * them and drops the manager from the per-activity registry.
 */
package os.social.android.moments.utils

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.log.AppLog

internal class PickerLifecycleObserver(private val manager: ImagePickerManager) : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        AppLog.debug("ImagePickerManager", "onCreate: registering pickers")
        try {
            for (maxItems in 1..9) {
                // Key 1 uses the single-item contract and callback; keys 2 to 9 allow up to that
                // many items, so key 5 caps the picker at five.
                manager.entries[maxItems] = if (maxItems == 1) {
                    manager.activity.registerForActivityResult(
                        ActivityResultContracts.PickVisualMedia(),
                        manager.imageResultCallback,
                    )
                } else {
                    manager.activity.registerForActivityResult(
                        ActivityResultContracts.PickMultipleVisualMedia(maxItems),
                        manager.multipleImageResultCallback,
                    )
                }
            }
            manager.pickMediaLauncher =
                manager.activity.registerForActivityResult(
                    ActivityResultContracts.PickVisualMedia(),
                    manager.videoResultCallback,
                )
        } catch (e: Exception) {
            manager.viewModel.showError("Failed to register pickers: ${e.message}")
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // During a configuration change nothing is unregistered or removed; otherwise launchers
        // are unregistered before the map is cleared, because clearing drops the references.
        if (!manager.activity.isChangingConfigurations) {
            manager.entries.values.forEach { it.unregister() }
            manager.pickMediaLauncher?.unregister()
            manager.entries.clear()
            ImagePickerManager.instances.remove(manager.activity)
        }
    }
}
