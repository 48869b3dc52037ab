/*
 * Shows a centred prompt with a title, plain or rich content, an optional close icon, a confirm
 * button and an optional cancel button. Callers fill in the public fields before the popup is
 * created. onCreate resolves each required view by id, copies the fields into the views and wires
 * the buttons. Confirm calls onConfirm and then dismisses, while cancel and close call onCancel,
 * if it is set, and then dismiss.
 */
package os.social.android.widget.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBindings
import os.android.lib.pop.core.CenterPopupView
import os.android.lib.pop.interfaces.OnCancelListener
import os.android.lib.pop.interfaces.OnConfirmListener
import os.social.android.R
import os.social.android.request.data.RichText
import os.social.android.utils.RichTextHelper
import os.social.android.utils.ColorHelper
import os.social.android.widget.MaxHeightScrollView

/**
 * The type Prompt dialog view.
 */
@SuppressLint("ViewConstructor")
class PromptDialogView(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.widget_dialog_prompt

    /**
     * These lateinit values must be set before onCreate() runs. content is read only when contentRich is
     * empty, so it may stay unset if rich text is supplied.
     */
    lateinit var title: String
    lateinit var content: String
    lateinit var contentRich: RichText
    lateinit var confirmText: String
    /**
     * When this is null, the layout's own confirm text colour stays.
     */
    var confirmTextColor: Int? = null
    lateinit var cancelText: String


    var bg: Drawable? = null
    var showCancel: Boolean = false
    /**
     * Both flags default to false, so cancel and close stay hidden unless a caller sets them.
     */
    var showClose: Boolean = false

    /**
     * This is read only when confirm is tapped, so it must be set by then.
     */
    lateinit var onConfirm: OnConfirmListener
    var onCancel: OnCancelListener? = null

    override fun onCreate() {
        val implView = popupImplView
        // id tracks the view being checked. A missing view exits run, and the throw below reports
        // its resource name.
        var id = R.id.contentLL
        run {
            // contentLL and sv_content are only required to exist and are not touched afterwards.
            if (ViewBindings.findChildViewById<LinearLayout>(implView, id) == null) return@run
            id = R.id.fl_cancel
            val flCancel = ViewBindings.findChildViewById<FrameLayout>(implView, id) ?: return@run
            id = R.id.iv_background
            val ivBackground = ViewBindings.findChildViewById<ImageView>(implView, id) ?: return@run
            id = R.id.iv_close
            val ivClose = ViewBindings.findChildViewById<ImageView>(implView, id) ?: return@run
            id = R.id.sv_content
            if (ViewBindings.findChildViewById<MaxHeightScrollView>(implView, id) == null) return@run
            id = R.id.tv_cancel
            val tvCancel = ViewBindings.findChildViewById<TextView>(implView, id) ?: return@run
            id = R.id.tv_confirm
            val tvConfirm = ViewBindings.findChildViewById<TextView>(implView, id) ?: return@run
            id = R.id.tv_content
            val tvContent = ViewBindings.findChildViewById<TextView>(implView, id) ?: return@run
            id = R.id.tv_title
            val tvTitle = ViewBindings.findChildViewById<TextView>(implView, id) ?: return@run

            bg?.let {
                ivBackground.setImageDrawable(it)
            }
            ivClose.apply {
                visibility = if (showClose) View.VISIBLE else View.GONE
                setOnClickListener {
                    onCancel?.onCancel()
                    dismiss()
                }
            }
            tvTitle.apply {
                visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
                text = title
            }
            // contentRich is read every time, so it must be set even when plain content is used.
            if (contentRich.isNotEmpty()) {
                RichTextHelper.applyRichText(tvContent, contentRich, null, 60)
            } else {
                tvContent.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            // A blank string, such as "" or "  ", falls back to the built-in cancel label.
            tvCancel.text = cancelText.ifBlank { context.getString(R.string.cancellation) }
            // Cancel and close do the same thing: onCancel (if set) runs, then dismiss().
            findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener {
                onCancel?.onCancel()
                dismiss()
            }
            // showCancel drives only flCancel's visibility; the cancel listener is set either way.
            flCancel.visibility = if (showCancel) View.VISIBLE else View.GONE
            tvConfirm.apply {
                // A blank confirmText falls back to the built-in confirm label.
                text = confirmText.ifBlank { context.getString(R.string.determine) }
                // The stored Int is passed through ColorHelper.getColor before it is applied.
                confirmTextColor?.also { setTextColor(ColorHelper.getColor(it)) }
                setOnClickListener {
                    // onConfirm runs before dismiss().
                    onConfirm.onConfirm()
                    dismiss()
                }
            }
            return
        }
        // Reached only when a required view is absent.
        val resourceName = implView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
