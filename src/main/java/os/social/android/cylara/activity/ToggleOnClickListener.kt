package os.social.android.cylara.activity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import os.social.android.databinding.ActivityCylaRaBinding

class ToggleOnClickListener(private val activity: CylaRaActivity) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The selected state of voiceIV picks the action: selected runs stopMicFlow in
        // lifecycleScope, and unselected calls toggleMic directly.
        if ((activity.binding as ActivityCylaRaBinding).voiceIV.isSelected) {
            activity.lifecycleScope.launch {
                activity.stopMicFlow()
            }
        } else {
            activity.toggleMic()
        }
    }
}
