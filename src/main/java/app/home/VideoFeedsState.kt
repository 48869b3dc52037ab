package app.home

import os.social.android.home.data.FeedVideoInfo

// 视频流状态
data class VideoFeedsState(
    val list: List<FeedVideoInfo> = emptyList(),
    val isRefreshing: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMore: Boolean = true,
    val isError: Boolean = false,
    val errorMsg: String? = null
)
