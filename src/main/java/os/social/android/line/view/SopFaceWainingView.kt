/*
 * Hosts an inflated face-warning layout inside a ConstraintLayout. It holds an optional countdown
 * timer that is cancelled and cleared when the view leaves the window.
 */
package os.social.android.line.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.call.line.FaceWarningCountdownTimer
import os.social.android.R
import os.social.android.databinding.LayoutSopFaceWainingBinding

class SopFaceWainingView : ConstraintLayout {
    var timer: FaceWarningCountdownTimer? = null
    /**
     * Passes null attrs to the two-argument constructor, so every construction inflates the
     * layout.
     */
    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated views become children of this view.
        mBinding =
            DataBindingUtil.inflate<LayoutSopFaceWainingBinding>(inflater, R.layout.layout_sop_face_waining, this, true)
    }

    val mBinding: LayoutSopFaceWainingBinding

    /**
     * Clearing timer here stops a countdown from outliving the view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        timer?.cancel()
        timer = null
    }
}
