/*
 * Feeds a visitor load result into the view model. Type 0 expects a VisitorList, stores its
 * lastIndex and posts it as refreshing state. Any other type expects an ApiException and posts an
 * error state with its message.
 */
package app.visitor.list

import os.social.android.request.data.user.VisitorList
import os.social.android.request.error.ApiException
import os.social.android.vip.VisitorViewModel

/**
 * DESC: 访客加载的回调
 *
 */
class VisitorLoadCallback(
    val viewModel: VisitorViewModel,
    val type: Int
) : (Any?) -> Unit {
    override fun invoke(arg: Any?): Unit {
        when (type) {
            // Success
            0 -> {
                // arg must match type: an argument that is not a VisitorList makes this cast
                // throw.
                val result = arg as VisitorList
                viewModel.lastIndex = result.lastIndex
                viewModel.state.setValue(VisitorState(visitorList = result, isRefreshing = true))
            }
            // Fail
            else -> {
                val result = arg as ApiException
                viewModel.state.setValue(
                    VisitorState(
                        isLoadingMore = true,
                        isError = true,
                        errorMsg = result.message
                    )
                )
            }
        }
    }
}
