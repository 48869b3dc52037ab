/*
 * Text span that, when tapped, hands its item and view holder to the adapter's
 * contentLongClickListener, and paints its text in the Purple600 colour.
 */
package app.chat3

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.os.third_lib.adapter.viewholder.BaseViewHolder
import os.social.android.R
import os.social.android.chat.adapter.ChatAdapter
import os.social.android.utils.ColorHelper

class ClickableItemSpan(private val adapter : ChatAdapter, private val item : ItemWrapper<*>,
                        private val holder : BaseViewHolder) : ClickableSpan() {

    override fun onClick(widget: View) {
        adapter.contentLongClickListener?.invoke(item,holder)
    }

    override fun updateDrawState(ds: TextPaint) {
        // The colour is set here because super.updateDrawState is not called.
        ds.color = ColorHelper.getColor(
            R.color.Purple600
        )
        // Turns off the underline that ClickableSpan draws by default.
        ds.isUnderlineText = false
    }
}
