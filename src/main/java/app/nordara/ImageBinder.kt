package app.nordara

import android.app.Activity

/**
 * The result of an edit screen's save, by [kind]: 27 the nickname screen's profile update (a Boolean),
 * 24 the chat remark screen's (reached only on success). A saved edit closes the screen; a failed
 * one leaves it open. Other values (a room config, window insets) leave the screen as it is.
 */
class ImageBinder(private val target: Activity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == true || (kind == 24 && value != false)) target.finish()
    }
}
