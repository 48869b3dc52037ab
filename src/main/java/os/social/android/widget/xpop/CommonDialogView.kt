/*
 * Shows a centred confirmation dialog whose background image, icon, title, HTML content and
 * buttons come from fields set before display. onCreate binds the layout through its view binding
 * and applies each field. The close, cancel and confirm buttons each call their listener, if one
 * is set, and then dismiss.
 */
package os.social.android.widget.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView
import androidx.core.text.HtmlCompat
import os.android.lib.pop.core.CenterPopupView
import os.android.lib.pop.interfaces.OnCancelListener
import os.android.lib.pop.interfaces.OnConfirmListener
import os.social.android.R
import os.social.android.databinding.WidgetDialogCommonBinding

@SuppressLint("ViewConstructor")
class CommonDialogView(context: Context) : CenterPopupView(context) {
    /**
     * Applied only when non-null; otherwise the layout's own background image stays.
     */
    var bg: Drawable? = null
    var icon: Drawable? = null
    /**
     * title, content, confirmText and cancelText are lateinit and all read in onCreate(). Each must be
     * set before display, cancelText even when the cancel button is hidden.
     */
    lateinit var title: String
    lateinit var content: String
    var showClose = false
    /**
     * Called through onConfirm when the close icon is tapped, before the dialog dismisses.
     */
    var onClose: OnConfirmListener? = null

    lateinit var confirmText: String
    var confirmBackground: Drawable? = null
    lateinit var onConfirm: OnConfirmListener

    lateinit var cancelText: String
    var showCancelBt = false
    var onCancel: OnCancelListener? = null

    override fun getImplLayoutId() = R.layout.widget_dialog_common

    override fun onCreate() {
        val vb = WidgetDialogCommonBinding.bind(popupImplView)
        bg?.let {
           vb.backgroundImage.setImageDrawable(it)
        }

        vb.closeImage.also {
            it.visibility = if(showClose) VISIBLE else GONE
            it.setOnClickListener {
               onClose?.onConfirm()
               dismiss()
            }
        }

        vb.iconImage.also {
            if(icon!=null) {
                it.visibility = VISIBLE
                it.setImageDrawable(icon)
            } else {
                it.visibility = GONE
            }
        }

        vb.titleText.also {
           // Only an empty title hides the view; a title made of spaces stays visible.
           it.visibility = if(title.isNotEmpty()) VISIBLE else GONE
           it.text = title
        }

        vb.contentText.also {
            // The content is parsed as HTML, so tags such as <b> render and a literal < must be
            // escaped.
            it.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            it.textAlignment = TEXT_ALIGNMENT_CENTER
        }

        vb.cancelText.also {
           it.visibility = if(showCancelBt) VISIBLE else GONE
           var cancelText = this@CommonDialogView.cancelText
           // A blank text falls back to the cancellation string. The confirm text follows the same
           // rule with the determine string.
           if(cancelText.isBlank()) {
               cancelText = context.getString(R.string.cancellation)
           }
           it.text = cancelText
           findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener {
               onCancel?.onCancel()
               dismiss()
           }
        }

        vb.confirmText.also {
            var confirmText = this@CommonDialogView.confirmText
            if(confirmText.isBlank()) {
                confirmText = context.getString(R.string.determine)
            }
           it.text = confirmText
           if(confirmBackground!=null) {
               // Without confirmBackground, the layout's own button background is kept.
               it.background = confirmBackground
           }
           it.setOnClickListener {
               onConfirm.onConfirm()
               dismiss()
           }
        }

    }

}
