package app.layout

import android.animation.Animator
import app.bounds.FxBounds

/**
 * Animators start null; both bounds objects are created once and never reassigned.
 */
abstract class FxAnimatorHolder {

    var enterAnimator: Animator? = null

    var exitAnimator: Animator? = null

    val enterBounds: FxBounds = FxBounds()

    val exitBounds: FxBounds = FxBounds()

}
