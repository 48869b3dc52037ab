/*
 * Collects the view model's list flow into a ListResultCollector, doing nothing if either is null.
 */
package os.social.android.moments.list

import kotlinx.coroutines.CoroutineScope

suspend fun MomentsListActivity.initRequestListListener1(scope: CoroutineScope) {
    val viewModel = getViewModelOrNull() ?: return
    val listFlow = viewModel.listFlow ?: return
    listFlow.collect(ListResultCollector(this, scope))
}
