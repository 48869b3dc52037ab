/*
 * Message input for family chat that applies a mention text color and caps the text at MAX_LENGTH
 * characters. The cap is a length filter that lets the standard LengthFilter truncate the input.
 * It also shows a toast whenever an edit would go past the limit.
 */
package os.social.android.family.view

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import os.social.android.R
import os.social.android.utils.ColorHelper
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

class FamilyChatEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MentionEditText(context, attrs, defStyleAttr) {

    companion object {
        const val MAX_LENGTH = 1000
    }

    init {
        setMentionTextColor(ColorHelper.getColor(R.color.Gray990))
        filters = arrayOf<InputFilter>(MaxLengthFilter(MAX_LENGTH))
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
    }

    inner class MaxLengthFilter(max: Int) : InputFilter.LengthFilter(max) {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            return runCatching {
                val destLen = dest?.length ?: 0
                // Length the text would have after replacing dest[dstart, dend) with source[start, end)
                val newLength = end - start + (destLen - (dend - dstart))
                // For example, with 995 characters present and a 10-character paste at the cursor,
                // newLength is 10 + 995 = 1005. The toast shows, and the parent filter keeps only
                // the first 5 pasted characters.
                if (newLength > max) {
                    ToastUtils.show(ResourceUtils.getString2(R.string.you_can_only_input_a_maximum_of_1000_words))
                }
                super.filter(source, start, end, dest, dstart, dend)
            }.getOrElse {
                // If anything throws, the source is returned unchanged and the edit goes through
                // without the cap.
                return@getOrElse source
            }
        }
    }
}
