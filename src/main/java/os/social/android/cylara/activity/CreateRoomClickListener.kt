/*
 * Turns a click callback into a coroutine on the activity's lifecycleScope that runs
 * createRoomWithPermission and ignores the click argument.
 */
package os.social.android.cylara.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class CreateRoomClickListener(private val activity: CylaRaCreateActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        activity.lifecycleScope.launch {
            activity.createRoomWithPermission()
        }
    }
}
