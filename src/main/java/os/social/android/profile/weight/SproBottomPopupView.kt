package os.social.android.profile.weight

import android.content.Context
import os.android.lib.pop.core.BottomPopupView

/**
 * A bottom popup whose confirm action runs the given block, then closes it.
 */
open class SproBottomPopupView(context: Context) : BottomPopupView(context) {
    var onConfirm: (() -> Unit)? = null

    fun handleClick() {
        onConfirm?.invoke()
        dismiss()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
