/*
 * Applies one page of search history to the search activity's adapter (action 0). Any other action
 * finishes the activity on a click. The page counter is shared with the search callback, which
 * resets it to 0 before searching.
 */
package app.cylara.callback

import android.view.View
import os.social.android.cylara.activity.CylaRaSearchActivity
import os.social.android.common.view.EmptyListView
import os.social.android.request.data.cylara.CylaRaHistoryList

class CylaRaSearchHandler(
    val searchActivity: CylaRaSearchActivity,
    val action: Int
) : (Any?) -> Any {
  override fun invoke(o: Any?): Any {
    when (action) {
      0 -> {
        val historyList = o as CylaRaHistoryList
        // Page 0 replaces the adapter data and later pages append to it. The page then moves to
        // the response's index.
        if (searchActivity.page == 0) {
          searchActivity.historyAdapter.setList(historyList.list)
        } else {
          searchActivity.historyAdapter.addData(historyList.list)
        }
        // The history group is shown only while the adapter holds at least one entry.
        searchActivity.binding.historyGroup.visibility =
            if (searchActivity.historyAdapter.data.isNotEmpty()) View.VISIBLE else View.GONE
        // Both indicators are stopped, so the call works whether a refresh or a load-more started
        // it.
        searchActivity.binding.searchRefresh.finishRefresh()
        searchActivity.binding.searchRefresh.finishLoadMore()
        if (searchActivity.historyAdapter.data.isEmpty()) {
          val emptyListView =
            EmptyListView(searchActivity.activity).apply { setEmptyText("") }
          searchActivity.historyAdapter.setEmptyView(emptyListView)
        }
        searchActivity.page = historyList.index
      }
      else -> {
        val view = o as View
        searchActivity.finish()
      }
    }
    return Unit
  }
}
