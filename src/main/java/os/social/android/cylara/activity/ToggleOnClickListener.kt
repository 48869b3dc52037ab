package os.social.android.cylara.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ToggleOnClickListener(private val activity: CylaRaActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The selected state of micIV picks the action: selected runs requestMicPermissions in
        // lifecycleScope, and unselected calls switchMic directly.
        if (activity.binding.micIV.isSelected) {
            activity.lifecycleScope.launch {
                activity.requestMicPermissions()
            }
        } else {
            activity.switchMic()
        }
    }
}
