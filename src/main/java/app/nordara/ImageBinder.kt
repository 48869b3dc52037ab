package app.nordara

import android.app.Activity

/**
 * The result of an edit screen's save, by [kind]: 27 the nickname screen's profile update, 24 the
 * chat remark screen's. A saved edit closes the screen; a failed one leaves it open.
 */
class ImageBinder(private val target: Activity, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) target.finish()
    }
}
