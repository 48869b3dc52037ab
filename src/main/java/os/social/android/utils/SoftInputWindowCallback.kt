/*
 * Wraps another insets animation callback to watch keyboard (IME) animations. It logs progress and
 * start while passing insets and bounds through unchanged. On end it passes the flag held in
 * flagRef to onImeEnd, but only when enabledRef is set, and then forwards the end to the parent.
 * The Ref holders let the creator change these flags after construction.
 */
package os.social.android.utils

import android.view.Window
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref
import app.log.AppLog

/**
 * DISPATCH_MODE_CONTINUE_ON_SUBTREE lets child views still receive the animation after this
 * callback.
 */
class SoftInputWindowCallback(
    private val parentCallback: WindowInsetsAnimationCompat.Callback,
    private val flagRef: Ref.BooleanRef,
    window: Window,
    private val animationRef: Ref.ObjectRef<WindowInsetsAnimationCompat?>,
    private val enabledRef: Ref.BooleanRef,
    spaceRef: Ref.IntRef,
    isEnabledRef: Ref.FloatRef,
    private val onImeEnd: (Boolean) -> Unit
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

    override fun onProgress(
        insets: WindowInsetsCompat,
        windowInsetsAnim: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        AppLog.debug(
            "tag_chat_keyboard",
            "soft helper onProgress"
        )
        animationRef.element?.fraction
        return insets
    }

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        AppLog.debug(
            "tag_chat_keyboard",
            "soft helper onStart"
        )
        return bounds
    }

    /**
     * Only onPrepare and onEnd reach the parent; its onProgress and onStart are not called.
     */
    override fun onPrepare(animation: WindowInsetsAnimationCompat) {
        parentCallback.onPrepare(animation)
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        AppLog.debug(
            "tag_chat_keyboard",
            "soft helper onEnd"
        )
        // The flag is read when the animation ends, and onImeEnd runs before the parent's onEnd.
        val isEnable = flagRef.element
        if (enabledRef.element) {
            onImeEnd.invoke(isEnable)
        }
        parentCallback.onEnd(animation)
    }
}
