/*
 * Shows a centred two-button dialog with plain-text content, an optional close icon and an
 * optional cancel button. onCreate first checks that every required child of the inflated layout
 * exists, then fills the texts and wires the buttons. Close only dismisses. Cancel calls onCancel
 * if it is set, confirm calls onConfirm, and each then dismisses.
 */
package os.social.android.widget.xpop

import android.annotation.SuppressLint
import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import os.android.lib.pop.core.CenterPopupView
import os.android.lib.pop.interfaces.OnCancelListener
import os.android.lib.pop.interfaces.OnConfirmListener
import os.social.android.R
import os.social.android.widget.MaxHeightScrollView

@SuppressLint("ViewConstructor")
class DoubleCheckDialogView(context: Context) : CenterPopupView(context) {

    var showClose = false

    /**
     * All four strings are lateinit and read in onCreate(). cancelText is read even when showCancel is
     * false.
     */
    lateinit var title: String
    lateinit var content: String

    lateinit var confirmText: String
    lateinit var onConfirm: OnConfirmListener

    lateinit var cancelText: String
    var showCancel = false
    var onCancel: OnCancelListener? = null

    override fun getImplLayoutId() = R.layout.widget_dialog_double_check

    override fun onCreate() {
        val root = popupImplView

        // every child is looked up in order; the first absent one aborts
        fun missing(id: Int): Nothing {
            // getResourceName yields the full package:type/entry name, so the exception message
            // names the missing view.
            val resourceName = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // contentLL and sv_content must exist, but their references are not kept.
        ViewBindings.findChildViewById<LinearLayout>(root, R.id.contentLL) ?: missing(R.id.contentLL)
        val flCancel = ViewBindings.findChildViewById<FrameLayout>(root, R.id.fl_cancel)
            ?: missing(R.id.fl_cancel)
        val closeIV = ViewBindings.findChildViewById<ImageView>(root, R.id.iv_close)
            ?: missing(R.id.iv_close)
        ViewBindings.findChildViewById<MaxHeightScrollView>(root, R.id.sv_content) ?: missing(R.id.sv_content)
        val cancelTV = ViewBindings.findChildViewById<TextView>(root, R.id.tv_cancel)
            ?: missing(R.id.tv_cancel)
        val confirmTV = ViewBindings.findChildViewById<TextView>(root, R.id.tv_confirm)
            ?: missing(R.id.tv_confirm)
        val contentTV = ViewBindings.findChildViewById<TextView>(root, R.id.tv_content)
            ?: missing(R.id.tv_content)
        val titleTV = ViewBindings.findChildViewById<TextView>(root, R.id.tv_title)
            ?: missing(R.id.tv_title)
        // Throws ClassCastException unless the root is a ConstraintLayout.
        root as ConstraintLayout

        closeIV.visibility = if(showClose) VISIBLE else GONE
        closeIV.setOnClickListener { dismiss() }

        // Only an empty title hides the view; a title made of spaces stays visible.
        titleTV.visibility = if(title.isNotEmpty()) VISIBLE else GONE
        titleTV.text = title

        // Set as plain text, so any markup shows literally, unlike CommonDialogView, which parses
        // its content as HTML.
        contentTV.text = content

        var cancelText = this@DoubleCheckDialogView.cancelText
        if(cancelText.isBlank()) {
            cancelText = context.getString(R.string.cancellation)
        }
        cancelTV.text = cancelText
        findViewById<TextView>(R.id.tv_cancel)!!.setOnClickListener { onCancel?.onCancel(); dismiss() }

        // showCancel hides the whole fl_cancel container, not just its text.
        flCancel.visibility = if(showCancel) VISIBLE else GONE

        var confirmText = this@DoubleCheckDialogView.confirmText
        if(confirmText.isBlank()) {
            confirmText = context.getString(R.string.determine)
        }
        confirmTV.text = confirmText
        // onConfirm is lateinit, so an unset listener throws on tap rather than when the dialog
        // opens.
        confirmTV.setOnClickListener {
            onConfirm.onConfirm()
            dismiss()
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
