// Stands in for the maker's popup library (os.android.lib.pop, a repackaged XPopup 2.x): a vertical list with an optional row divider.
package os.android.lib.pop.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class VerticalRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    init { layoutManager = LinearLayoutManager(context) }

    /** A light divider between rows (a dark one for the dark theme). */
    fun setupDivider(isDarkTheme: Boolean) {
        val line = android.graphics.drawable.ShapeDrawable().apply {
            intrinsicHeight = 1
            paint.color = if (isDarkTheme) 0xff444444.toInt() else 0xffeeeeee.toInt()
        }
        addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply { setDrawable(line) })
    }
}
