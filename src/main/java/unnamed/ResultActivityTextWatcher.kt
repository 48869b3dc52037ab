/*
 * Watches a text field, and only mode 0 acts, after each change. With a HalfMailLoginFragment in
 * VERIFY_CODE mode, it sets the btnAcquireAction background through EmailBackgroundAction: the
 * normal gradient when the field has text, the faded one when it is empty. In mode 0 the fragment
 * must be a HalfMailLoginFragment or the cast throws.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher

/**
 * Mode 0 expects HalfMailLoginFragment; the other modes (the OCR result screens) are
 * ResultActivityTextWatcherCopy's.
 */
class ResultActivityTextWatcher(val fragment: Any, val mode: Int) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
                val fragmentHalf = fragment as HalfMailLoginFragment
                // Other fragment modes leave the background alone.
                if (fragmentHalf.mode == HalfMailLoginFragment.Mode.VERIFY_CODE) {
                    // A null or empty field counts as no code; e.g. "1" gives gradientNormal and
                    // "" gives gradientFaded.
                    val length: Boolean = s != null && s.isNotEmpty()
                    if (length) {
                        fragmentHalf.withSafeBinding(EmailBackgroundAction(length, fragmentHalf))
                    } else {
                        fragmentHalf.withSafeBinding(EmailBackgroundAction(false, fragmentHalf))
                    }

                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
            0 -> {

            }
            1 -> {

            }
            2 -> {

            }
            3 -> {

            }
            4 -> {

            }
            5 -> {

            }
            6 -> {

            }
            else -> {
            }
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {

            }
            1 -> {

            }
            2 -> {

            }
            3 -> {

            }
            4 -> {

            }
            5 -> {

            }
            6 -> {

            }
            else -> {

            }
        }
    }
}
