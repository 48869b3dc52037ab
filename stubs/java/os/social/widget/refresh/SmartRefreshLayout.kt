// Stands in for the maker's refresh library (os.social.widget.refresh, a repackaged SmartRefreshLayout 2.x): the
// layout. Pulling its content down past the header's height (or 80dp) refreshes, pulling it up at the end loads more;
// it calls the listeners, tells the header/footer children each state, and finishes when told.
package os.social.widget.refresh

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import os.social.widget.refresh.api.RefreshComponent
import os.social.widget.refresh.api.RefreshFooter
import os.social.widget.refresh.api.RefreshHeader
import os.social.widget.refresh.api.RefreshLayout
import os.social.widget.refresh.constant.RefreshState
import os.social.widget.refresh.listener.OnLoadMoreListener
import os.social.widget.refresh.listener.OnRefreshListener
import os.social.widget.refresh.listener.OnRefreshLoadMoreListener

/**
 * Drives pull-to-refresh and pull-up-to-load from its own touch handling and moves every child by
 * translationY. It tells the header and footer only through onStateChanged and onFinish, unlike
 * the library, which also reports drag progress to them through onMoving. Its states skip the
 * library's RefreshReleased, LoadReleased, RefreshFinish and LoadFinish steps: a release goes
 * straight to Refreshing or Loading, and a finish animates straight back to None.
 */
open class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), RefreshLayout {
    var state = RefreshState.None
        private set
    val isLoading get() = state == RefreshState.Loading
    private var enableRefresh = true
    private var enableLoadMore = false
    private var noMoreData = false
    private var refreshListener: OnRefreshListener? = null
    private var loadMoreListener: OnLoadMoreListener? = null
    private var downY = 0f
    private var offset = 0f
    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private val header get() = components().firstOrNull { it is RefreshHeader }
    private val footer get() = components().firstOrNull { it is RefreshFooter }
    private val content get() = (0 until childCount).map { getChildAt(it) }.firstOrNull { it !is RefreshComponent }
    private var headerHeightPx = 0
    /** How far the content moves per pixel dragged. */
    var dragRate = 0.5f
    /** Kept for the callers that set it; loading more starts from the pull-up gesture here. */
    var enableAutoLoadMore = true
    private val threshold get() = header?.getView()?.height?.takeIf { it > 0 } ?: headerHeightPx.takeIf { it > 0 } ?: (80 * resources.displayMetrics.density).toInt()

    private fun components() = (0 until childCount).mapNotNull { getChildAt(it) as? RefreshComponent }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        header?.getView()?.let { it.layout(it.left, -it.measuredHeight, it.right, 0) }
        footer?.getView()?.let { it.layout(it.left, height, it.right, height + it.measuredHeight) }
    }

    private fun setState(new: RefreshState) {
        val old = state
        if (old == new) return
        state = new
        components().forEach { it.onStateChanged(this, old, new) }
    }

    private fun moveTo(y: Float, animate: Boolean, end: (() -> Unit)? = null) {
        if (!animate) return run { offset = y; for (i in 0 until childCount) getChildAt(i).translationY = y }
        ValueAnimator.ofFloat(offset, y).setDuration(250).apply {
            addUpdateListener { moveTo(it.animatedValue as Float, false) }
            if (end != null) addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) = end()
            })
        }.start()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) downY = ev.y
        if (ev.actionMasked != MotionEvent.ACTION_MOVE || state != RefreshState.None) return false
        val dy = ev.y - downY
        return (dy > slop && enableRefresh && content?.canScrollVertically(-1) == false) ||
            (dy < -slop && enableLoadMore && !noMoreData && content?.canScrollVertically(1) == false)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                val y = (ev.y - downY) * dragRate
                moveTo(y, false)
                setState(if (y > 0) (if (y >= threshold) RefreshState.ReleaseToRefresh else RefreshState.PullDownToRefresh)
                    else if (-y >= threshold) RefreshState.ReleaseToLoad else RefreshState.PullUpToLoad)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> when (state) {
                RefreshState.ReleaseToRefresh -> autoRefresh()
                RefreshState.ReleaseToLoad -> {
                    moveTo(-(footer?.getView()?.height ?: 0).toFloat(), true)
                    setState(RefreshState.Loading)
                    loadMoreListener?.onLoadMore(this)
                }
                else -> {
                    setState(if (offset > 0) RefreshState.PullDownCanceled else RefreshState.PullUpCanceled)
                    moveTo(0f, true) { setState(RefreshState.None) }
                }
            }
        }
        return true
    }

    /** Shows the header and refreshes as if the user had pulled. */
    fun autoRefresh(): Boolean {
        if (state == RefreshState.Refreshing || state == RefreshState.Loading) return false
        moveTo(threshold.toFloat(), true)
        setState(RefreshState.Refreshing)
        refreshListener?.onRefresh(this)
        return true
    }

    private fun finish(of: RefreshState, success: Boolean, delayed: Int) {
        postDelayed({
            if (state != of) return@postDelayed
            val keep = (if (of == RefreshState.Refreshing) header else footer)?.onFinish(this, success) ?: 0
            postDelayed({ moveTo(0f, true) { setState(RefreshState.None) } }, keep.toLong())
        }, delayed.toLong())
    }

    override fun finishRefresh() = finishRefresh(0, true)
    fun finishRefresh(success: Boolean) = finishRefresh(0, success)
    fun finishRefresh(delayed: Int, success: Boolean): SmartRefreshLayout = apply { finish(RefreshState.Refreshing, success, delayed) }
    override fun finishLoadMore() = finishLoadMore(0, true, false)
    fun finishLoadMore(success: Boolean) = finishLoadMore(0, success, false)
    fun finishLoadMore(delayed: Int, success: Boolean, noMoreData: Boolean): SmartRefreshLayout =
        apply { finish(RefreshState.Loading, success, delayed); if (noMoreData) this.noMoreData = true }
    fun finishLoadMoreWithNoMoreData() = finishLoadMore(0, true, true)
    /**
     * Here noMoreData only blocks the pull-up gesture and the footer is never told, unlike the
     * library, which passes the flag on to the footer's setNoMoreData.
     */
    override fun setNoMoreData(noMoreData: Boolean): SmartRefreshLayout = apply { this.noMoreData = noMoreData }
    override fun resetNoMoreData() = setNoMoreData(false)
    fun setEnableRefresh(enabled: Boolean) = apply { enableRefresh = enabled }
    fun setHeaderHeightPx(px: Int) = apply { headerHeightPx = px }
    fun setEnableLoadMore(enabled: Boolean) = apply { enableLoadMore = enabled }
    fun setOnRefreshListener(listener: OnRefreshListener?) = apply { refreshListener = listener }
    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) = apply { loadMoreListener = listener; enableLoadMore = enableLoadMore || listener != null }
    fun setOnRefreshLoadMoreListener(listener: OnRefreshLoadMoreListener?) = apply { setOnRefreshListener(listener); setOnLoadMoreListener(listener) }
}
