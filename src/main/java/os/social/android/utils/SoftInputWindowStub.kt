/*
 * Declares an insets animation callback whose overrides reference the root window insets and
 * SoftInputStub, then throw NullPointerException. Its constructor is protected, so the class can't
 * be built from outside. DISPATCH_MODE_STOP keeps the animation from reaching child views.
 */
package os.social.android.utils

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class SoftInputWindowStub protected constructor() :
    WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        // The result of this call is discarded, and the method never returns normally.
        ViewCompat.getRootWindowInsets(null as View)?.isVisible(WindowInsetsCompat.Type.ime())
        throw NullPointerException()
    }

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        ViewCompat.getRootWindowInsets(null as View)?.isVisible(WindowInsetsCompat.Type.ime())
        throw NullPointerException()
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        // The base onEnd runs before the SoftInputStub construction and the throw.
        super.onEnd(animation)
        SoftInputStub(null, null, false, null, this@SoftInputWindowStub, null, false)
        throw NullPointerException()
    }
}
