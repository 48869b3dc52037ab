/*
 * Shows a centred message dialog with an optional icon and background and no buttons at all.
 * Callers set title and content, and optionally icon and bg, before the popup is created. onCreate
 * copies them into the common dialog layout and hides the close, confirm and cancel views.
 */
package os.social.android.widget.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.text.HtmlCompat
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.databinding.WidgetDialogCommonBinding

/**
 * The type None button dialog view.
 */
@SuppressLint("ViewConstructor")
class NoneButtonDialogView(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.widget_dialog_common

    /**
     * title and content must be set before onCreate() runs. Reading either while unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var title: String
    lateinit var content: String

    var icon: Drawable? = null
    var bg: Drawable? = null

    override fun onCreate() = WidgetDialogCommonBinding.bind(popupImplView).apply {

        // A null bg leaves the layout's own background image in place.
        bg?.let {
            backgroundImage.setImageDrawable(it)
        }

        closeImage.visibility = View.GONE

        iconImage.apply {
            val drawable = icon
            visibility = if (drawable != null) {
                setImageDrawable(drawable)
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        titleText.apply {
            // An empty title hides the title view.
            visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
            text = title
        }

        contentText.apply {
            // content is parsed as HTML in legacy mode, so tags such as <b> render as styling.
            text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        confirmText.visibility = View.GONE
        cancelText.visibility = View.GONE
    }.run { }
}
