/*
 * Reacts to a visibility flag. When it is false, it reapplies window insets to the root and shows
 * the bottom bar. When it is true, it shows the input layout instead.
 */
package os.social.android.cylara.activity

import android.view.View
import os.social.android.utils.BooleanCallback
import os.social.android.utils.setupWindowInsets

/**
 * Switches between the bottom bar and the input bar
 */
internal class CylaRaBooleanCallback(private val activity: CylaRaActivity) :
    BooleanCallback() {
    override fun onResult(isVisible: Boolean) {
        // Skips touching the views of an activity that is finishing or destroyed.
        if (!activity.isFinishing && !activity.isDestroyed) {
            if (!isVisible) {
                setupWindowInsets(activity.binding.root)
            }
            activity.binding.bottomCL.visibility = if (!isVisible) View.VISIBLE else View.GONE
            activity.binding.inputLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }
}
