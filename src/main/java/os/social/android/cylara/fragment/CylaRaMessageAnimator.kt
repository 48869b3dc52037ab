/*
 * Animates newly added message rows in a RecyclerView by fading them in while sliding them up from
 * one row height below into place, over config.itemDuration milliseconds. Each running add
 * animator is kept in a map keyed by its holder, so endAnimation and endAnimations can find and
 * cancel it. When an animator ends, its listener restores the row to full opacity and zero offset,
 * reports the item finished and drops the map entry. Any failure while starting is logged, and the
 * row is put straight into its final state and reported finished.
 */
package os.social.android.cylara.fragment

import actions.MessageConfig
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.util.CommonUtils
import java.util.WeakHashMap

class CylaRaMessageAnimator(private val config: MessageConfig) : DefaultItemAnimator() {

    /**
     * Both holders are templates copied for every add animation; the translation start is set per
     * item just before each copy.
     */
    private val alphaHolder = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f)
    private val translationHolder = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0.0f, 0.0f)
    /**
     * Keys are held weakly, so an entry goes away once its holder is garbage collected, even if no
     * end callback removed it.
     */
    private val animators = WeakHashMap<RecyclerView.ViewHolder, ObjectAnimator>()

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        return try {
            // Cancels any earlier animation still running on this holder before a new one starts
            // on the same view.
            endAnimation(holder)
            holder.itemView.alpha = 0.0f
            // For example, a row 120 px tall starts 120 px below its slot and slides to 0; a row
            // with height 0 only fades.
            val height = holder.itemView.height.toFloat()
            holder.itemView.translationY = height
            translationHolder.setFloatValues(height, 0.0f)
            val animator = ObjectAnimator()
            animator.target = holder.itemView
            // Cloning gives this animator its own holders, so the next item's setFloatValues on
            // the shared template does not change an animation that is already running.
            animator.setValues(alphaHolder.clone(), translationHolder.clone())
            animator.duration = config.itemDuration.toLong()
            animator.addListener(ItemAnimatorListener(holder, this))
            // Recorded so endAnimation and endAnimations can cancel it later.
            animators[holder] = animator
            animator.start()
            true
        } catch (th: Throwable) {
            CommonUtils.logGlobalError("audio room message animator error", th)
            // Fallback: the row is shown in its final state and reported finished, so RecyclerView
            // does not wait for an animation that never started.
            try {
                holder.itemView.alpha = 1.0f
                holder.itemView.translationY = 0.0f
                dispatchAnimationFinished(holder)
            } catch (th2: Throwable) {
                CommonUtils.logGlobalError(
                    "audio room message animator dispatchAnimationFinished error",
                    th2
                )
            }
            false
        }
    }

    override fun endAnimation(holder: RecyclerView.ViewHolder) {
        try {
            val animator = animators[holder]
            if (animator != null) {
                // Detaching the view first stops the animator from writing to it; cancelling a
                // running animator also calls the listener's onAnimationEnd.
                animator.target = null
                animator.cancel()
                animators.remove(holder)
            }
        } catch (th: Throwable) {
            CommonUtils.logGlobalError("audio room chat rv endAnimation error", th)
        }
        // The parent class still settles its own pending and running animations for this holder.
        super.endAnimation(holder)
    }

    override fun endAnimations() {
        try {
            var currentAnimator: Animator?
            for ((_, value) in animators.toMap()) {
                currentAnimator = value
                currentAnimator.cancel()
            }
            animators.clear()
        } catch (th: Throwable) {
            CommonUtils.logGlobalError("audio room chat rv endAnimations error", th)
        }
        super.endAnimations()
    }

    /**
     * One listener per added row; it keeps the holder so it can reset that row's view when the
     * animation ends.
     */
    private class ItemAnimatorListener(
        private val holder: RecyclerView.ViewHolder, private val animator: CylaRaMessageAnimator
    ) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            holder.itemView.alpha = 1.0f
            holder.itemView.translationY = 0.0f
            animator.dispatchAnimationFinished(holder)
            // Removed after the finish is dispatched, so a later endAnimation on this holder finds
            // nothing to cancel.
            animator.animators.remove(holder)
        }
    }
}
