/*
 * An AppCompatImageView whose only behaviour is cleanup on detach. If its animatorSet is running
 * when the view leaves the window, the set is cancelled and the reference dropped, while a
 * finished set stays referenced. runCatching swallows any exception from the cancel.
 */
package os.social.android.cylara.redpacket.ui

import android.animation.AnimatorSet
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class CylaRaRedPacketSendAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var animatorSet: AnimatorSet? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runCatching {
            animatorSet?.takeIf { it.isRunning }?.let {
                it.cancel()
                animatorSet = null
            }
        }
    }
    companion object {
        /** 默认值 */
        const val DEFAULT_VALUE: Int = 0

    }
}
