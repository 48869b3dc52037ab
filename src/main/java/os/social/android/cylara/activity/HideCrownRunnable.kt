/*
 * Runnable that hides the treasure box crown view, and does nothing once the activity's binding is
 * gone.
 */
package os.social.android.cylara.activity

import android.view.View

class HideCrownRunnable(
    private val activity: CylaRaActivity,
) : Runnable {
    override fun run() {
        activity.bindingOrNull?.treasureBoxCrownView?.visibility =
            View.GONE
    }
}
