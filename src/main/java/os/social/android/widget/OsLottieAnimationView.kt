/*
 * A Lottie view whose load failures are logged as warnings with the cause, instead of reaching
 * Lottie's default failure handling.
 */
package os.social.android.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log

import com.airbnb.lottie.LottieAnimationView

open class OsLottieAnimationView : LottieAnimationView {
    companion object {
        const val defaultValue = 0
    }

    /**
     * Delegates so every instance gets the logging listener.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Replace the default failure listener
        setFailureListener { Log.w("OsLottieAnimationView", "lottie load failed", it) }
    }


}
