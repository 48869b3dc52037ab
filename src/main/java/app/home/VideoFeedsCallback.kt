package app.home

import os.social.android.home.viewmodel.VideoFeedsViewModel
import os.social.android.request.data.home.VideoInfoList
import os.social.android.request.error.ApiException

// mode 为 0 时处理视频列表结果，其余情况处理错误
class VideoFeedsCallback(
    @JvmField
    val viewModel: VideoFeedsViewModel,
    @JvmField
    val mode: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val response = p1 as VideoInfoList
                // pageIndex is set before the new state is published.
                viewModel.pageIndex = response.index
                // Replaces the list with this page only. hasMore becomes false once a page comes
                // back empty.
                val newState = VideoFeedsState(
                    list = response.list,
                    isRefreshing = true,
                    hasMore = response.list.isNotEmpty()
                )
                viewModel.mutableState.value = newState
            }
            else -> {
                val error = p1 as ApiException
                // Keeps the current list and changes only the flags: both indicators are marked so the
                // fragment ends whichever one runs (refresh or load more). A null state stays null.
                viewModel.mutableState.value = viewModel.mutableState.value?.copy(
                    isRefreshing = true,
                    isLoadingMore = true,
                    isError = true,
                    errorMsg = error.message
                )
            }
        }
        return Unit
    }
}
