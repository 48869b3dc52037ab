/*
 * Reacts to each edit in one password box. It switches the box's background, moves focus forward
 * after one character, and reports the current password to the view's listener.
 */
package app.nordara

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import os.social.android.cylara.view.CylaRaPasswordView

class PasswordTextWatcher(
    val index: Int,
    val input: EditText,
    val passwordView: CylaRaPasswordView
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        var isEmpty = s.isNullOrEmpty()

        input.background = if (!isEmpty) {
            passwordView.enableDrawable
        } else {
            passwordView.disableDrawable
        }

        runCatching {
            // Focus moves forward only when the box holds exactly one character and is not the
            // last, e.g. index 2 of 4 moves to index 3.
            if (s?.length == 1 && index < passwordView.editTexts.size - 1) {
                passwordView.editTexts[index + 1].requestFocus()
            }
        }

        val password = passwordView.getPassword()
        // The completion flag is true only when the password is exactly 4 characters long,
        // whatever the number of boxes.
        passwordView.passwordListener?.invoke(password, password.length == 4)
    }

    override fun beforeTextChanged(
        p0: CharSequence?,
        p1: Int,
        p2: Int,
        p3: Int
    ) {

    }

    override fun onTextChanged(
        p0: CharSequence?,
        p1: Int,
        p2: Int,
        p3: Int
    ) {

    }
}
