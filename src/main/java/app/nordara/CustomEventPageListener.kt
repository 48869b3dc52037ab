/*
 * Handles clicks and load-more requests from the custom event page list, forwarding each to the
 * callbacks held by pageView. A child click first notifies the item listener and then opens the
 * room page in the browser.
 */
package app.nordara

import android.view.View
import com.os.third_lib.adapter.base.CommonAdapterHelper
import os.social.widget.refresh.api.RefreshLayout
import com.os.third_lib.adapter.listener.OnItemChildClickListener
import os.social.android.cylara.data.CylaRaCustomEventRoom
import os.social.android.cylara.view.CylaRaCustomEventPageView
import os.social.android.browser.BrowserActivity
import os.social.widget.refresh.listener.OnLoadMoreListener
import app.webbridge.H5Urls

class CustomEventPageListener (
    val pageView: CylaRaCustomEventPageView
) : OnItemChildClickListener,
    OnLoadMoreListener {
    override fun onItemChildClick(
        helper: CommonAdapterHelper<*, *>,
        view: View,
        position: Int,
    ) {
        // getOrNull gives null for a position outside the adapter data, so a stale position ends
        // the click quietly.
        val item =
            pageView.adapter.data.getOrNull(position) as CylaRaCustomEventRoom?
                ?: return

        pageView.onCustomEventItemClickListener?.invoke(item)

        // A room without an id still reaches the listener above but opens no page.
        item.id?.let { roomId ->
            BrowserActivity.openDefault(
                pageView.context,
                H5Urls.activityRoomUrl(roomId)
            )
        }
    }

    override fun onLoadMore(layoutHost: RefreshLayout) {
        pageView.onLoadMoreListener?.invoke()
    }
}
