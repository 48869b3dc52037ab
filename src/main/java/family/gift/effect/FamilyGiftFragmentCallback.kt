/*
 * Routes untyped one-argument callbacks to FamilyGiftFragment by kind. Kind 0 handles a selected
 * page index, kind 1 opens the gift number popup, and any other kind stores a page index in the
 * view model.
 */
package family.gift.effect

import android.view.View
import os.social.android.family.gift.ui.FamilyGiftFragment

class FamilyGiftFragmentCallback(
    private val fragment: FamilyGiftFragment,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                val position = p1 as Int
                fragment.resetPositionOnPageSelected(position)
            }

            1 -> {
                val view = p1 as View
                val binding = fragment.dataBindingOrNull
                // The popup's result goes through a new kind 2 instance, and a null binding passes
                // a null anchor.
                fragment.showGiftNumberPopup(binding?.titleTv) { FamilyGiftFragmentCallback(fragment, kind = 2)(it) }
            }

            else -> {
                val position = p1 as Int
                fragment.viewModelOrNull?.pageLiveData?.value = position
            }
        }
        return Unit
    }
}
