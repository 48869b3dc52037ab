/*
 * Clicking (action 0) asks the view model to clear the search history, which calls back with
 * action 1. Action 1 resets the page to 0 and searches again.
 */
package app.cylara.callback

import android.view.View
import os.social.android.cylara.activity.CylaRaSearchActivity

class CylaRaSearchCallback(
    val searchActivity: CylaRaSearchActivity,
    val action: Int
) : (Any?) -> Any {
  override fun invoke(o: Any?): Any {
    when (action) {
      0 -> {
        val view = o as View
        searchActivity.viewModel.clearCylaRaHistory(CylaRaSearchCallback(searchActivity, 1))
      }
      else -> {
        val isEmpty = o as Boolean
        searchActivity.page = 0
        searchActivity.search()
      }
    }
    return Unit
  }
}
