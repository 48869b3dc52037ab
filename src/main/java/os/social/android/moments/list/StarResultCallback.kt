/*
 * Completes a like request: the response is tagged with the id of the liked moment, the view
 * model's isStarring flag is cleared, and the response is emitted to the star flow from a UI
 * coroutine.
 */
package os.social.android.moments.list

import app.log.AppLog
import os.social.android.ext.launchUIWithLifecycle
import os.social.android.moments.bean.MomentsBean
import os.social.android.moments.bean.StarResultBean

/**
 * 请求点赞的回调
 *
 */
class StarResultCallback(private val bean: MomentsBean, private val viewModel: MomentsListViewModel) : (StarResultBean) -> Unit {
    override fun invoke(response: StarResultBean) {
        response.localMomentId = bean.id
        viewModel.isStarring = false
        AppLog.debug("tag_moments", "notify $bean")
        viewModel.launchUIWithLifecycle {
            viewModel.starFlow.emit(response)
        }
    }
}
