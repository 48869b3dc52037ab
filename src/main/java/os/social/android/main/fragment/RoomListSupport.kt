package os.social.android.main.fragment

import android.app.Activity
import android.view.View
import app.stats.StatsReporter
import com.os.third_lib.adapter.base.CommonAdapterHelper
import os.social.android.R
import os.social.android.common.view.EmptyListView

/** The room lists' empty view asks for a reload through this. */
interface OnEmptyCallback {
    fun onReload()
}

/** The empty view of a room list: a click on it asks for a reload. */
fun CommonAdapterHelper<*, *>.createEmptyView(callback: OnEmptyCallback): View = EmptyListView(context).apply {
    setEmptyImage(R.drawable.empty_ic_home_list)
    setEmptyText(R.string.landing_non)
    setOnClickListener { callback.onReload() }
}

/** True when the view is gone or its screen is finishing. */
fun isFinishing(view: View?): Boolean = (view?.context as? Activity)?.isFinishing ?: true

/** Reports the rooms a list shows (stats event room_exposure). */
object userAction {
    fun reportExposureList(items: List<*>) = StatsReporter.reportEvent("room_exposure", mapOf("count" to items.size))
}

/** True at most once per [intervalMs]: a list asks it whether to refresh again. */
class RefreshChecker(private val intervalMs: Long) {
    private var last = 0L

    fun shouldRefresh(): Boolean {
        val now = System.currentTimeMillis()
        if (now - last < intervalMs) return false
        last = now
        return true
    }
}
