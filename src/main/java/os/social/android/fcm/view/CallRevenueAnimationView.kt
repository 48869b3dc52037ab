/*
 * Shows a floating badge with a revenue change that rises and fades next to a given view. The view
 * inflates its binding layout into a horizontal row 14dp tall. The companion's
 * playRevenueAnimation compares the new value with LineCenter.connectState and stores the new
 * value there. It then adds the badge to the parent ConstraintLayout, pinned to the start view's
 * top-start corner. CallRevenueAnimationEndListener is given the badge for the end of the 1.5 s
 * animation.
 */
package os.social.android.fcm.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import os.social.android.R
import os.social.android.databinding.LayoutCallRevenueAnimationBinding
import os.social.android.rtc.LineCenter
import os.social.android.utils.ResourceUtils
import app.call.popup.CallRevenueAnimationEndListener

class CallRevenueAnimationView : LinearLayoutCompat {
    /**
     * Assigned in the constructor and read by the companion to set the badge text.
     */
    var mBinding: LayoutCallRevenueAnimationBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflate = LayoutCallRevenueAnimationBinding.inflate(LayoutInflater.from(context), this, false)
        mBinding = inflate
        val inflateRoot = inflate.root
        val childLayoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
            ResourceUtils.getDimensionPixelSize2(R.dimen.dp_14)
        ).apply {
            gravity = Gravity.CENTER
        }
        orientation = HORIZONTAL
        addView(inflateRoot, childLayoutParams)
    }

    companion object RevenueAnimator {
        fun playRevenueAnimation(leastRevenue: Int, startView: View, parent: ConstraintLayout) {
            val lastRevenue = LineCenter.connectState
            // With no change no badge is created, and connectState is left as it was.
            if (leastRevenue == lastRevenue) {
                return
            }
            // Example: a stored value of 10 and a new value of 15 give a diff of 5 and the text
            // "5+". A new value of 7 gives -3 and the text "3-". The sign always comes after the
            // number.
            val revenueDiff = leastRevenue - lastRevenue
            // Stored before the animation runs, so the next call measures against this value.
            LineCenter.connectState = leastRevenue
            val animationView = CallRevenueAnimationView(startView.context)
            animationView.mBinding.revenueText.text = buildString {
                append(Math.abs(revenueDiff).toString())
                if (revenueDiff > 0) {
                    append("+")
                } else {
                    append("-")
                }
            }
            // Rises by four fifths of the larger of 26dp and the start view's height. Say 26dp is
            // 78px and the start view is 50px tall: the badge moves up 62.4px.
            val animatorTranslationY = ObjectAnimator.ofFloat(
                animationView,
                "translationY", 0F,
                -Math.max(ResourceUtils.getDimensionPixelSize2(R.dimen.dp_26), startView.height) * 4.0F / 5
            )
            val animatorAlpha = ObjectAnimator.ofFloat(
                animationView, "alpha", 1.0F, 0.0F
            )
            val animatorSet = AnimatorSet().apply {
                duration = 1500
                playTogether(animatorTranslationY, animatorAlpha)
                addListener(CallRevenueAnimationEndListener(animationView))
            }
            animatorSet.start()
            val childLayoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    // Constraints refer to startView.id, so startView needs an id and must sit in
                    // the same parent for the badge to be placed beside it.
                    topToTop = startView.id
                    startToStart = startView.id
                    marginStart = ResourceUtils.getDimensionPixelSize2(R.dimen.dp_13)
                }
            parent.addView(animationView, childLayoutParams)
        }
    }

}
