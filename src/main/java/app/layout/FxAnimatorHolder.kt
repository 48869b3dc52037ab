/*
 * A base class holding optional enter and exit animators, each with its own boundary config that
 * starts at all zeros.
 */
package app.layout

import android.animation.Animator

abstract class FxAnimatorHolder {

    var enterAnimator: Animator? = null

    var exitAnimator: Animator? = null

    val enterBounds: FxBoundaryConfig = FxBoundaryConfig()

    val exitBounds: FxBoundaryConfig = FxBoundaryConfig()

}
