/*
 * Pulses a view once, scaling both axes from 1 to 1.05 and back to 1 over one second with a
 * fast-out-slow-in curve.
 */
package os.social.android.account.utils

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

internal fun loginScaleAnimation(view: View) {
    val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.05f, 1f)
    val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.05f, 1f)

    // start() returns at once, so callers do not wait for the pulse to finish.
    ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY).apply {
        duration = 1_000
        interpolator = FastOutSlowInInterpolator()
    }.start()
}
