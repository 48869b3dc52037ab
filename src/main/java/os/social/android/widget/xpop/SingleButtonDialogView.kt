/*
 * Builds a centered one-button dialog. onCreate binds the common dialog layout, fills it from the
 * properties the caller set, and hides the close and cancel controls. A tap on the confirm button
 * hands onConfirm to dismissWith.
 */
package os.social.android.widget.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import os.android.lib.pop.core.CenterPopupView
import os.android.lib.pop.interfaces.OnConfirmListener
import os.social.android.R
import os.social.android.databinding.WidgetDialogCommonBinding

@SuppressLint("ViewConstructor")
class SingleButtonDialogView(context: Context) : CenterPopupView(context) {

    /**
     * title, content, confirmText and onConfirm must all be assigned before q runs,
     * because reading an unset lateinit property throws.
     */
    lateinit var title: String
    lateinit var content: String
    lateinit var confirmText: String
    lateinit var onConfirm: OnConfirmListener

    /**
     * These are optional. A null icon hides the icon view, while a null bg or confirmBackground
     * leaves the layout's own image or background in place.
     */
    var icon: Drawable? = null
    var bg: Drawable? = null
    var confirmBackground: Drawable? = null

    override fun getImplLayoutId(): Int {
        return R.layout.widget_dialog_common
    }

    override fun onCreate() {
        val binding = WidgetDialogCommonBinding.bind(popupImplView)

        if (bg != null) {
            binding.backgroundImage.setImageDrawable(bg)
        }

        binding.closeImage.visibility = View.GONE

        binding.iconImage.let {
            if (icon != null) {
                it.setImageDrawable(icon)
                it.visibility = View.VISIBLE
            } else {
                it.visibility = View.GONE
            }
        }

        binding.titleText.let {
            // An empty title hides the title view, but a blank title such as " " is non-empty and
            // stays visible.
            it.isVisible = title.isNotEmpty()
            it.text = title
        }

        // Content is parsed as HTML in legacy mode, so tags in the string are rendered rather than
        // shown as text.
        binding.contentText.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.cancelText.visibility = View.GONE

        binding.confirmText.let {
            // A blank confirmText, for example "" or "  ", falls back to the R.string.determine
            // label.
            val text = if (confirmText.isBlank()) context.getString(R.string.determine) else confirmText
            it.text = text
            if (confirmBackground != null) {
                it.background = confirmBackground
            }
            it.setOnClickListener {
                // onConfirm is not called directly; it is passed as the callback of dismissWith.
                dismissWith { onConfirm.onConfirm() }
            }
        }
    }
}
