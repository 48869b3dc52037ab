/*
 * Centered popup listing saved login accounts from records, which must be assigned before the
 * popup is created because onCreate reads it. onCreate fills a LoginAccountRecordAdapter, sets up
 * a vertical list with row spacing, and wires the close button, the OK button and row taps. A row
 * tap stores its position in defaultIndex and checks that row. OK passes defaultIndex to
 * AccountRecordClickListener as the chosen item.
 */
package os.social.android.account.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import os.android.lib.pop.core.CenterPopupView
import os.social.android.R
import os.social.android.request.data.user.AccountRecordList
import os.social.android.utils.dpToPx

class LoginAccountRecordPopupView(context: Context) : CenterPopupView(context) {

    /**
     * lateinit: reading it before assignment throws, so the caller must set it before the popup is
     * shown.
     */
    lateinit var records: AccountRecordList

    /** The tapped record's position in records.list; -1 until a row is tapped. */
    var defaultIndex = -1

    override fun getImplLayoutId() = R.layout.dialog_login_account_record

    override fun onCreate() {
        val decoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // The first row gets 4 dp only below and the last row 4 dp only above.
                // Neighbouring rows are therefore 8 dp apart, with no extra space at the list's
                // ends. With a single row, index 0 matches the first branch before the last-row
                // check is reached.
                when (val index = parent.getChildAdapterPosition(view)) {
                    0 -> {
                        outRect.top = dpToPx(0f)
                        outRect.bottom = dpToPx(4f)
                    }
                    (parent.adapter?.itemCount ?: 0) - 1 -> {
                        outRect.top = dpToPx(4f)
                        outRect.bottom = dpToPx(0f)
                    }
                    else -> {
                        outRect.top = dpToPx(4f)
                        outRect.bottom = dpToPx(4f)
                    }
                }
            }
        }

        val adapter = LoginAccountRecordAdapter().apply {
            setList(records.list)
        }

        // The layout must contain recordRV; the !! throws if it does not.
        findViewById<RecyclerView>(R.id.recordRV)!!.apply {
            setHasFixedSize(true)
            // The qualified this picks the popup's context; an unqualified context inside apply
            // would be the RecyclerView's.
            LinearLayoutManager(this@LoginAccountRecordPopupView.context).let {
                it.orientation = RecyclerView.VERTICAL
                it.reverseLayout = false
                layoutManager = it
            }
            this.adapter = adapter
            addItemDecoration(decoration)
        }

        findViewById<ImageView>(R.id.closeIV)?.setOnClickListener {
            dismiss()
        }

        // OK signs in with the tapped record's method (AccountRecordClickListener closes the popup then);
        // with no row tapped it does nothing.
        findViewById<TextView>(R.id.okTV)?.setOnClickListener {
            AccountRecordClickListener(this).onItemChildClick(adapter, it, defaultIndex)
        }

        // The tapped position is kept in defaultIndex. The row is marked
        // checked only if that index exists in the list.
        adapter.setOnItemClickListener { _, _, position ->
            defaultIndex = position
            val record = records.list.getOrNull(defaultIndex)
            record?.let {
                // setChecked rebinds the previously checked row and this one, so only one row
                // shows as selected.
                adapter.setChecked(position, true)
            }
        }
    }

}
