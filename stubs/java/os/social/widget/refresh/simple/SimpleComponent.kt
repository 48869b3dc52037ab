// Stands in for the maker's refresh library (os.social.widget.refresh, a repackaged SmartRefreshLayout 2.x): the base of headers and footers.
package os.social.widget.refresh.simple

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import os.social.widget.refresh.SmartRefreshLayout
import os.social.widget.refresh.api.RefreshComponent
import os.social.widget.refresh.api.RefreshLayout
import os.social.widget.refresh.constant.RefreshState

abstract class SimpleComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr), RefreshComponent {
    override fun getView(): View = this
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int = 500
    override fun onStateChanged(layout: SmartRefreshLayout?, oldState: RefreshState, newState: RefreshState) {}
}
