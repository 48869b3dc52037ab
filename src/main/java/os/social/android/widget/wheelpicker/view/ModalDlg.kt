/*
 * Builds a dialog anchored to the bottom of the screen. Its content is a header row of cancel,
 * title and confirm texts, a thin divider and the wheel view that a subclass supplies. The views
 * are created in the constructor. When the dialog is first shown, onCreate sets them as content,
 * sizes the window to full width and calls initWheels. Confirm runs onConfirm before dismissing.
 */
package os.social.android.widget.wheelpicker.view

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import os.social.android.R

/**
 * A dialog at the bottom of the screen: a header with cancel, title and confirm over the wheels that the picker makes.
 * Confirm calls onConfirm and closes; cancel only closes.
 */
abstract class ModalDlg(activity: AppCompatActivity?, themeResId: Int) : Dialog(activity!!, themeResId) {
    /**
     * A null activity throws here.
     */
    val activity: AppCompatActivity = activity!!
    val cancelView = headerText(R.id.dialog_modal_cancel, R.string.cancellation)
    val titleView = headerText(R.id.dialog_modal_title, 0).apply { gravity = Gravity.CENTER }
    val okView = headerText(R.id.dialog_modal_ok, R.string.determine)
    val topLineView = View(context).apply { setBackgroundColor(0x1F000000); visibility = View.GONE }
    val contentView = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; setBackgroundColor(Color.WHITE) }

    init {
        val header = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        header.addView(cancelView)
        header.addView(titleView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        header.addView(okView)
        contentView.addView(header)
        // The divider height is the density truncated to whole pixels, at least 1: density 2.75
        // gives 2, and 0.75 gives 1.
        contentView.addView(topLineView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.resources.displayMetrics.density.toInt().coerceAtLeast(1)))
        // Called during this constructor, before a subclass's own properties are initialised, so
        // overrides must not rely on them.
        contentView.addView(createWheelLayout(), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        cancelView.setOnClickListener { dismiss() }
        okView.setOnClickListener {
            onConfirm()
            dismiss()
        }
    }

    private fun headerText(id: Int, text: Int) = TextView(context).apply {
        this.id = id
        if (text != 0) setText(text)
        textSize = 15f
        // 16 dp in pixels, e.g. 48 at density 3.
        val pad = (16 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    }

    abstract fun createWheelLayout(): View

    abstract fun onConfirm()

    /** Fills the wheels; runs once, when the dialog is first shown. */
    open fun initWheels() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        // Set after setContentView, so the window is full width and as tall as its content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        initWheels()
    }
}
