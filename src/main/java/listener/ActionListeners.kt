package listener

import android.view.View
import com.os.third_lib.adapter.base.CommonAdapterHelper
import com.os.third_lib.adapter.listener.OnItemChildClickListener
import com.os.third_lib.adapter.listener.OnItemClickListener
import os.android.lib.pop.interfaces.OnConfirmListener
import os.android.lib.pop.interfaces.OnSelectListener
import os.social.widget.refresh.api.RefreshLayout
import os.social.widget.refresh.listener.OnLoadMoreListener

// The libraries' listeners under the handler names the merged callbacks implement.

/** A dialog confirm that also runs directly: the confirm event arrives as [runAction]. */
interface ConfirmAction : OnConfirmListener {
    fun runAction()

    override fun onConfirm() = runAction()
}

/** A bottom-menu handler: the popup's select event arrives as [onMenuOptionSelected]. */
interface MenuSelectListener : OnSelectListener {
    fun onMenuOptionSelected(position: Int, content: String)

    override fun onSelect(position: Int, text: String) = onMenuOptionSelected(position, text)
}

/** A paging handler: the refresh layout's load-more event arrives as [onRefreshRequested]. */
interface RefreshRequestListener : OnLoadMoreListener {
    fun onRefreshRequested(layout: RefreshLayout)

    override fun onLoadMore(refreshLayout: RefreshLayout) = onRefreshRequested(refreshLayout)
}

/** A row handler: item and child clicks both arrive as [onItemClick]. */
interface ItemClickCallback : OnItemClickListener, OnItemChildClickListener {
    override fun onItemChildClick(adapter: CommonAdapterHelper<*, *>, view: View, position: Int) = onItemClick(adapter, view, position)
}
