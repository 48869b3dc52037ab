/*
 * Handles the end of one receiver's gift animation by dropping its set from the activity's active
 * gifts. When the last receiver's listener fires, it clears the rest, empties and hides the gift
 * overlay, and calls playGiftAnimation for the next gift. With 3 receivers, for example, only
 * index 2 triggers this cleanup.
 */
package app.cylara.callback

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import os.social.android.cylara.activity.CylaRaActivity
import os.social.android.databinding.ActivityCylaRaBinding

class GiftAnimatorEndListener(
    val activity: CylaRaActivity,
    val animatorSet: AnimatorSet,
    val index: Int,
    val receivers: ArrayList<*>,
    val binding: ActivityCylaRaBinding
) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        activity.activeGiftIds.remove(animatorSet)
        if (index == receivers.size - 1) {
            activity.activeGiftIds.clear()
            activity.binding.giftVisualFL.removeAllViews()
            binding.giftVisualFL.visibility = View.GONE
            activity.playGiftAnimation()
        }
    }
}
