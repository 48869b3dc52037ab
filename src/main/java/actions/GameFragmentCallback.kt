/*
 * Acts as a two-way action selected by mode. Mode 0 treats the argument as a clicked View, reloads
 * the fragment's current game and hides the PK state view. Any other mode opens the recharge popup
 * and shows an insufficient-balance toast.
 */
package actions

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import os.social.android.R
import os.social.android.cylara.fragment.CylaRaGameFragment
import os.social.android.finance.enum_.ChargeSceneEnum
import os.social.android.finance.view.RechargePopupView
import os.social.android.utils.ToastUtils

class GameFragmentCallback(
    val fragment: CylaRaGameFragment,
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (mode == 0)
        {
            p1 as View
            fragment.loadGame(fragment.gameId)
            // If the binding is already gone, the hide is skipped, but the game still reloads
            // first.
            fragment.dataBindingOrNull?.apply {
                this.statePK.isVisible = false
            }
            return Unit
        }
        else{
            p1 as Boolean

            // Nothing is shown while the fragment has no activity. The Boolean is cast but never
            // read, so true and false behave the same.
            fragment.activity?.apply {
                RechargePopupView.checkShow(
                    this,
                    fragment.lifecycleScope,
                    ChargeSceneEnum.SCENE_AUDIO_ROOM_PENDANT,
                    ""
                )
                ToastUtils.show(getString(R.string.insufficient_balance))
            }
            return Unit
        }
    }
}
