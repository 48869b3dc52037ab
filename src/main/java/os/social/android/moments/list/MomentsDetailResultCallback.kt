/*
 * Logs a moment-detail response, then, on the default dispatcher in the view model's scope,
 * prepares the moment from its account info, copies the followed flag onto it and emits the
 * response to the detail flow.
 */
package os.social.android.moments.list

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.log.AppLog
import os.social.android.moments.bean.MomentsDetailResult

class MomentsDetailResultCallback(private val viewModel: MomentsListViewModel) : (MomentsDetailResult) -> Unit {
    override fun invoke(response: MomentsDetailResult) {
        AppLog.debug("tag_moments", "getDetail $response")
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            response.moment.prepareOtherData(response.momentAccountInfo)
            response.moment.isFollow = response.followed
            viewModel.detailFlow.emit(response)
        }
    }
}
