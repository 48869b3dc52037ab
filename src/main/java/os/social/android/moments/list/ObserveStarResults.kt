/*
 * Applies each star result from the view model to that moment's adapter row.
 */
package os.social.android.moments.list

import kotlinx.coroutines.flow.collectLatest

suspend fun MomentsListActivity.observeStarResults() {
    // Without a view model nothing is collected.
    getViewModelOrNull()?.starState?.collectLatest { t ->
        adapter?.updateStarAndCommentCount(t.localMomentId, t.starred, t.star_count)
    }
}
