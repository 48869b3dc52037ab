/*
 * Builds, but does not start, the treasure box animations from AnimConfig: a pop of the icon, a
 * pop-in of the entry container and a shrink-and-hide of the icon. Callers start the returned
 * AnimatorSet and can keep it in currentSet, which currentAnimator only mirrors. buildShowAnimator
 * also changes the container at once, leaving it visible but at scale and alpha 0 until the set
 * runs.
 */
package app.treasurebox

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.AnticipateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import os.social.android.task.treasure_box.EntryViewPair

/**
 * 보물상자 애니메이션 빌더
 *
 * - [buildPopAnimator]: 상자 아이콘 팝업 (확대 → 되돌림)
 * - [buildShowAnimator]: 엔트리 컨테이너 팝업
 * - [buildHideAnimator]: 상자 아이콘 축소 후 숨김
 */
class TreasureBoxAnimator(
    val container: ConstraintLayout,
    val icon: AppCompatImageView,
    val config: AnimConfig
) {
    /**
     * No builder here sets it; callers store the running set in it.
     */
    var currentSet: AnimatorSet? = null
    var currentAnimator: AnimatorSet?
        get() = currentSet
        set(value) { currentSet = value }

    /** 상자 아이콘 축소 후 숨김 */
    fun buildHideAnimator(pair: EntryViewPair): AnimatorSet {
        val scaleDownX = ObjectAnimator.ofFloat(icon, "scaleX", config.boxScaleTo, 0f)
        val scaleDownY = ObjectAnimator.ofFloat(icon, "scaleY", config.boxScaleTo, 0f)

        // Duration and interpolator on an AnimatorSet override those of its children, so both axes
        // shrink together over boxEndScaleDuration (400 ms by default). AnticipateInterpolator
        // first pushes the scale a little above boxScaleTo before it falls to 0.
        return AnimatorSet().apply {
            playTogether(scaleDownX, scaleDownY)
            duration = config.boxEndScaleDuration
            interpolator = AnticipateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    icon.visibility = View.GONE
                }
            })
        }
    }

    /**
     * 컨테이너를 0 에서 entryScaleTo 까지 확대하며 표시
     */
    fun buildShowAnimator(): AnimatorSet {
        container.apply {
            scaleX = 0f
            scaleY = 0f
            alpha = 0f
            visibility = View.VISIBLE
            // The pivot uses the size at build time; an unmeasured container has width and height
            // 0, so it grows from its top-left corner.
            pivotX = width / 2f
            pivotY = height / 2f
        }
        val finalScale = config.entryScaleTo
        val animX = ObjectAnimator.ofFloat(container, "scaleX", 0f, finalScale)
        val animY = ObjectAnimator.ofFloat(container, "scaleY", 0f, finalScale)
        val animAlpha = ObjectAnimator.ofFloat(container, "alpha", 0f, 1f)
        return AnimatorSet().apply {
            playTogether(animX, animY, animAlpha)
            duration = config.entryPopDuration
            // OvershootInterpolator carries the scale past entryScaleTo before settling on it.
            interpolator = OvershootInterpolator()
        }
    }

    /** 상자 아이콘 팝업 (확대 후 되돌림 순차 재생) */
    fun buildPopAnimator(): AnimatorSet {
        val popInSet = AnimatorSet()
        val popScaleX = PropertyValuesHolder.ofFloat("scaleX", 0f, config.boxFirstPopScale)
        val popScaleY = PropertyValuesHolder.ofFloat("scaleY", 0f, config.boxFirstPopScale)
        val popAlpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        val animatorIn = ObjectAnimator.ofPropertyValuesHolder(icon, popScaleX, popScaleY, popAlpha).apply {
            duration = config.boxPopupDuration
            interpolator = FastOutSlowInInterpolator()
        }
        popInSet.play(animatorIn)

        val popOutSet = AnimatorSet()
        val popRollbackScaleX = PropertyValuesHolder.ofFloat("scaleX", config.boxFirstPopScale, config.boxSecondsPopScale)
        val popRollbackScaleY = PropertyValuesHolder.ofFloat("scaleY", config.boxFirstPopScale, config.boxSecondsPopScale)
        val animatorOut = ObjectAnimator.ofPropertyValuesHolder(icon, popRollbackScaleX, popRollbackScaleY).apply {
            duration = config.boxPopupDurationRollback
            interpolator = DecelerateInterpolator()
        }
        popOutSet.play(animatorOut)

        // With the defaults the icon grows from 0 to 2.0 and fades in over 200 ms, then settles
        // from 2.0 to 1.5 over 120 ms, 320 ms in all; the second step leaves alpha alone, so it
        // stays at 1.
        return AnimatorSet().apply {
            playSequentially(popInSet, popOutSet)
        }
    }
}
