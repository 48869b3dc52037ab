/*
 * A popup menu for a browser view that lists text rows, each carrying an optional hit-test result.
 * Callers fill it through addItem, and the inner adapter draws each entry as a full-width TextView
 * of fixed height. Tapping a row closes the popup, copies the result's extra string to the
 * clipboard and shows a toast. browserView must be set before any row can be tapped, because the
 * click handler reads its context.
 */
package app.devtools

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.browser.HitTestResult
import app.device.ToastHelper
import os.android.web.R
import os.android.web.core.OSBrowserView

class BrowserContextMenu : PopupWindow() {

    val adapter = MenuAdapter()
    lateinit var browserView: OSBrowserView

    fun addItem(id: String?, text: String?, data: HitTestResult?) {
        // Entries with a null or empty id or text are skipped. Duplicates are not checked, so the
        // same item can be added twice.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(text)) {
            adapter.items.add(MenuItem(id!!, text!!, data))
        }
    }

    /** Copies the link or image URL under the long press, then closes the menu. */
    private fun onMenuItemClick(item: MenuItem) {
        // Dismissing first means the popup closes even when there is nothing to copy.
        dismiss()
        val url = item.data?.extra
        if (url.isNullOrBlank()) return
        val context = browserView.context
        val manager = context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        try {
            manager.setPrimaryClip(ClipData.newPlainText("", url))
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        ToastHelper.showToast(context, context.getString(R.string.copy_complete))
    }

    companion object {
        fun dpToPx(dp: Float): Int {
            // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10dp at
            // density 2.75 gives 27.5 + 0.5 = 28. The system density is used, not the view's.
            return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        }
    }

    class MenuViewHolder(itemView: View?) :
        RecyclerView.ViewHolder(itemView!!)

    inner class MenuAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = ArrayList<MenuItem>()

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
            // The cast holds because onCreateViewHolder always builds a MenuViewHolder around a
            // TextView.
            val menuItem = (viewHolder as MenuViewHolder).itemView as TextView
                val item = items.get(i)
                menuItem.text = item.text
                // The listener is reset on every bind, so a recycled row copies the item it
                // currently shows.
                menuItem.setOnClickListener { onMenuItemClick(item) }

        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
            val textView = TextView(viewGroup.context)
            // -1 is MATCH_PARENT. Height is dpToPx(10) × 4.5 truncated, so at density 2 it is 20 ×
            // 4.5 = 90px.
            textView.layoutParams = RecyclerView.LayoutParams(
                -1,
                (dpToPx(10f) * 4.5).toInt()
            )
            textView.setTextColor(-0xcccccd)
            textView.textSize = 15f
            textView.gravity = Gravity.CENTER_VERTICAL
            return MenuViewHolder(textView)
        }
    }

    class MenuItem(
        val id: String = "",
        val text: String = "",
        val data: HitTestResult? = null
    ) {
        /**
         * Equality covers id, text and data, and relies on HitTestResult's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MenuItem) return false

            return id == other.id && text == other.text && data == other.data
        }

        /**
         * Combines the same three fields as equals, so equal items hash alike.
         */
        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + (data?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MenuItem{" +
                    "id='" + id + '\'' +
                    ", text=" + text +
                    ", data=" + data +
                    '}'
        }
    }
}
