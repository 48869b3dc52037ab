/*
 * Horizontal RecyclerView of quick-reply tabs; setData builds the layout manager and adapter once,
 * then replaces the list on each call.
 */
package os.social.android.quick_reply.tab

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.QuickReplyTabItem
import os.social.android.R

class QuickReplyTabView : RecyclerView {

  var listener: SessionTabFragmentHolder? = null
  private var adapter: QuickReplyTabItemAdapter? = null

  constructor(context: Context) : super(context)
  constructor(context: Context, attrs: AttributeSet?) : super(
      context, attrs
  )

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context, attrs, defStyleAttr
  )

  fun setData(data: List<QuickReplyTabItem>) {
    if (adapter == null) {
      val layoutManager = LinearLayoutManager(context)
      layoutManager.orientation = LinearLayoutManager.HORIZONTAL
      setLayoutManager(layoutManager)
      adapter = QuickReplyTabItemAdapter(
          R.layout.quick_reply_session_tab_item,
          null
      )
      // The listener is copied only here, so assign listener before the first setData; later
      // changes never reach the adapter.
      adapter?.apply {
        tabListener = listener
      }
      setAdapter(adapter)
    }
    // Runs on every call, including the first, so each setData replaces the whole tab list.
    adapter?.setList(data)
  }
}
