package unnamed

import android.text.Editable
import android.text.TextWatcher
import ui.util2.setVisibleIf
import os.social.android.family.view.FamilyChatView

/**
 * The type target must have depends on mode. Mode 0 needs HalfMailLoginFragment; modes 1–4 (the
 * OCR result screens) are MultiTextWatcherCopy's. Any other mode needs FamilyChatView, and only
 * onTextChanged uses it. A mismatch throws ClassCastException.
 */
class MultiTextWatcher(val target: Any, val mode: Int) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        when (mode) {
            0 -> {
                val fragment = target as HalfMailLoginFragment
                if (fragment.mode == HalfMailLoginFragment.Mode.INPUT_EMAIL) {
                    val useGmail = s.toString().endsWith("@gmail.com", ignoreCase = true)
                    fragment.withSafeBinding(EmailBackgroundAction(useGmail, fragment))
                }
            }
            else -> {}
        }

        // This is a separate when, so mode 0 also reaches its empty else.
        when (mode) {

            else -> {
            }
        }
    }
    /**
     * This method is called to notify you that, within `s`,
     * the `count` characters beginning at `start`
     * have just replaced old text that had length `before`.
     * It is an error to attempt to make changes to `s` from
     * this callback.
     * @param s
     * @param start
     * @param before
     * @param count
     */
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
            else -> {
                // Whitespace-only or null text counts as empty: "  " gives hasContent false.
                // sendIV always gets the opposite flag from the other two icons.
                val text = s?.trim()
                val hasContent = text != null && text.isNotEmpty()
                val fragment = target as FamilyChatView

                fragment.mDatabind.sendIV.setVisibleIf(hasContent)
                fragment.mDatabind.giftKnapsackIV.setVisibleIf(!hasContent)
                fragment.mDatabind.imageIV.setVisibleIf(!hasContent)
            }
        }
    }

    /**
     * This method is called to notify you that, within `s`,
     * the `count` characters beginning at `start`
     * are about to be replaced by new text with length `after`.
     * It is an error to attempt to make changes to `s` from
     * this callback.
     * @param s
     * @param start
     * @param count
     * @param after
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (mode) {
            5 -> {
            }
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
            else -> {
            }
        }
    }
}
