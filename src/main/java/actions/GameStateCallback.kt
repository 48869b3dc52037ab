package actions

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import os.social.android.cylara.fragment.CylaRaGameFragment

/**
 * The game fragment's observers: mode 0 puts the game view (null clears it) into its parent,
 * any other mode shows the reload group once the game's retries have failed.
 */
class GameStateCallback(val fragment: CylaRaGameFragment, val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val binding = fragment.dataBindingOrNull ?: return
        if (mode == 0) {
            binding.gameViewParent.removeAllViews()
            (p1 as View?)?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                binding.gameViewParent.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        } else if (p1 == true) {
            binding.statePK.isVisible = true
        }
    }
}
