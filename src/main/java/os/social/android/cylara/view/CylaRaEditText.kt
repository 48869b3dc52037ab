/*
 * Mention-capable text input that limits text to 1000 characters and shows a toast when an edit
 * would go over. The limit comes from the inner filter installed in init, which replaces any
 * filters set through attributes.
 */
package os.social.android.cylara.view

import android.content.Context
import android.text.InputFilter
import android.text.Spanned
import android.util.AttributeSet
import os.social.android.R
import os.social.android.family.view.MentionEditText
import os.social.android.utils.ColorHelper
import os.social.android.utils.ResourceUtils
import os.social.android.utils.ToastUtils

class CylaRaEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MentionEditText(context, attrs, defStyleAttr) {

    init {
        setMentionTextColor(ColorHelper.getColor(R.color.Gray990))
        filters = arrayOf<InputFilter>(MaxLengthFilter(1000))
        isFocusable = true
        isFocusableInTouchMode = true
        isClickable = true
    }

    // Shows a toast when the input would exceed the maximum length
    inner class MaxLengthFilter(max: Int) : InputFilter.LengthFilter(max) {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int,
        ): CharSequence? {
            try {
                val length = end - start
                // Length after the edit equals the current text length, minus the replaced range,
                // plus the inserted range; for example, 998 - 2 + 5 = 1001, which is over 1000, so
                // the toast appears and the parent filter trims the insert to fit.
                val newLength = (dest?.length ?: 0) - (dend - dstart) + length
                if (newLength > max) {
                    ToastUtils.show(ResourceUtils.getString2(R.string.you_can_only_input_a_maximum_of_1000_words))
                }
                return super.filter(source, start, end, dest, dstart, dend)
            } catch (e: Throwable) {
                return source
            }
        }
    }
}
