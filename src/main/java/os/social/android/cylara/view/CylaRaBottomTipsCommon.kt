/*
 * A single tip row that inflates the chat-text layout and renders a message's rich text into it.
 * Setting data to null, or to a message with no richText, stores the value but leaves the
 * previously shown text in place.
 */
package os.social.android.cylara.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import chat.UserTextDecorator
import os.social.android.databinding.CylaRaItemChatTextEnterBinding
import os.social.android.request.data.cylara.CylaRaMessage
import os.social.android.utils.RichTextHelper

class CylaRaBottomTipsCommon @JvmOverloads constructor(
    context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    private val binding = CylaRaItemChatTextEnterBinding.inflate(LayoutInflater.from(context), this, true)

    var data: CylaRaMessage? = null
        set(value) {
            field = value
            value ?: return
            value.richText?.apply {
                RichTextHelper.applyRichText(binding.contentTV, this, null, 60)
                // Decorates the text with wealthUser when it is present, and otherwise with
                // sender.
                UserTextDecorator.decorate(binding.contentTV, value.wealthUser ?: value.sender)
            }
        }
}
