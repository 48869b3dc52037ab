/*
 * Moves focus back through the password boxes when delete is pressed on an empty box, clearing the
 * previous box so one digit is erased per press.
 */
package app.nordara

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import os.social.android.cylara.view.CylaRaPasswordView

class PasswordKeyListener(
    val index: Int,
    val input: EditText,
    val passwordView: CylaRaPasswordView,
) : View.OnKeyListener {
    override fun onKey(
        v: View,
        keyCode: Int,
        event: KeyEvent,
    ): Boolean {
        // Only the key-down half of delete is handled, so one press steps back once.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
            val editable = input.text
            if (editable.isEmpty()) {
                // The first box has no earlier box, so delete there is left to the system.
                if (index > 0) {
                    // runCatching swallows an index outside editTexts.
                    runCatching {
                        (passwordView.editTexts[index - 1]).apply {
                            requestFocus()
                            setText("")
                            background = passwordView.disableDrawable
                        }
                    }
                    // Returning true consumes the key; any other case returns false so the
                    // EditText deletes normally.
                    return true
                }
            }
        }
        return false
    }
}
