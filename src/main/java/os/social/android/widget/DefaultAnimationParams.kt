/*
 * Holds a fixed 100 ms duration and a 0-to-1 fraction range.
 */
package os.social.android.widget

import app.layout.FxAnimatorHolder

class DefaultAnimationParams : FxAnimatorHolder() {

    val durationMillis = 100L

    val fractions = floatArrayOf(0f, 1f)
}
